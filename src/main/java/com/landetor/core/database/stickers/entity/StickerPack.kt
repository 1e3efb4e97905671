/*
 * Room row for one sticker category, keyed by id. lock_type and order start at 0 and are rewritten
 * in place by the DAO's premium, rewarded and featured updates. image_url has no default and must
 * always be given.
 */
package com.landetor.core.database.stickers.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "category_table_stickers"

)
class StickerPack(

    @PrimaryKey()
    @ColumnInfo(name = "id")
    var id: String = "",

    @ColumnInfo(name = "package_link")
    var package_link: String = "",

    @ColumnInfo(name = "image_url")
    var image_url: String,

    @ColumnInfo(name = "number_of_items")
    var number_of_items: Int = 0,

    @ColumnInfo(name = "lock_type")
    var lock_type: Int = 0,

    @ColumnInfo(name = "order")
    var order: Int = 0

)
