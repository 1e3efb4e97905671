/*
 * Room entity holding one category name in one language, linked to its category through the
 * indexed catId.
 */
package com.landetor.core.database.unitconverter.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_names")
class UnitConverterCategoryName(var language: String = "en", @ColumnInfo(index = true) var catId: String? = null, var catName: String? = null) {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
