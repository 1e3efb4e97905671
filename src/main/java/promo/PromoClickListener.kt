package promo

import android.view.View
import app.event.PremiumEvent
import app.event.UnlockCategoryOnRvPromoNotification
import com.landetor.classes.ui.customview.PromoNotificationView
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.firebase.RemoteConfigHelper.InAppType

/**
 * The promo's four buttons: 0 and 1 are the clean and coloured action buttons, 2 and 3 the coloured and
 * clean dismiss buttons. An action asks the module for the rewarded unlock of the offered category when
 * the app sells nothing, or for the premium screen otherwise; a dismiss hides the promo for good.
 */
class PromoClickListener(val view: PromoNotificationView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than 0 and 1, not only 2 and 3, dismisses the promo.
        when (kind) {
            0, 1 -> {
                // NO_INAPP means nothing is sold, so the offer is the rewarded unlock of
                // categoryForUnlockID.
                if (view.remoteConfigHelper.getInAppType() == InAppType.NO_INAPP) {
                    // setValue must run on the main thread, where onClick runs.
                    InterFragmentCommunicationModel.goToCategoryUnlockFromPromoNotification.setValue(
                        UnlockCategoryOnRvPromoNotification(view.categoryForUnlockID)
                    )
                } else {
                    InterFragmentCommunicationModel.goProFromPromoNotification.setValue(PremiumEvent.inAppNotificationClicked)
                }
            }
            else -> view.dismissPromo()
        }
    }
}
