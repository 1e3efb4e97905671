/*
 * Joins a category's name row with its category row; comparison uses only sorting_order, so
 * sorting a list of these follows that field and ignores the name.
 */
package com.landetor.core.database.unitconverter.relations

import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName

data class UnitConverterCategoryFullData(
    val catName: UnitConverterCategoryName,
    val category: UnitConverterCategory  ): Comparable<UnitConverterCategoryFullData> {

    override fun compareTo(other: UnitConverterCategoryFullData): Int {
        return this.category.sorting_order.compareTo(other.category.sorting_order)
    }
}
