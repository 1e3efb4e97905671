package com.landetor.core.database.unitconverter

import androidx.room.RoomDatabase

/**
 * Room generates the implementation and supplies categoryDao.
 */
abstract class UnitConverterDatabase: RoomDatabase() {
    abstract val categoryDao: UnitConverterCategoryDAO
}
