package com.landetor.core.database.livewallpapers.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Table for storing unlocked categories
 * If category is found in this table, it's unlocked
 */
@Entity(
    tableName = "unlocked_livewallpaper_categories",
    primaryKeys = ["unlocked_cat_id"],
)
/**
 * Presence of a row marks the category unlocked; deleting it locks the category again.
 */
class LiveWallpaperUnlockedCategories(@field:ColumnInfo(name = "unlocked_cat_id") var unlockedCatId: String = "")
