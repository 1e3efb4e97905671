package com.landetor.core.database.livewallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName

/**
 * Each category row pulls its name row by matching cat_name_id to unique_cat_name_id; Room fills
 * it during the query.
 */
data class LWCategoryWithName(
      @Relation(
           parentColumn = "cat_name_id",
           entityColumn = "unique_cat_name_id"
      )
      val catName: LiveWallpaperCategoryName,
      @Embedded val category: LiveWallpaperCategory
)
