/*
 * Backs the categories screen once init has handed in the repository, billing helper and context.
 * It serves categories localized to the app's language code and exposes the helper's premium
 * state. It also turns category clicks into OpenCategoryEvent values for the UI.
 */
package app.ringtones.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.landetor.common.ui.livedata.SingleLiveData
import billing.InAppHelper
import logging.Logger
import app.analytics.events.OpenCategoryEvent
import utils.StringUtils
import app.ringtones.callbacks.CategoryViewModel
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import java.util.Objects

class CategoriesViewModel : ViewModel(), CategoryViewModel {

    init {
        Logger.tag(CategoriesViewModel::class.java.name)

    }

    /**
     * These must be set by init before getAllCategories or any premium accessor runs; reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var helper: InAppHelper
    lateinit var context: Context
    lateinit var isUserPremium: LiveData<Boolean>
    /**
     * One-shot (SingleLiveData): each click replaces its value with a new OpenCategoryEvent.
     */
    val categorySelectEvents = SingleLiveData<OpenCategoryEvent>()

    fun init(repository: RingtonesRepository, inAppHelper: InAppHelper, appContext: Context) {
        ringtonesRepository = repository
        helper = inAppHelper
        context = appContext
        // This is the helper's own LiveData, so premium changes reach this view model's observers
        // directly.
        isUserPremium = inAppHelper.isUserPremium
    }

    /** The categories with their names in the app's language. */
    fun getAllCategories(): LiveData<List<CategoryFullData>> =
        ringtonesRepository.getAllCategories(StringUtils.getLanguageCode(context))

    fun getIsUserPremium(): LiveData<Boolean> = isUserPremium

    override fun isPremium() = isUserPremium

    /**
     * The lambda reads isUserPremium.value each time it runs, so it sees the current state, or
     * null before any value is set.
     */
    override fun getAccessState() = CategoryViewModel.AccessState { isUserPremium.value }

    override fun onCategoryClicked(category: CategoryFullData) {
        Objects.toString(category)
        Logger.log()
        val event = OpenCategoryEvent(category)
        categorySelectEvents.value = event
    }


}
