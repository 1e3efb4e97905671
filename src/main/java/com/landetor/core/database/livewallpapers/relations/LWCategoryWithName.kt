package com.landetor.core.database.livewallpapers.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName

/**
 * Each category row pulls its name row by matching its id to cat_name_id; Room fills it during the
 * query.
 */
data class LWCategoryWithName(
      @Relation(
           parentColumn = "id",
           entityColumn = "cat_name_id"
      )
      val catName: LiveWallpaperCategoryName,
      @Embedded val category: LiveWallpaperCategory
)
