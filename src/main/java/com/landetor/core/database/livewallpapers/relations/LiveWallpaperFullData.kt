package com.landetor.core.database.livewallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.livewallpapers.entity.LiveWallpaper
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites

/**
 * Favorites row shares lwp_id with the wallpaper; null means no favorites row exists for it.
 */
data class LiveWallpaperFullData(
     @Embedded val liveWallpaper: LiveWallpaper,
     @Relation(
          parentColumn = "lwp_id",
          entityColumn = "lwp_id"
     )
     val liveWallpaperFavorites: LiveWallpaperFavorites?
)
