/*
 * Combines a named category with the optional unlock row whose unlockedCatId matches the parent's
 * categoryNameId column. A null unlockedCategory means no such row exists, and instances sort by
 * the category's sorting_order.
 */
package com.landetor.core.database.classicalmusic.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories

data class CategoryFullData(
    @Embedded val catName: CMCategoryWithName,
    @Relation(
        parentColumn = "categoryNameId",
        entityColumn = "unlockedCatId",
    )
    val unlockedCategory: ClassicalMusicUnlockedCategories?,
) : Comparable<CategoryFullData> {
    /**
     * Ascending by sorting_order; equal sorting_order values return 0.
     */
    override fun compareTo(other: CategoryFullData): Int {
        return this.catName.category.sorting_order.compareTo(other.catName.category.sorting_order)
    }
}
