/*
 * Handles DialogGoPremium button clicks by mode, and every branch ends by dismissing the dialog.
 */
package app.dialogs

import android.view.View
import app.event.PremiumEvent
import app.utils.Logger
import com.landetor.ringtones.ui.dialogs.DialogGoPremium

class PremiumDialogClickListener(private val dialog: DialogGoPremium, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Posts OPEN_PREMIUM before dismissing.
                Logger.debug()
                dialog.viewModel.premiumEvent.post(PremiumEvent.OPEN_PREMIUM)
                dialog.dismiss()
            }
            // Modes 1 to 3 share one action: cancel the rewarded timer, then dismiss.
            1, 2, 3 -> {
                Logger.debug()
                dialog.rewardedViewModel().cancelTimer()
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
