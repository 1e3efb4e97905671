/*
 * Waits for the activity's pending scopeJob to finish, then clears that reference.
 */
package app.di

import com.landetor.classes.MainActivity

suspend fun clearPendingJobCoroutine(activityStack: MainActivity) =
    with(activityStack) {
        scopeJob?.join()
        scopeJob = null
    }
