/*
 * Marks a category as locked by the presence of a row for its catId.
 */
package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_lock_state")
class CategoryLockState(@PrimaryKey
                        var catId: String = "", var isLocked: Boolean = true)
