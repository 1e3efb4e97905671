package listeners

import com.landetor.core.database.wallpapers.entity.Wallpaper

/**
 * What a wallpaper row calls on its screen's view model when a thumbnail is tapped: the row
 * bindings call it selectWallpaper, the view models implement onWallpaperSelected.
 */
interface PreviewViewModel {
    fun onWallpaperSelected(wallpaper: Wallpaper)

    /**
     * Implementers override only onWallpaperSelected; this forwards the wallpaper unchanged.
     */
    fun selectWallpaper(wallpaper: Wallpaper) = onWallpaperSelected(wallpaper)
}
