/*
 * Handles button clicks on the premium dialog, where index picks the action and every branch ends
 * by dismissing the dialog.
 */
package app.unlock

import android.view.View
import app.event.PremiumEvent
import app.log.Logger
import app.wallpapers.viewmodels.PremiumViewModel

public class ButtonClickListener(public val dialog: FullscreenPremiumFragment, public val index: Int) : View.OnClickListener {
    public override fun onClick(v: View?): Unit {
        when (this.index) {
            // Index 0 posts CLOSE on the dialog's view model, then dismisses.
            0 -> {
                dialog.dialogViewModel.value.premiumEvent.setValue(PremiumEvent.CLOSE)
                dialog.dismiss()
            }
            // Indices 1 to 3 share one path: they show the rewarded video with false, then
            // dismiss.
            1, 2, 3 -> {
                Logger.log()
                val viewModel = dialog.requireViewModel() as PremiumViewModel
                Logger.log()
                viewModel.rewardedVideoHelper.show(false)
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
