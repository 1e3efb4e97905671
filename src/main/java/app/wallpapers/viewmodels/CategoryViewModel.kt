/*
 * Backs the wallpaper category list. initialize must run before any other member is read, because
 * it fills the lateinit repository, helper, context and premium LiveData, and reading them earlier
 * throws UninitializedPropertyAccessException. A category click becomes a CategoryListViewEvent on
 * categoryEvents, and unlockCategory clears a category's lock through updateCategoryLock on
 * viewModelScope.
 */
package app.wallpapers.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.landetor.common.ui.livedata.SingleLiveData
import billing.InAppHelper
import app.category.CategoryActions
import logging.Logger
import com.landetor.wallpapers.ui.viewevent.CategoryListViewEvent
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import java.util.Objects

/*
Wallpaper categories screen view model
 */
class CategoryViewModel : ViewModel(), CategoryActions {

    init {
        Logger.tag(CategoryViewModel::class.java.name)
    }

    lateinit var wallpapersRepository: WallpapersRepository

    lateinit var preferences: InAppHelper

    lateinit var context: Context

    override lateinit var isUserPremium: LiveData<Boolean>

    /** The premium state the list redraws on. */
    val premiumState: LiveData<Boolean> get() = isUserPremium

    fun initialize(repository: WallpapersRepository, inAppHelper: InAppHelper, context: Context) {
        wallpapersRepository = repository
        preferences = inAppHelper
        this.context = context
        // Premium state is fetched once here; premiumState and isUserPremium then return this same
        // LiveData object.
        isUserPremium = inAppHelper.isUserPremium()
    }

    /**
     * One-shot: a category click is delivered to the list screen once.
     */
    val categoryEvents = SingleLiveData<Any>()

    override fun onCategoryClick(category: WallpaperFullCategoryData) {
        Objects.toString(category)
        Logger.log()
        categoryEvents.setValue(CategoryListViewEvent(category))
    }

    /** Unlocks the category in the database (a watched rewarded video). */
    fun unlockCategory(categoryId: String) {
        // The suspend repository write runs on viewModelScope, so it is cancelled if the view
        // model is cleared first; false means unlocked.
        viewModelScope.launch { updateCategoryLock(categoryId, false) }
    }
}
