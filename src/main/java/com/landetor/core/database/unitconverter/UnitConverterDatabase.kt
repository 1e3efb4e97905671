package com.landetor.core.database.unitconverter

import androidx.room.RoomDatabase

/**
 * UnitConverterDatabase_Impl is the implementation and supplies the category DAO.
 */
abstract class UnitConverterDatabase: RoomDatabase() {
    abstract fun getCategoryDao(): UnitConverterCategoryDAO
}
