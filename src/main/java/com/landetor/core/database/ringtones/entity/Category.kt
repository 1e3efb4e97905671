package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key id defaults to "", so two categories built without an id collide and IGNORE
 * keeps only the first one.
 */
@Entity(tableName = "category_table")
class Category(@PrimaryKey
               var id: String = "", var image_url: String, var lock_type: Int = 0, var number_of_ringtones: Int = 1
               , var category_color: String, var sorting_order: Int)
