/*
 * Room database whose only accessor is the live wallpaper DAO.
 */
package com.landetor.core.database.livewallpapers

import androidx.room.RoomDatabase

abstract class LiveWallpaperDatabase : RoomDatabase() {
    abstract fun getLiveWallpaperDao(): LiveWallpaperDAO
}
