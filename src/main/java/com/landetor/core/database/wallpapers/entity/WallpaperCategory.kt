package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lock_type defaults to 0, the state the DAO assigns to rewarded categories.
 */
@Entity(tableName = "COLORS_CATEGORY")
class WallpaperCategory(
    @PrimaryKey
    var id: String = "",
    var image_url: String,
    var lock_type: Int = 0,
    var number_of_wallpapers: Int = 1,
    var category_color: String,
    var sorting_order: Int
)
