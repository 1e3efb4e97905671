package app.ringtones.callbacks

import androidx.lifecycle.LiveData
import com.landetor.core.database.ringtones.relations.CategoryFullData

/**
 * Contract for a screen that lists categories and reacts to a selection.
 */
interface CategoryViewModel {
    val isUserPremium: LiveData<Boolean>

    /** Whether the categories are unlocked for this user (premium). */
    val accessState: AccessState
        get() = AccessState(isUserPremium)

    fun isPremium(): LiveData<Boolean> = isUserPremium

    fun onCategoryClick(category: CategoryFullData) {}

    fun onCategoryClicked(category: CategoryFullData) = onCategoryClick(category)

    class AccessState(private val premium: LiveData<Boolean>) {
        val isUnlocked: Boolean?
            get() = premium.value
    }
}
