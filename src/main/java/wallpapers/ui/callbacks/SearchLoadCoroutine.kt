/*
 * Starts a wallpaper search in the view model, using the last search term and wallpaper id from
 * the fragment's navigation arguments.
 */
package wallpapers.ui.callbacks

import app.wallpapers.viewmodels.WallpaperActionsViewModel
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment

suspend fun loadSearchResults(fragment: SingleWallpaperFragment) {
    (fragment.viewModel as WallpaperActionsViewModel).searchWallpapers(
        fragment.args.lastSearchTerm,
        fragment.args.wallpaperId
    )
}
