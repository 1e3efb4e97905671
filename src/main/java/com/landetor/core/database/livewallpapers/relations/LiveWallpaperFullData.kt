package com.landetor.core.database.livewallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.livewallpapers.entity.LiveWallpaper
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites

/**
 * Favorites row whose live_wallpaper_id is the wallpaper id; null means no favorites row exists
 * for it.
 */
data class LiveWallpaperFullData(
     @Embedded val liveWallpaper: LiveWallpaper,
     @Relation(
          parentColumn = "id",
          entityColumn = "live_wallpaper_id"
     )
     val liveWallpaperFavorites: LiveWallpaperFavorites?
)
