/*
 * Joins a CategoryName row to the Category whose id equals its catId, and makes the pairs sortable
 * by the category's sorting_order, so sorted() on a list puts them in ascending order.
 */
package com.landetor.core.database.ringtones.relations

import androidx.room.Embedded
import androidx.room.Relation

import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryName

data class CategoryFullData(

    @Embedded
    val catName: CategoryName,

    @Relation(
        parentColumn = "catId",
        entityColumn = "id"
    )
    val category: Category

): Comparable<CategoryFullData>{
    /**
     * Orders by sorting_order; returns 0 when the orders match.
     */
    override fun compareTo(other: CategoryFullData): Int{
        return category.sorting_order.compareTo(other.category.sorting_order)
    }
}
