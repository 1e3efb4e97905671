/*
 * Registers the six entity tables in one Room database at schema version 5 and exposes CategoryDAO
 * as its only DAO. Room generates the code behind both. Because exportSchema is false, no schema
 * file is written during the build.
 */
package com.landetor.core.database.ringtones

import androidx.room.Database
import androidx.room.RoomDatabase

import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites

@Database(
    entities = [Ringtone::class, Category::class, CategoryName::class, RingtoneFavorites::class,
        CategoryLockState::class, PlayedRingtone::class], version = 5, exportSchema = false
)
abstract class RingtonesDatabase : RoomDatabase() {
    abstract fun getCategoryDao(): CategoryDAO
}
