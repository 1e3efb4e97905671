/*
 * Declares the Room database built from the five sticker entity tables and exposes StickersDAO as
 * its only accessor. Room checks version 6 against the stored schema when the database opens, so
 * any column change needs a new version.
 */
package com.landetor.core.database.stickers

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.StickerPack
import com.landetor.core.database.stickers.entity.StickerPackAdded
import com.landetor.core.database.stickers.entity.StickerUnlockedCategories

@Database(
    entities = [Sticker::class, StickerPack::class, StickerCategoryName::class, StickerPackAdded::class, StickerUnlockedCategories::class],
    version = 6,
)


abstract class StickersDatabase : RoomDatabase() {
    abstract fun getStickersDao(): StickersDAO
}
