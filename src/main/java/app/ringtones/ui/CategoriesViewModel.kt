package app.ringtones.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0_2
import app.billing.InAppHelper
import app.logging.Logger
import app.analytics.events.OpenCategoryEvent
import app.ringtones.items.CategoryViewModel
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import java.util.Objects

internal class CategoriesViewModel : ViewModel(), CategoryViewModel {

    init {
        Logger.tag(CategoriesViewModel::class.java.name)

    }

    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var helper: InAppHelper
    lateinit var context: Context
    override lateinit var isUserPremium: LiveData<Boolean>
    /**
     * f0_2 is built with 1. Each click replaces its value with a new OpenCategoryEvent.
     */
    val categorySelectEvents = f0_2<OpenCategoryEvent>(1)

    override fun onCategoryClick(category: CategoryFullData) {
        // The string result is discarded, so this call has no effect on the event.
        Objects.toString(category)
        Logger.log()
        val event = OpenCategoryEvent(category)
        categorySelectEvents.value = event
    }


}
