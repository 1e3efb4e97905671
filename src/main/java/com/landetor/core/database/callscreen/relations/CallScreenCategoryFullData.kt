package com.landetor.core.database.callscreen.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.callscreen.entity.CallScreenCategory
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName
import com.landetor.core.database.callscreen.entity.CallScreenUnlockedCategories

/**
 * Room row joining a category name and its category; unlockedCategory is null when no unlock row
 * matches catNameId.
 */
data class CallScreenCategoryFullData(
    @Embedded val catWithName: CallScreenCategoryWithName,
    @Relation(
        parentColumn = "catNameId",
        entityColumn = "unlockedCatId"
    )
    val unlockedCategory: CallScreenUnlockedCategories?
) : Comparable<CallScreenCategoryFullData> {
    /**
     * Ascending by sorting_order; equal sorting_order returns 0.
     */
    override fun compareTo(other: CallScreenCategoryFullData): Int =
        this.catWithName.category.sorting_order.compareTo(other.catWithName.category.sorting_order)

    /**
     * Category is looked up by catNameId matching the category's id.
     */
    data class CallScreenCategoryWithName(
        @Embedded
        val catName: CallScreenCategoryName,
        @Relation(
            parentColumn = "catNameId",
            entityColumn = "id"
        )
        val category: CallScreenCategory
    )
}
