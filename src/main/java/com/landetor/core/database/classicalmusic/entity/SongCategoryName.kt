/*
 * Holds one display name of a category in one language, linked by categoryNameId to
 * song_category.id; English lookups read rows whose language is "en", the default here.
 */
package com.landetor.core.database.classicalmusic.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "song_name")
class SongCategoryName(
    @ColumnInfo(name = "language") var language: String = "en",
    @ColumnInfo(name = "categoryNameId") var catNameId: String? = null,
    @ColumnInfo(name = "name") var catName: String? = null
) {
    // Row key assigned by SQLite on insert
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
