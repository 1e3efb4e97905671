package com.landetor.core.database.wallpapers.relations

import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName

data class WallpaperFullCategoryData(
    val catName: WallpaperCategoryName,
    val category: WallpaperCategory
) : Comparable<WallpaperFullCategoryData> {
    override fun compareTo(other: WallpaperFullCategoryData): Int {
        // Never returns 0, even for equal sorting_order or when compared with itself; two items
        // with equal sorting_order each report themselves as greater, so their relative order
        // after sorting is not fixed.
        return if (category.sorting_order >= other.category.sorting_order) 1 else -1
    }

}
