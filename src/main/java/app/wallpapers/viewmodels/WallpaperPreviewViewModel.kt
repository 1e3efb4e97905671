package app.wallpapers.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import listeners.PreviewViewModel
import logging.Logger
import uievents.FavoriteClickEvent

/**
 * Preview screen model. A selection is turned into a FavoriteClickEvent on wallpaperEvents, and no
 * repository access happens here.
 */
class WallpaperPreviewViewModel: ViewModel(), PreviewViewModel {

    var wallpapersRepository: WallpapersRepository? = null
    var selectedObserver: d0_2? = null
    var downloadObserver: d0_2? = null
    val wallpaperEvents = f0_2<FavoriteClickEvent>(1)

    init {
        Logger.tag(WallpaperPreviewViewModel::class.java.name)
        Logger.log()
    }

    /**
     * Emits one event per selection. It does not check whether the wallpaper was already selected.
     */
    override fun onWallpaperSelected(wallpaper: Wallpaper) {
        Logger.log()
        wallpaperEvents.i(FavoriteClickEvent(wallpaper))
    }
}
