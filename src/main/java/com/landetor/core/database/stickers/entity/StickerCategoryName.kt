/*
 * Room row for a category's display name in one language. The key pair (language, catNameId)
 * allows one name per language per category. The ignored id field is never stored.
 */
package com.landetor.core.database.stickers.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

@Entity(
    tableName = "category_names_stickers",
    primaryKeys = ["language", "catNameId"]

)
class StickerCategoryName(

    @ColumnInfo(name = "language")
    var language: String = "en",
    @ColumnInfo(name = "catNameId")
    var catNameId: String? = null,
    @ColumnInfo(name = "catName")
    var catName: String? = null
) {
    @Ignore
    var id: Int? = null

}
