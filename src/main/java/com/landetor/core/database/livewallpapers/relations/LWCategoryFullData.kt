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
      * Ascending by sorting_order; equal sorting_order returns 0.
      */
     override fun compareTo(other: LWCategoryFullData): Int {
          return catName.category.sorting_order.compareTo(other.catName.category.sorting_order)
     }
}
