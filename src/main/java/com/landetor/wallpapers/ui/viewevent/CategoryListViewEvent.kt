package com.landetor.wallpapers.ui.viewevent

import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import viewmodels.CategoryEvent

/** A tap on a category row: the list screen opens that category's wallpapers. */
open class CategoryListViewEvent(categoryData: WallpaperFullCategoryData) : CategoryEvent.Navigate(categoryData)
