package app.wallpapers.viewmodels

import utils.StringUtils

internal suspend fun WallpaperSearchViewModel.loadMpCategories() {
    // The result of getMPCategories is written to loadingState, not to categories.
    loadingState.setValue(
        wallpapersRepository.getMPCategories(
            StringUtils.fromContext(context)
        )
    )
}
