/*
 * Shows the loading bar about 900 ms after the call: 600 ms here, then 300 ms in a
 * lifecycle-scoped coroutine. Any exception from touching the binding is swallowed.
 */
package app.entry

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.landetor.classes.ui.fragment.EntryActivityFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun delayedLaunchCoroutine(fragment: EntryActivityFragment) {
        delay(600L)
        fragment.lifecycleScope.launch {
            delay(300L)
            try {
                fragment.binding.loadingBar.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }
    }
