/*
 * Declares the Room database holding the five classical-music tables at schema version 1, with no
 * schema file exported. Changing an entity's columns without raising version and adding a
 * migration makes Room refuse the existing database on open.
 */
package com.landetor.core.database.classicalmusic

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName
import com.landetor.core.database.classicalmusic.entity.SongFavorites

@Database(
    entities = [SongCategory::class, SongCategoryName::class,
        Song::class, SongFavorites::class, ClassicalMusicUnlockedCategories::class],
    version = 1,
    exportSchema = false
)

/**
 * Room generates the implementation of this class and of getCategoryDao.
 */
abstract class ClassicalMusicDatabase : RoomDatabase() {
    abstract fun getCategoryDao(): ClassicalMusicDAO
}
