package app.wallpapers.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.g0_2
import app.billing.InAppHelper
import app.category.CategoryActions
import app.category.PreviewViewModel
import app.util.Logger
import app.wallpapers.events.CategoryListViewEvent
import app.wallpapers.events.WallpaperSelectedEvent
import app.wallpapers.state.BrowseAllState
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository

class WallpaperSearchViewModel : ViewModel(), PreviewViewModel, CategoryActions {

    lateinit var wallpapersRepository: WallpapersRepository

    lateinit var context: Context

    lateinit var preferences: InAppHelper

    override lateinit var isUserPremium: d0_2<Boolean>

    val categories = g0_2<Any>()

    val searchResults = g0_2<List<Any>>()

    val loadingState = g0_2<Any?>()

    /**
     * Each stream is built with the argument 1, one for category clicks and one for wallpaper
     * clicks.
     */
    val categoryEvents = f0_2<Any>(1)

    val wallpaperEvents = f0_2<Any>(1)

    /**
     * Starts empty and is passed along with every wallpaper selection event.
     */
    var searchQuery: String

    init {
        Logger.tag("search_test")
        // The screen starts in browse-all mode before any search runs.
        categories.i(BrowseAllState)
        searchQuery = ""
    }

    override fun onCategoryClick(category: WallpaperFullCategoryData) {
        categoryEvents.i(CategoryListViewEvent(category))
    }

    override fun onWallpaperClick(wallpaper: Wallpaper) {
        wallpaperEvents.i(WallpaperSelectedEvent(wallpaper, searchQuery))
    }

}
