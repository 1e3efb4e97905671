/*
 * Declares the Room database that holds the five wallpaper tables at schema version 1 and hands
 * out the single DAO. Room checks the stored schema against these entities on open, so a column
 * change needs a new version number.
 */
package com.landetor.core.database.wallpapers

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryLockState
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.entity.WallpaperFavorites

@Database(entities = [WallpaperCategory::class, WallpaperCategoryName::class, Wallpaper::class, WallpaperCategoryLockState::class, WallpaperFavorites::class], version =1)
abstract class WallpapersDatabase : RoomDatabase() {
    abstract fun getCategoryDao(): WallpapersCategoryDAO
}
