package viewmodels

import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData

/** What the wallpapers search screen's category stream carries (WllpSearchFragment observes it). */
sealed class CategoryEvent {
    object Navigate : CategoryEvent()
    object NavigateToMultiplePreview : CategoryEvent()

    /** The most popular categories, for the search screen's initial state. */
    class MostPopularLoaded(val categories: List<Any>?) : CategoryEvent()
}
