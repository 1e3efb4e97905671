/*
 * After a 300 ms delay, makes the title visible at zero alpha and fades it to full opacity over
 * 300 ms.
 */
package app.entry

import android.view.View
import com.landetor.classes.ui.fragment.EntryActivityFragment
import kotlinx.coroutines.delay

suspend fun fadeInCoroutine(fragment: EntryActivityFragment) {
        delay(300L)
        with(fragment) {
            binding.titleText.alpha = 0.0f
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.animate().alpha(1.0f).setDuration(300L).setListener(null)
        }
    }
