package app.wallpapers.viewmodels

import app.util.StringUtils

internal suspend fun WallpaperSearchViewModel.loadMpCategories() {
    // The result of getMPCategories is written to loadingState, not to categories.
    loadingState.i(
        wallpapersRepository.getMPCategories(
            StringUtils.fromContext(context)
        )
    )
}
