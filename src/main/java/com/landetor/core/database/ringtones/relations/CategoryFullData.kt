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
     * Never returns 0, so equal sorting_order values sort as greater; compare(a, b) and compare(b,
     * a) both give 1 when the orders match.
     */
    override fun compareTo(other: CategoryFullData): Int{
        return if (category.sorting_order >= other.category.sorting_order) 1 else -1
    }
}
