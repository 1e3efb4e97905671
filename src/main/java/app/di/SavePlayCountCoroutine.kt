/*
 * Started by type 0 of MainActivityCallbacks. After 200 ms it increments the stored counter, shows
 * the section chooser and sets purchaseEvent to InteractionDisabledState.
 */
package app.di

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.navigation.InteractionDisabledState
import com.landetor.classes.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun savePlayCountCoroutine(activity: MainActivity) =
    with(activity) {
        delay(200L)
        getSharedPreferences(packageName, Context.MODE_PRIVATE).apply {
            val playCounts = getInt(autoNavDrawerCountKey, 0)
            // A count of 0 becomes 1, so later type 0 calls skip this coroutine.
            edit().putInt(autoNavDrawerCountKey, playCounts + 1).apply()
        }.apply {
            binding.sectionChooser.showSections()
            purchaseEvent.value = InteractionDisabledState
            // Launched separately, because joining scopeJob from inside that same job would never
            // complete.
            lifecycleScope.launch { clearPendingJobCoroutine(this@with) }
        }
    }
