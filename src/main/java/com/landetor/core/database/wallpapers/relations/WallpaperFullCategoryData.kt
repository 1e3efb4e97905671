package com.landetor.core.database.wallpapers.relations

import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName

data class WallpaperFullCategoryData(
    val catName: WallpaperCategoryName,
    val category: WallpaperCategory
) : Comparable<WallpaperFullCategoryData> {
    override fun compareTo(other: WallpaperFullCategoryData): Int {
        // Equal sorting_order returns 0, so a stable sort keeps ties in their original order.
        return category.sorting_order.compareTo(other.category.sorting_order)
    }

}
