/*
 * Serves unit converter data from the category DAO to the UI layer. Each read passes the query or
 * language to categoryDAO and turns the returned entities into CategoryUCItem or UnitUCItem
 * objects through a fresh mapper, except getCategoryById, which builds its item field by field.
 * The two LiveData readers apply the mapping to every emission of the DAO's LiveData, so observers
 * get UI items whenever the source updates. Writes, deletes and the English name lookup go
 * straight to the DAO with no mapping.
 */
package com.landetor.core.database.unitconverter.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import app.data.mapping.CategoryItemMapper
import app.data.mapping.UnitItemMapper

import com.landetor.core.database.unitconverter.UnitConverterCategoryDAO
import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName
import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity
import com.landetor.core.ui.model.unitconverter.data.CategoryUCItem
import com.landetor.core.ui.model.unitconverter.data.UnitUCItem

import logging.Logger

class UnitConverterRepository(val context: Context,
                              val categoryDAO: UnitConverterCategoryDAO){

    init {
        // Log repository creation
        Logger.tag(UnitConverterRepository::class.java.name)
        Logger.log()
    }

    /**
     * The match rules for query live in the DAO; this method only maps whatever rows it returns.
     */
    suspend fun searchUnitNames(query: String, language: String): ArrayList<UnitUCItem> {
        val unitMapper = UnitItemMapper()
        return unitMapper.mapToUiItems(categoryDAO.searchUnitNames(query, language))
    }

    suspend fun SearchCategoryNames(query: String, language: String): List<CategoryUCItem> {
        val mapper = CategoryItemMapper()
        return mapper.mapToUiItems(categoryDAO.searchCategoryNames(query, language))
    }

    suspend fun getMPCategories(language: String):
            List<CategoryUCItem?> {
        val mapper = CategoryItemMapper()
        return mapper.mapToUiItems(categoryDAO.getMPCategories(language))
    }

    suspend fun getAllCategories(language: String): LiveData<List<CategoryUCItem>> {
        // map runs the conversion on each new list the DAO emits, building a new
        // CategoryItemMapper every time.
        return categoryDAO.getAllCategories(language).map { categories -> CategoryItemMapper().mapToUiItems(categories) }
    }

    suspend fun getAllUnitsByCatId(categoryID: String, language: String): LiveData<List<UnitUCItem>> {
        // The DAO takes language before categoryID, the reverse of this method's parameters, so
        // this argument order must be kept.
        return categoryDAO.getAllUnitsByCatId(language, categoryID).map { units -> UnitItemMapper().mapToUiItems(units) }
    }

    /**
     * The CategoryUCItem arguments are named: count, sorting order, id, image, color, then name.
     */
    suspend fun getCategoryById(categoryID: String, language: String): CategoryUCItem {
        // Every field comes from the category row except name, which is taken from the joined name
        // row and turned into a string.
        val categoryFullData = categoryDAO.getCategoryById(categoryID, language)
        return CategoryUCItem(
            number_of_units = categoryFullData.category.number_of_units,
            sorting_order = categoryFullData.category.sorting_order,
            id = categoryFullData.category.id,
            image_url = categoryFullData.category.image_url,
            category_color = categoryFullData.category.category_color,
            name = categoryFullData.catName.catName.toString()
        )
    }
    suspend fun deleteAllData(){
        categoryDAO.deleteAllData()
    }
    suspend fun insertAllData(categoryData: ArrayList<UnitConverterCategory>,
                      categoryNameData: ArrayList<UnitConverterCategoryName>,
                      units: ArrayList<UnitEntity>,
                      unitsName: ArrayList<UnitNameEntity>){
        categoryDAO.insertAllData(categoryData, categoryNameData, units, unitsName)
    }

    suspend fun getCategoryNameInEnglish(catName: String): String? {
        return categoryDAO.getCategoryNameInEnglish(catName)
    }
}
