package app.wallpapers.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import app.billing.InAppHelper
import app.category.CategoryActions
import app.util.Logger
import app.wallpapers.events.CategoryListViewEvent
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

    override lateinit var isUserPremium: d0_2<Boolean>

    /**
     * The constructor argument 1 is kept as written, so a category click emitted before anyone
     * collects is not lost.
     */
    val categoryEvents = f0_2<Any>(1)

    override fun onCategoryClick(category: WallpaperFullCategoryData) {
        // The result of toString is discarded, so this line has no effect on the event that
        // follows.
        Objects.toString(category)
        Logger.log()
        categoryEvents.i(CategoryListViewEvent(category))
    }
}
