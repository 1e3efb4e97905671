/*
 * Handles clicks on the Go Pro screen. For any action number, a subscription screen first records
 * the close click, and then CloseGoProEvent is passed to the fragment's communication model.
 */
package wallpapers.ui.callbacks

import android.view.View
import app.event.CloseGoProEvent
import com.landetor.wallpapers.ui.fragments.WllpGoProFragment

class GoProClickListener(private val fragment: WllpGoProFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Tracking happens only on subscription screens, and it runs before the close
                // event is sent.
                if (fragment.isSubscription) {
                    fragment.trackCloseClick()
                }
                fragment.getCommunicationModel().event.i(CloseGoProEvent)
            }
            else -> {
                if (fragment.isSubscription) {
                    fragment.trackCloseClick()
                }
                fragment.getCommunicationModel().event.i(CloseGoProEvent)
            }
        }
    }
}
