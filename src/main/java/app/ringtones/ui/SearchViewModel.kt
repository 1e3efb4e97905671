package app.ringtones.ui

import android.content.Context
import androidx.lifecycle.b1_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.g0_2
import app.analytics.events.OpenCategoryEvent
import app.analytics.events.OpenRingtoneEvent
import app.inapp.InAppHelper
import app.logging.Logger
import app.ringtones.list.CategoryViewModel
import app.ringtones.list.RingtoneItemViewModel
import app.state.LoadingState
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository

/**
 * The search screen only emits click events; playback and favorite actions are deliberate no-ops.
 */
class SearchViewModel : b1_2(), RingtoneItemViewModel, CategoryViewModel {
    lateinit var ringtonesRepository : RingtonesRepository
    lateinit var preferenceStore: InAppHelper
    lateinit var context: Context
    override val selectedRingtoneId: String
        get() =""

    override lateinit var isUserPremium: d0_2<Boolean>
    val categoriesLiveData = g0_2<Any>()
    val searchResultsLiveData = g0_2<Any>()
    val categoryListLiveData = g0_2<Any>()

    val categoryClicks = f0_2<Any>(1)
    val ringtoneClicks = f0_2<Any>(1)

    /**
     * The categories holder starts in LoadingState until searchRingtones replaces it.
     */
    init {
        Logger.tag("search_test")
        categoriesLiveData.i(LoadingState)
    }

    override val currentRingtoneId: String = ""

    /**
     * Emits an OpenRingtoneEvent on ringtoneClicks, a separate queue from categoryClicks.
     */
    override fun onRingtoneClicked(ringtone: RingtoneFullData) {
        val event = OpenRingtoneEvent(ringtone)
        ringtoneClicks.i(event)
    }

    override fun onCategoryClicked(category: CategoryFullData) {
        category.toString()
        Logger.log()
        val event = OpenCategoryEvent(category)
        categoryClicks.i(event)
    }

    /**
     * Always reports false, so list items on this screen never show a playing or preparing state.
     */
    override fun isPlaying() = false

    override fun isPreparing() = false

    override fun playRingtone(ringtone: Ringtone, position: Int) { }

    override fun toggleFavorite(ringtone: RingtoneFullData) { }
}
