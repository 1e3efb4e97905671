/*
 * Maps one wallpaper row, keyed by id, with its category, image links, licence and author details;
 * sorting_order has no default, so every construction must pass it.
 */
package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wallpaper_table")
class Wallpaper(
    @PrimaryKey
    var id: String = "",
    var categoryID: String = "",
    var name: String = "",
    var preview_image_url: String = "",
    var full_image_url: String = "",
    var licence: String = "",
    var licence_url: String = "",
    var author: String = "",
    var author_url: String = "",
    var sorting_order: Int
)
