/*
 * Copies category flags from remote config into the ringtone repository. Premium category ids are
 * stored first, then featured ids. When remote config reports no in-app purchase type, the premium
 * categories are also marked as rewarded.
 */
package app.navargs

import app.ringtones.ui.LoadingViewModel
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.ringtones.ui.fragments.LoadingFragment

suspend fun loadPremiumCategories(fragment: LoadingFragment) {
    val premiumCatIDS = fragment.remoteConfigHelper.getPremiumCats().premiumCatIDS
    (fragment.baseViewModel() as LoadingViewModel).ringtonesRepository.setCategoriesAsPremium(premiumCatIDS)
    val featuredCatIDS = fragment.remoteConfigHelper.getFeaturedCats().featuredCatIDS
    (fragment.baseViewModel() as LoadingViewModel).ringtonesRepository.setCategoriesAsFeatured(featuredCatIDS)
    if (fragment.remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.NO_INAPP){
        (fragment.baseViewModel() as LoadingViewModel).ringtonesRepository.setPremiumCatsCatsAsRewarded()
    }
}
