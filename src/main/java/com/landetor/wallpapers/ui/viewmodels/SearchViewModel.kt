/*
 * Drives the search screen: a query is looked up in the wallpaper repository inside
 * viewModelScope, the hits are flattened into one header string followed by rows of up to four
 * wallpapers, and that list and a matching view state are posted as LiveData. initDependencies
 * must run before any other method, because the repository, billing helper and context are
 * lateinit, so a search, category or lock call made earlier would throw. Item clicks become
 * one-shot events, and a wallpaper click carries the most recent non-empty query along with the
 * wallpaper.
 */
package com.landetor.wallpapers.ui.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.common.ui.viewstate.SearchResultsViewState
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils
import com.landetor.wallpapers.ui.adapter.WallpaperQuartet
import com.landetor.wallpapers.ui.interfaces.WallpaperInterfaces
import com.landetor.wallpapers.ui.viewevent.CategoryListViewEvent
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent

import kotlinx.coroutines.launch

import timber.log.Timber

class SearchViewModel : ViewModel(), WallpaperInterfaces.WallpaperListItem,
    WallpaperInterfaces.CategoryListItem {
    lateinit var wallpapersRepository: WallpapersRepository
    /**
     * Required by the list-item interface and assigned from the billing helper in
     * initDependencies.
     */
    override lateinit var isUserPremium: LiveData<Boolean>
    lateinit var inAppHelper: InAppHelper

    val searchResultsViewState = MutableLiveData<SearchResultsViewState>()
    val searchedItemsList = MutableLiveData<List<Any>>()
    val mpCategoriesList = MutableLiveData<List<WallpaperFullCategoryData>>()
    val event = SingleLiveData<CategoryListViewEvent>()
    val wallpaperEvent = SingleLiveData<WallpaperListViewEvent.OpenSingleWallpaperFromSearch>()
    /**
     * Updated only by non-empty queries, so an empty query leaves the previous term in place.
     */
    var lastSearchTerm: String? = ""
    lateinit var context: Context
    fun initDependencies(
        wR: WallpapersRepository, iH: InAppHelper,
        ctx: Context) {
        this.wallpapersRepository = wR
        this.inAppHelper = iH
        this.context = ctx
        // Reads the premium flag through inAppHelper, so this line must stay after the assignment
        // above.
        isUserPremium = inAppHelper.isUserPremium()
    }

    fun updateCategoryLockState(categoryId: String, lockState: Boolean) {
        // Runs the write without waiting for it, and no result or error is posted back through
        // LiveData.
        viewModelScope.launch {
            wallpapersRepository.updateCategoryLockState(categoryId, lockState)
        }
    }

    init {
        Timber.tag("search_test")
        // start in the initial state
        searchResultsViewState.postValue(SearchResultsViewState.InitialState)
        lastSearchTerm = ""
    }

    fun UpdateWithUserQueryText(queryText: String?, context: Context) {
        // Null or empty text only changes the state; searchedItemsList keeps whatever the last
        // search posted.
        if (queryText.isNullOrEmpty()) {
            searchResultsViewState.postValue(SearchResultsViewState.EmptyQueryState)
        } else {
            lastSearchTerm = queryText
            viewModelScope.launch {
                val searchQueryResult = wallpapersRepository.searchWallpapers(queryText)
                val totalList: MutableList<Any> = ArrayList(0)
                // The header string is added only when there are hits, so totalList is empty
                // exactly when the search found nothing, and the state check below depends on
                // that.
                if (searchQueryResult.isNotEmpty()) {
                    val titlesList = context.resources.getString(com.landetor.core.R.string.title_wallpapers)
                    totalList.add(titlesList)
                }
                // group results into rows of four wallpapers
                val wllpapersList = ArrayList<WallpaperQuartet?>()
                var counter = 0
                // Example: 10 hits give three quartets holding 4, 4 and 2 wallpapers, and the last
                // one leaves wllp3 and wllp4 unset. The outer condition makes the inner loop run
                // at least once, so quartet is never null when it is added.
                while (searchQueryResult.size > counter) {
                    var quartet: WallpaperQuartet? = null
                    var i = 0
                    while (searchQueryResult.size > counter && i < 4) {
                        if (quartet == null) {
                            quartet = WallpaperQuartet()
                        }
                        when (i) {
                            0 -> quartet.wllp1 = searchQueryResult[counter].wallpaper
                            1 -> quartet.wllp2 = searchQueryResult[counter].wallpaper
                            2 -> quartet.wllp3 = searchQueryResult[counter].wallpaper
                            3 -> quartet.wllp4 = searchQueryResult[counter].wallpaper
                        }
                        counter++
                        i++
                    }
                    wllpapersList.add(quartet)
                }
                totalList.addAll(wllpapersList)
                searchedItemsList.postValue(totalList)
                if (totalList.isEmpty()) {
                    searchResultsViewState.postValue(SearchResultsViewState.NoResultsState)
                } else {
                    searchResultsViewState.postValue(SearchResultsViewState.FoundResultsState)
                }
            }
        }
    }

    fun UpdateMostPopularCategories() {
        viewModelScope.launch {
            // Uses the context stored by initDependencies, unlike the search, which takes its
            // context as a parameter, and passes the current locale to the repository.
            mpCategoriesList.postValue(wallpapersRepository.getMPCategories(Utils.GetCurrentLocale(context)))
        }
    }

    /**
     * Resets only the state and leaves searchedItemsList and lastSearchTerm as they are.
     */
    fun ForceUpdateViewStateToEmpty() {
        searchResultsViewState.postValue(SearchResultsViewState.EmptyQueryState)
    }

    override fun openCategory(category: WallpaperFullCategoryData) {
        event.postValue(
            CategoryListViewEvent.OpenWallpaperCategory(
                category
            )
        )
    }

    override fun wallpaperClickToSinglePage(wallpaper: Wallpaper) {
        // Pairs the wallpaper with lastSearchTerm, which stays empty until a non-empty query has
        // run.
        wallpaperEvent.postValue(
            WallpaperListViewEvent.OpenSingleWallpaperFromSearch(
                wallpaper,
                lastSearchTerm
            )
        )
    }

    /**
     * Favorite toggling does nothing on this screen.
     */
    override fun updateFavoriteStateWallpaper(wallpaper: WallpaperFullData) {}
}
