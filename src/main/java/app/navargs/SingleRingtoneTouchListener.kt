package app.navargs

import android.view.MotionEvent
import android.view.View
import app.databinding3.downloadPopup
import app.databinding3.includeSetAsOptions
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment

class SingleRingtoneTouchListener(private val fragment: SingleRingtoneFragment) : View.OnTouchListener {
    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     * the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        with(fragment) {
            if (event.action == MotionEvent.ACTION_UP) {
                // The click is fired on ACTION_UP so the view still gets click and accessibility
                // handling while this listener watches touches.
                v?.performClick()
            }
            // Any touch while the download popup is visible closes it together with its container.
            if (viewBinding.includeSetAsOptions.downloadPopup.visibility == View.VISIBLE) {
                viewBinding.includeSetAsOptions.downloadPopup.visibility = View.GONE
                viewBinding.containerLayout.visibility = View.GONE
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }
    }
}
