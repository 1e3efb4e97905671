package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_names")
class CategoryName(
    var language: String = "en", var catId: String? = null, var catName: String? = null
) {
    /**
     * Leaving id null lets SQLite assign the next rowid on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
