package com.landetor.core.database.livewallpapers.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "livewallpaper_category_names",
)
/**
 * A category has one row per language, keyed by the generated id.
 */
class LiveWallpaperCategoryName(
    @field:ColumnInfo(name = "language") var language: String = "en",
    @field:ColumnInfo(name = "cat_name_id") var catNameId: String? = null,
    @field:ColumnInfo(name = "cat_name") var catName: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
