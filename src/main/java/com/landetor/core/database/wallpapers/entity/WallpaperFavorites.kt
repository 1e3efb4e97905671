/*
 * One row per wallpaper id; the DAO lists a wallpaper as favorite while this row exists.
 */
package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wallpaper_favorite_table")
class WallpaperFavorites(
    @PrimaryKey
    var wallpaperId: String = "",
    var favorite: Boolean? = null,
)
