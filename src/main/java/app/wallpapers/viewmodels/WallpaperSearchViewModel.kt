package app.wallpapers.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import com.landetor.common.ui.livedata.SingleLiveData
import androidx.lifecycle.MutableLiveData
import billing.InAppHelper
import app.category.CategoryActions
import listeners.PreviewViewModel
import logging.Logger
import com.landetor.wallpapers.ui.viewevent.CategoryListViewEvent
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent.OpenSingleWallpaperFromSearch as WallpaperSelectedEvent
import search.BrowseAllState
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository

class WallpaperSearchViewModel : ViewModel(), PreviewViewModel, CategoryActions {

    lateinit var wallpapersRepository: WallpapersRepository

    lateinit var context: Context

    lateinit var preferences: InAppHelper

    override lateinit var isUserPremium: LiveData<Boolean>

    val categories = MutableLiveData<Any>()

    val searchResults = MutableLiveData<List<Any>>()

    val loadingState = MutableLiveData<Any?>()

    /**
     * Each stream is built with the argument 1, one for category clicks and one for wallpaper
     * clicks.
     */
    val categoryEvents = SingleLiveData<Any>()

    val wallpaperEvents = SingleLiveData<Any>()

    /**
     * Starts empty and is passed along with every wallpaper selection event.
     */
    var searchQuery: String

    init {
        Logger.tag("search_test")
        // The screen starts in browse-all mode before any search runs.
        categories.setValue(BrowseAllState)
        searchQuery = ""
    }

    override fun onCategoryClick(category: WallpaperFullCategoryData) {
        categoryEvents.setValue(CategoryListViewEvent(category))
    }

    override fun onWallpaperSelected(wallpaper: Wallpaper) {
        wallpaperEvents.setValue(WallpaperSelectedEvent(wallpaper, searchQuery))
    }

    /** The screen's dependencies, set before the adapters get this model (Gen A initDependencies). */
    fun init(wallpapersRepository: WallpapersRepository, inAppHelper: InAppHelper, context: Context) {
        this.wallpapersRepository = wallpapersRepository
        this.preferences = inAppHelper
        this.context = context
        isUserPremium = inAppHelper.purchaseState
    }

    /**
     * Null or empty text (the unfocused, collapsed bar) goes back to the browse-all state with the most
     * popular categories (a focused empty bar shows the hint, WllpSearchFragment.applySearchQuery); other
     * text runs the search.
     */
    fun performSearch(query: String?, context: Context) {
        if (query.isNullOrEmpty()) {
            categories.setValue(BrowseAllState)
        } else {
            searchQuery = query
            viewModelScope.launch { loadSearchResults(query, context) }
        }
    }

    /** The most popular categories, for the initial state's list. */
    fun loadMostPopularCategories() {
        viewModelScope.launch { loadMpCategories() }
    }

    fun loadingState(): LiveData<Any?> = loadingState

}
