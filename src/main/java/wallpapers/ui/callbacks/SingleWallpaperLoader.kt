/*
 * Suspending loader for the single-wallpaper screen. It fetches the category named in the
 * fragment's arguments, using the activity's locale tag, and stores the category and its wallpaper
 * count as a string on the fragment. It then registers FragmentCallbackAdapter instances with
 * actions 3 and 4 for the category's lock-state and subscription-state data.
 */
package wallpapers.ui.callbacks

import app.extensions.LiveDataExtensions
import utils.StringUtils
import app.wallpapers.viewmodels.WallpaperActionsViewModel
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment

class SingleWallpaperLoader(private val fragment: SingleWallpaperFragment) {

    suspend fun load() {
        val viewModel = fragment.viewModel as WallpaperActionsViewModel
        fragment.categoryFullData =
            viewModel.wallpapersRepository.getCategoryById(
                fragment.args.categoryId,
                StringUtils.getLocaleTag(fragment.requireActivity())
            )
        fragment.wallpapersNumber = fragment.categoryFullData.category.number_of_wallpapers.toString()
        val categoryId = fragment.args.categoryId
        LiveDataExtensions.observe(
            fragment,
            viewModel.wallpapersRepository.isCategoryLocked(categoryId),
            FragmentCallbackAdapter(fragment, 3)
        )
        LiveDataExtensions.observe(
            fragment,
            viewModel.inAppHelper!!.subscriptionState,
            FragmentCallbackAdapter(fragment, 4)
        )
    }
}
