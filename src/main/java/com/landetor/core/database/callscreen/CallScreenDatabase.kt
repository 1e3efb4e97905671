/*
 * A Room database holding seven entity tables at schema version 1, with schema export turned off.
 * Room generates the implementation, including the DAO returned by getCallScreenDao. Any change to
 * an entity needs a higher version and a migration or destructive fallback; otherwise Room fails
 * when it opens an existing database.
 */
package com.landetor.core.database.callscreen

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.callscreen.entity.CallScreen
import com.landetor.core.database.callscreen.entity.CallScreenCategory
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName
import com.landetor.core.database.callscreen.entity.CallScreenFavorites
import com.landetor.core.database.callscreen.entity.CallScreenUnlockedCategories
import com.landetor.core.database.callscreen.entity.ContactCallScreenSelection
import com.landetor.core.database.callscreen.entity.DefaultCallScreenSelection

@Database(
    entities = [
        CallScreenFavorites::class,
        ContactCallScreenSelection::class,
        DefaultCallScreenSelection::class,
        CallScreenCategory::class,
        CallScreenCategoryName::class,
        CallScreen::class,
        CallScreenUnlockedCategories::class],
    version = 1,
    exportSchema = false
)
abstract class CallScreenDatabase : RoomDatabase() {
    abstract fun getCallScreenDao(): CallScreenDAO
}
