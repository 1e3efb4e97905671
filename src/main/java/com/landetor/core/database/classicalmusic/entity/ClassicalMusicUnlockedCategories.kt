/*
 * Each row records one category id; the DAO's lock queries treat any category listed here as
 * unlocked.
 */
package com.landetor.core.database.classicalmusic.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "clickedcats")
class ClassicalMusicUnlockedCategories(
    @PrimaryKey
    var unlockedCatId: String = ""
)
