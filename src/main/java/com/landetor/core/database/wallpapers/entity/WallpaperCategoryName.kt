package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows one name per category and language, so an IGNORE insert keeps the
 * earlier translation.
 */
@Entity(tableName = "category_names", indices = [Index(value = ["catId", "language"], unique = true)])
class WallpaperCategoryName(var language: String = "en", var catId: String? = null, var catName: String? = null) {

    /**
     * Null lets SQLite assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
