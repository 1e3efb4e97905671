/*
 * Room entity for one live wallpaper row, keyed by id and linked to its category through
 * category_id, which is indexed because getAllWallpapersByCatId filters on it. Every column except
 * sorting_order has a default, so sorting_order is the only argument a caller must supply.
 */
package com.landetor.core.database.livewallpapers.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "live_wallpapers",
    primaryKeys = ["id"])
class LiveWallpaper(
    @field:ColumnInfo(name = "id") var id: String = "", @field:ColumnInfo(
        name = "category_id",
        index = true
    ) var categoryID: String = "",
    @field:ColumnInfo(name = "name") var name: String = "",
    @field:ColumnInfo(name = "image_url") var preview_image_url: String = "",
    @field:ColumnInfo(name = "video_url") var video_url: String = "",
    @field:ColumnInfo(name = "license") var licence: String = "",
    @field:ColumnInfo(name = "licence_url") var licence_url: String = "",
    @field:ColumnInfo(name = "authot") var author: String = "",
    @field:ColumnInfo(name = "authot_url") var author_url: String = "",
    @field:ColumnInfo(
        name = "sorting_order",
        index = true
    ) var sorting_order: Int
)
