/*
 * Looks up the category whose id the unlock notification event carries, using the device's
 * language code, and stores it in selectedCategory before calling showRewordedVideoAd(true). Any
 * other event type, or a null id, throws.
 */
package app.navargs

import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import app.event.UnlockCategoryOnRvPromoNotification
import utils.StringUtils
import app.ringtones.ui.CategoriesViewModel
import com.landetor.ringtones.ui.fragments.CategoryFragment

suspend fun CategoryFragment.loadCategory(event: PremiumUserEvents) {
    selectedCategory = (baseViewModel() as CategoriesViewModel).ringtonesRepository.getCategoryById(
        (event as UnlockCategoryOnRvPromoNotification).categoryId!!,
        StringUtils.getLanguageCode(requireContext())
    )
    rewordedVideoManager.showRewordedVideoAd(true)
}
