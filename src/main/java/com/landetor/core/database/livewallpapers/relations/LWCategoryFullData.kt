package com.landetor.core.database.livewallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories

/**
 * Room loads the unlocked row whose cat_id matches unique_cat_id; null when none exists.
 */
data class LWCategoryFullData(
     @Embedded val catName: LWCategoryWithName,
     @Relation(
          parentColumn = "unique_cat_id",
          entityColumn = "cat_id"
     )
     val unlockedCategory: LiveWallpaperUnlockedCategories?,
): Comparable<LWCategoryFullData> {
     /**
      * Never returns 0, and equal sorting_order yields 1 both ways, so ordering among ties is
      * unspecified and the compareTo contract is broken.
      */
     override fun compareTo(other: LWCategoryFullData): Int {
          return when (catName.category.sorting_order >= other.catName.category.sorting_order) {
               true -> 1
               false -> -1
          }
     }
}
