package app.ringtones.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import com.landetor.common.ui.livedata.SingleLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search.BrowseAllState
import app.analytics.events.OpenCategoryEvent
import app.analytics.events.OpenRingtoneEvent
import billing.InAppHelper
import logging.Logger
import app.ringtones.callbacks.CategoryViewModel
import app.ringtones.callbacks.RingtoneItemViewModel
import search.LoadingState
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository

/**
 * The search screen only emits click events; playback and favorite actions are deliberate no-ops.
 */
class SearchViewModel : ViewModel(), RingtoneItemViewModel, CategoryViewModel {
    lateinit var ringtonesRepository : RingtonesRepository
    lateinit var preferenceStore: InAppHelper
    lateinit var context: Context
    override fun getPlayingRingtoneId(): String = ""

    lateinit var isUserPremium: LiveData<Boolean>
    val categoriesLiveData = MutableLiveData<Any>()
    val searchResultsLiveData = MutableLiveData<Any>()
    val categoryListLiveData = MutableLiveData<Any>()

    val categoryClicks = SingleLiveData<Any>()
    val ringtoneClicks = SingleLiveData<Any>()

    /**
     * The categories holder starts in LoadingState until searchRingtones replaces it.
     */
    init {
        Logger.tag("search_test")
        categoriesLiveData.setValue(LoadingState)
    }

    val currentRingtoneId: String = ""

    /** Must run before any search or category load: they read these lateinit fields. */
    fun initialize(repository: RingtonesRepository, inAppHelper: InAppHelper, context: Context) {
        ringtonesRepository = repository
        preferenceStore = inAppHelper
        this.context = context
        isUserPremium = inAppHelper.isUserPremium()
    }

    /** Loads the most popular categories for the device language into categoryListLiveData. */
    fun refresh() {
        viewModelScope.launch { loadCategories(this@SearchViewModel) }
    }

    /** The search still running; the next query cancels it, so an older query's results never land last. */
    private var searchJob: Job? = null

    /** An empty query shows the initial state (most popular categories); any other runs the search. */
    fun performSearch(context: Context, query: String?) {
        searchJob?.cancel()
        if (query.isNullOrEmpty()) {
            categoriesLiveData.setValue(BrowseAllState)
        } else {
            searchJob = viewModelScope.launch { searchRingtones(this@SearchViewModel, query) }
        }
    }

    /**
     * Emits an OpenRingtoneEvent on ringtoneClicks, a separate queue from categoryClicks.
     */
    override fun onPlayClick(ringtone: RingtoneFullData) {
        val event = OpenRingtoneEvent(ringtone)
        ringtoneClicks.setValue(event)
    }

    override fun isPremium() = isUserPremium

    override fun getAccessState() = CategoryViewModel.AccessState { isUserPremium.value }

    override fun onCategoryClicked(category: CategoryFullData) {
        category.toString()
        Logger.log()
        val event = OpenCategoryEvent(category)
        categoryClicks.setValue(event)
    }

    /**
     * Always reports false, so list items on this screen never show a buffering or playing state.
     */
    override fun isPlaying() = false

    override fun isBuffering() = false

    override fun onRingtoneClicked(ringtone: Ringtone, position: Int) { }

    override fun onDeleteClick(ringtone: RingtoneFullData) { }

    override fun getProgressText() = ""
}
