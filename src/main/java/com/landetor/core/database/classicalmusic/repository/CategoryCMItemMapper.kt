package com.landetor.core.database.classicalmusic.repository

import com.landetor.core.database.classicalmusic.relations.CategoryFullData
import com.landetor.core.ui.model.classicalmusic.data.CategoryCMItem
import mappers.CategoryListMapper

/** The category list mapping as a function, for `LiveData.map` (`app.data.UiLambda` kind 23). */
object CategoryCMItemMapper : (List<CategoryFullData>) -> List<CategoryCMItem> {
    /**
     * A fresh CategoryListMapper is made on each call, so this object keeps no state between
     * updates.
     */
    override fun invoke(list: List<CategoryFullData>): List<CategoryCMItem> = CategoryListMapper().map(list)
}
