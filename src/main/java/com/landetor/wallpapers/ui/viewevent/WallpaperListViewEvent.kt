package com.landetor.wallpapers.ui.viewevent

import com.landetor.core.database.wallpapers.entity.Wallpaper

/** A tap on a wallpaper thumbnail: which list it came from decides how the pager is opened. */
abstract class WallpaperListViewEvent(val wallpaper: Wallpaper) {
    class OpenSingleWallpaper(wallpaper: Wallpaper) : WallpaperListViewEvent(wallpaper)
    class OpenFavoriteSingleWallpaper(wallpaper: Wallpaper) : WallpaperListViewEvent(wallpaper)
    /**
     * Only the search variant carries a term. The other two carry nothing but the wallpaper.
     */
    class OpenSingleWallpaperFromSearch(wallpaper: Wallpaper, val searchTerm: String) : WallpaperListViewEvent(wallpaper)
}
