/*
 * Shows the no-internet message on the home screen. It first cancels any pending hide job, then
 * sets the label text, paints the layout black and makes the label visible.
 */
package app.navargs

import android.graphics.Color
import android.view.View
import app.databinding3.MainActivityBinding
import com.bestringtonesapps.coolringtones.R
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import kotlinx.coroutines.cancelAndJoin

suspend fun showNoInternet(fragment: HomeRingtonesFragment) {
    // Stops a pending hide of the label before showing the message
    val pendingJob = fragment.pendingCallback
    if (pendingJob != null) {
        // Joining after cancelling waits until the old job has ended, so it cannot hide the label
        // after it is made visible below.
        pendingJob.cancelAndJoin()
    }

    fragment.pendingCallback = null
    (fragment.requireBinding() as MainActivityBinding).noInternetLabel.setText(
        fragment.resources
            .getText(R.string.no_internet_label)
    )
    (fragment.requireBinding() as MainActivityBinding).noInternetLayout.setBackgroundColor(Color.BLACK)
    (fragment.requireBinding() as MainActivityBinding).noInternetLabel.visibility = View.VISIBLE
}
