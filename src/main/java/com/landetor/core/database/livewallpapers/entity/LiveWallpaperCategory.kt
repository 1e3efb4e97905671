/*
 * Room entity for one category row, keyed by id, whose foreign key ties each id to a cat_name_id
 * in livewallpaper_category_names. Property and column names differ: image_url is stored as
 * photo_url and number_of_wallpapers as video_num, and queries must use the column names.
 */
package com.landetor.core.database.livewallpapers.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "livewallpaper_categories",
    primaryKeys = ["id"],
    foreignKeys = [ForeignKey(
        entity = LiveWallpaperCategoryName::class,
        parentColumns = ["cat_name_id"],
        childColumns = ["id"]
    )]
)
class LiveWallpaperCategory(
    @ColumnInfo(name = "id") var id: String = "",
    @field:ColumnInfo(name = "photo_url") var image_url: String,
    @field:ColumnInfo(
        name = "lock_type",
        index = true
    ) var lock_type: Int = 0,
    @field:ColumnInfo(name = "video_num") var number_of_wallpapers: Int = 1,
    @field:ColumnInfo(name = "category_color") var category_color: String,
    @field:ColumnInfo(
        name = "category_sorting_order",
        index = true
    ) var sorting_order: Int
)
