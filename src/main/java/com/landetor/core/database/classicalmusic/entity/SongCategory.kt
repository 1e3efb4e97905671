/*
 * One row per category; lock_type 0 leaves a category out of the DAO's locked checks, which need a
 * value above 0 and no clickedcats row.
 */
package com.landetor.core.database.classicalmusic.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "song_category")
class SongCategory(
    @PrimaryKey @ColumnInfo(name = "id") var id: String = "",
    @ColumnInfo(name = "image_url") var image_url: String,
    @ColumnInfo(name = "lock_type") var lock_type: Int = 0,
    @ColumnInfo(name = "number_of_songs") var number_of_songs: Int = 1,
    @ColumnInfo(name = "category_color") var category_color: String,
    @ColumnInfo(name = "sorting_order") var sorting_order: Int
)
