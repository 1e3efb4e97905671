/*
 * Room row whose mere presence records that the pack with this id was added. The id is its only
 * column and key.
 */
package com.landetor.core.database.stickers.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "sticker_pack_added"
)

class StickerPackAdded(


    @PrimaryKey()
    @ColumnInfo(name = "addedCatId")
    var addedCatId: String = ""

)
