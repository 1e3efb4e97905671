package com.landetor.core.database.classicalmusic.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories

data class CategoryFullData(
    @Embedded val catName: CMCategoryWithName,
    @Relation(
        parentColumn = "catName",
        entityColumn = "categoryName",
    )
    val unlockedCategory: ClassicalMusicUnlockedCategories?,
) : Comparable<CategoryFullData> {
    /**
     * Never returns 0, so equal sorting_order values compare as greater both ways; sorting still
     * works but order among ties is not stable.
     */
    override fun compareTo(other: CategoryFullData): Int {
        return if (this.catName.category.sorting_order >= other.catName.category.sorting_order) {
            1
        } else {
            -1
        }
    }
}
