package app.category

import androidx.lifecycle.LiveData
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData

/**
 * What a wallpapers category row asks of the screen that lists it: the user's premium state (a
 * premium user sees no Premium badge) and the tap on a row.
 */
interface CategoryActions {
    /**
     * The only source; premiumState and premiumStatus both return this same LiveData.
     */
    val isUserPremium: LiveData<Boolean>

    fun onCategoryClick(category: WallpaperFullCategoryData)

    fun premiumState(): LiveData<Boolean> = isUserPremium

    fun premiumStatus(): LiveData<Boolean> = isUserPremium
}
