package wallpapers.ui.callbacks

import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import app.event.UnlockCategoryOnRvPromoNotification
import utils.StringUtils
import app.wallpapers.viewmodels.CategoryViewModel
import com.landetor.wallpapers.ui.fragments.WallpaperCategoriesFragment

class WallpaperCategoryLoader(
    private val fragment: WallpaperCategoriesFragment,
    private val args: PremiumUserEvents
) {

    suspend fun load() {
        val repository = (fragment.baseViewModel() as CategoryViewModel).wallpapersRepository
        fragment.selectedCategory =
            repository.getCategoryById(
                (args as UnlockCategoryOnRvPromoNotification).categoryId!!,
                StringUtils.getLocaleTag(fragment.requireContext())
            )
        // Shown only after the category lookup returns, so the rewarded video has a selected
        // category to act on.
        fragment.rewordedVideoManager.showRewordedVideoAd(true)
    }
}
