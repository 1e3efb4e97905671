package wallpapers.ui.callbacks

import app.event.PremiumUserEvents
import app.event.UnlockCategoryOnRvPromoNotification
import app.utils.StringUtils
import app.wallpapers.viewmodels.CategoryViewModel
import com.landetor.wallpapers.ui.fragments.WallpaperCategoriesFragment

class WallpaperCategoryLoader(
    private val fragment: WallpaperCategoriesFragment,
    private val args: PremiumUserEvents
) {

    suspend fun load() {
        val repository = (fragment.viewModel as CategoryViewModel).wallpapersRepository
        fragment.selectedCategory =
            repository.getCategoryById(
                (args as UnlockCategoryOnRvPromoNotification).categoryId!!,
                StringUtils.getLocaleTag(fragment.requireContext())
            )
        // Enabled only after the category lookup returns, so the rewarded video has a selected
        // category to act on.
        fragment.rewordedVideoManager.setEnabled(true)
    }
}
