package com.landetor.wallpapers.ui.viewevent

import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData

/** A tap on a category row: the list screen opens that category's wallpapers. */
open class CategoryListViewEvent(val categoryData: WallpaperFullCategoryData)
