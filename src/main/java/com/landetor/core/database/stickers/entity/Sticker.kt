/*
 * Room row for one sticker image, keyed by id and linked to its category by categoryID.
 * sorting_order has no default, so every construction must pass it.
 */
package com.landetor.core.database.stickers.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "sticker_table"
)
class Sticker(
    @PrimaryKey()
    @ColumnInfo(name = "id")
    var id: String = "",

    @ColumnInfo(name = "categoryID")
    var categoryID: String = "",

    @ColumnInfo(name = "image_url")
    var image_url: String = "",

    @ColumnInfo(name = "sorting_order")
    var sorting_order: Int

)
