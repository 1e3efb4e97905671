/*
 * Room entity with one row per favorited live_wallpaper_id; the nullable favorite column is set
 * from the constructor argument in init.
 */
package com.landetor.core.database.livewallpapers.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "live_wallpaper_favorites", primaryKeys = ["live_wallpaper_id"])
class LiveWallpaperFavorites(
    @field:ColumnInfo(name = "live_wallpaper_id") var liveWallpaperId: String = "",
    favorite: Boolean? = null
) {
    @ColumnInfo(name = "favorite")
    var favorite: Boolean?

    init {
        this.favorite = favorite
    }
}
