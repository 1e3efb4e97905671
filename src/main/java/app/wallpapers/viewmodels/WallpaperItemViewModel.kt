/*
 * Turns a wallpaper chosen in a list into a click event: onWallpaperSelected, from
 * PreviewViewModel, wraps the Wallpaper in WallpaperClickEvent and posts it on wallpaperEvents,
 * which needs the main thread. The repository, InAppHelper and premium LiveData are lateinit, so
 * the owner must assign them before they are read.
 */
package app.wallpapers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import billing.InAppHelper
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import listeners.PreviewViewModel
import logging.Logger
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent.OpenSingleWallpaper as WallpaperClickEvent

class WallpaperItemViewModel: ViewModel(), PreviewViewModel {

    lateinit var wallpapersRepository: WallpapersRepository
    lateinit var inAppHelper: InAppHelper
    lateinit var isUserPremium: LiveData<Boolean>
    var selectedObserver: LiveData<*>? = null
    val wallpaperEvents = SingleLiveData<WallpaperClickEvent>()

    init {
        Logger.tag(WallpaperItemViewModel::class.java.name)
    }

    override fun onWallpaperSelected(wallpaper: Wallpaper) {
        Logger.log()
        wallpaperEvents.setValue(WallpaperClickEvent(wallpaper))
    }
}
