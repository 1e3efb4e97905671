/*
 * One row per category id; the DAO's queries check the row's presence, not isLocked.
 */
package com.landetor.core.database.wallpapers.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_lock_state")
class WallpaperCategoryLockState(
    @PrimaryKey
    var catId: String = "",
    var isLocked: Boolean = true,
)
