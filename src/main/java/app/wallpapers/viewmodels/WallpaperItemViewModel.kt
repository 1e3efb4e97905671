package app.wallpapers.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import listeners.PreviewViewModel
import logging.Logger
import uievents.WallpaperClickEvent

/**
 * List item model. A selection is turned into a WallpaperClickEvent on wallpaperEvents.
 */
class WallpaperItemViewModel: ViewModel(), PreviewViewModel {

    var wallpapersRepository: WallpapersRepository? = null
    var selectedObserver: d0_2? = null
    val wallpaperEvents = f0_2<WallpaperClickEvent>(1)

    init {
        Logger.tag(WallpaperItemViewModel::class.java.name)
    }

    /**
     * Emits one event per call, without deduplicating repeated selections.
     */
    override fun onWallpaperSelected(wallpaper: Wallpaper) {
        Logger.log()
        wallpaperEvents.i(WallpaperClickEvent(wallpaper))
    }
}
