/*
 * Room entity for one converter category row, keyed by its string id, with display and ordering
 * fields.
 */
package com.landetor.core.database.unitconverter.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_table")
class UnitConverterCategory(
        @PrimaryKey
        var id: String = "",
        var image_url: String,
        var number_of_units: Int = 1,
        var category_color: String,
        var sorting_order: Int)
