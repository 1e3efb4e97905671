package app.wallpapers.viewmodels

import utils.StringUtils
import viewmodels.CategoryEvent

internal suspend fun WallpaperSearchViewModel.loadMpCategories() {
    // The result of getMPCategories goes to the category events as the most popular categories.
    categoryEvents.setValue(CategoryEvent.MostPopularLoaded(
        wallpapersRepository.getMPCategories(
            StringUtils.fromContext(context)
        )
    ))
}
