/*
 * After a 1.5 second delay, hides the no-internet label and clears the fragment's pending job, so
 * showNoInternet finds nothing left to cancel.
 */
package app.navargs

import android.view.View
import app.databinding3.MainActivityBinding
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import kotlinx.coroutines.delay

suspend fun hideLoading(fragment: HomeRingtonesFragment) {
    delay(1500)
    (fragment.requireBinding() as MainActivityBinding).noInternetLabel.visibility = View.GONE
    fragment.pendingCallback = null
}
