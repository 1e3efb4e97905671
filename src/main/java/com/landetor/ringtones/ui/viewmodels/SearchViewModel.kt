/*
 * Backs a search screen with LiveData for the search view state, the numbered search results and
 * the most popular categories, plus one-shot events for opening a category or a single ringtone.
 * initDependencies must run before any query, lock update or category load, since the repository,
 * billing helper and context are lateinit. A query runs in viewModelScope, numbers each result,
 * posts the list and then picks the view state from the list's size.
 */
package com.landetor.ringtones.ui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.common.ui.viewstate.SearchResultsViewState
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils
import com.landetor.ringtones.ui.interfaces.RingtoneInterfaces
import com.landetor.ringtones.ui.viewevent.CategoryListViewEvent
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchViewModel : ViewModel(), RingtoneInterfaces.RingtoneListItem,
    RingtoneInterfaces.CategoryListItem {

    val searchResultsViewState: MutableLiveData<SearchResultsViewState> =
        MutableLiveData<SearchResultsViewState>()
    val searchedItemsList: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()
    val mpCategoriesList: MutableLiveData<List<CategoryFullData>> = MutableLiveData()
    /**
     * SingleLiveData carries navigation requests that should fire once, kept apart from the
     * persistent list and state values above.
     */
    val event = SingleLiveData<CategoryListViewEvent>()
    val ringtoneEvent = SingleLiveData<RingtoneListViewEvent>()

    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var inAppHelper: InAppHelper
    override lateinit var isUserPremium: LiveData<Boolean>
    lateinit var context: Context

    /**
     * Reading isUserPremium, or calling any repository-backed method, before this call throws
     * UninitializedPropertyAccessException.
     */
    fun initDependencies(rR: RingtonesRepository, iH: InAppHelper, ctx: Context) {
        this.ringtonesRepository = rR
        this.inAppHelper = iH
        this.context = ctx
        this.isUserPremium = this.inAppHelper.isUserPremium()
    }

    /**
     * Runs in viewModelScope, so the update is cancelled if the ViewModel is cleared first.
     */
    fun updateCategoryLockState(categoryId: String, lockState: Boolean) {
        viewModelScope.launch {
            ringtonesRepository.updateCategoryLockState(categoryId, lockState)
        }
    }

    init {
        Timber.tag("search_test")
        // The screen starts in EmptyQueryState before any query has been entered.
        searchResultsViewState.postValue(SearchResultsViewState.EmptyQueryState)
    }

    override var songProgress: String = ""

    fun UpdateWithUserQueryText(queryText: String?, context: Context) {

        // Null or empty text resets to EmptyQueryState without querying the repository, and leaves
        // searchedItemsList as it was.
        if (queryText.isNullOrEmpty()) {
            searchResultsViewState.postValue(SearchResultsViewState.EmptyQueryState)

        } else {
            viewModelScope.launch {
                val searchItemsList = ringtonesRepository.SearchRingtones(queryText)
                // Results are numbered from 1 in repository order, so the third ringtone gets
                // listNumberIndicator 3.
                searchItemsList.forEachIndexed { index, i ->
                    i.ringtone.listNumberIndicator = index + 1
                }
                // Copied into a List<Any> so it fits searchedItemsList's element type.
                val list: MutableList<Any> = searchItemsList.toMutableList()
                // The list is posted before the state that announces it, so observers of the state
                // can read the new list.
                searchedItemsList.postValue(list)
                // A query that matches nothing gives NoResultsState; one or more matches give
                // FoundResultsState.
                if (list.isEmpty()) {
                    searchResultsViewState.postValue(SearchResultsViewState.NoResultsState)
                } else {
                    searchResultsViewState.postValue(SearchResultsViewState.FoundResultsState)
                }
            }


        }
    }

    fun UpdateMostPopularCategories() {
        viewModelScope.launch {
            mpCategoriesList.postValue(
                ringtonesRepository.getMPCategories(Utils.GetCurrentLocale(context))
            )
        }
    }

    fun ForceUpdateViewStateToEmpty() {
        searchResultsViewState.postValue(SearchResultsViewState.EmptyQueryState)
    }

    override fun openCategory(category: CategoryFullData) {
        Timber.i("openCategory ${category}.id")
        event.postValue(CategoryListViewEvent.OpenCategoryRingtones(category))
    }

    override fun resetCurrentSongId() {

    }

    override fun playStopSoundsClicked(ringtone: Ringtone, pos: Int) {

    }

    override fun getCurrentSongId(): String {
        return ""
    }

    override fun isSoundLoading(): Boolean {
        return false
    }

    override fun isSoundPlaying(): Boolean {
        return false
    }

    /**
     * Clicking a result posts a one-shot request to open that ringtone's single page.
     */
    override fun RingtoneClickToSinglePage(ringtone: RingtoneFullData) {
        ringtoneEvent.postValue(RingtoneListViewEvent.OpenSingleRingtone(ringtone))
    }

    override fun updateFavoriteStateRingtone(ringtone: RingtoneFullData) {

    }


}
