/*
 * Flips a wallpaper's favorite flag based on whether wallpaperFavorites is present, and logs an
 * analytics event only when adding. It then reruns the search with the view model's stored query
 * and category id.
 */
package app.wallpapers.viewmodels

import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.core.events.AppEventsHelper

/* - adds or removes from favorites
*  - sets the loading state to the new favorite state
*  - refreshes data being presented
* */
internal suspend fun toggleFavorite(
    wallpaperData: WallpaperFullData,
    viewModel: WallpaperActionsViewModel
) {
    // A non-null wallpaperFavorites relation means the wallpaper is already a favorite, so this
    // branch removes it.
    if (wallpaperData.wallpaperFavorites != null)
        viewModel.wallpapersRepository.updateFavorite(false, wallpaperData.wallpaper.id)
            .also { viewModel.isLoading.setValue(false) }
    else viewModel.wallpapersRepository.updateFavorite(true, wallpaperData.wallpaper.id).also {
        viewModel.appEventsHelper.logEvent(
            listOf(
                AppEventsHelper.AnalyticsType.Firebase
            ), false, "wallpaper_favorites_single_list_item"
        )
        viewModel.isLoading.setValue(true)
    }
    val q = viewModel.searchQuery
    val id = viewModel.categoryId
    viewModel.searchWallpapers(q, id)
}
