/*
 * Click handler for the go-pro screen: subscription users get a close event logged, then every
 * click posts DefaultLiveDataHolder to the view model's action LiveData.
 */
package app.navargs

import android.view.View
import app.event.DefaultLiveDataHolder
import com.landetor.ringtones.ui.fragments.GoProFragment

class GoProClickListener(private val fragment: GoProFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val DEFAULT_FLAG = DefaultLiveDataHolder
        // Both action values run the same steps, so the action argument does not change what a
        // click does.
        when (action) {
            0 -> {
                if (fragment.isSubscriptionUser) {
                    fragment.logCloseEvent()
                }
                fragment.viewModel.actionLiveData.setValue(DEFAULT_FLAG)
            }

            else -> {
                if (fragment.isSubscriptionUser) {
                    fragment.logCloseEvent()
                }
                fragment.viewModel.actionLiveData.setValue(DEFAULT_FLAG)
            }
        }
    }
}
