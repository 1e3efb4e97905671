/*
 * Room row whose only column, a category id, records an unlock. setCategoriesAsPremium skips any
 * category listed here.
 */
package com.landetor.core.database.stickers.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "unlocked_categories_stickers"
)

class StickerUnlockedCategories(


    @PrimaryKey()
    @ColumnInfo(name = "unlockedCatId")
    var unlockedCatId: String = ""

)
