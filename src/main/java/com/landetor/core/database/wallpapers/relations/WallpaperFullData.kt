/*
 * Pairs a Wallpaper with its WallpaperFavorites record, which may be null.
 */
package com.landetor.core.database.wallpapers.relations

import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperFavorites

data class WallpaperFullData (
    val wallpaper: Wallpaper,
    val wallpaperFavorites: WallpaperFavorites?
)
