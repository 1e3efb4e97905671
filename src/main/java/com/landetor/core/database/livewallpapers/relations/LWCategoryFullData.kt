package com.landetor.core.database.livewallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories

/**
 * Room loads the unlocked row whose unlocked_cat_id matches the category id; null when none exists.
 */
data class LWCategoryFullData(
     @Embedded val catName: LWCategoryWithName,
     @Relation(
          parentColumn = "id",
          entityColumn = "unlocked_cat_id"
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
