package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lock_type defaults to 0; the DAO marks premium categories 3 and rewarded ones 2.
 */
@Entity(tableName = "category_table")
class WallpaperCategory(
    @PrimaryKey
    var id: String = "",
    var image_url: String,
    var lock_type: Int = 0,
    var number_of_wallpapers: Int = 1,
    var category_color: String,
    var sorting_order: Int
)
