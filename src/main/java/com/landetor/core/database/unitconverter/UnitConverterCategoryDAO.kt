package com.landetor.core.database.unitconverter

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName
import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity
import java.util.ArrayList

/**
 * Room DAO for unit converter categories, their localized names, units and unit names.
 */
@Dao
interface UnitConverterCategoryDAO {

    @Insert
    suspend fun insertAllCategories(categories: ArrayList<UnitConverterCategory>)

    @Insert
    suspend fun insertAllCategoryNames(categoryNames: ArrayList<UnitConverterCategoryName>)

    @Insert
    suspend fun insertAllUnits(units: ArrayList<UnitEntity>)

    @Insert
    suspend fun insertAllUnitNames(unit_names: ArrayList<UnitNameEntity>)

    @Query("DELETE FROM unit_converter_categories")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM unit_converter_categories_names")
    suspend fun deleteAllCategoryNames()

    @Query("DELETE FROM unit_names")
    suspend fun deleteAllUnitNames()

    @Query("DELETE FROM units")
    suspend fun deleteAllUnits()

    /**
     * One transaction, so either all four tables are cleared or none is if a delete fails.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllUnits()
        deleteAllUnitNames()
    }

    @Transaction
    suspend fun insertAllData(categories: ArrayList<UnitConverterCategory>,
                              categoryNames: ArrayList<UnitConverterCategoryName>,
                              units: ArrayList<UnitEntity>, unit_names: ArrayList<UnitNameEntity>) {
        insertAllCategories(categories)
        insertAllCategoryNames(categoryNames)
        insertAllUnits(units)
        insertAllUnitNames(unit_names)
    }

    /**
     * The LiveData emits null while no category has this id.
     */
    @Query("SELECT * FROM unit_converter_categories where id=:id LIMIT 1")
    fun getSingleCategoryById(id: String, languageCode: String): LiveData<UnitConverterCategory>


    /**
     * Units come back ordered by sorting_order, lowest first.
     */
    @Query("SELECT * FROM units WHERE categoryID =:catId ORDER BY sorting_order ASC")
    fun getAllUnitsByCatId(catId: String, languageCode: String): LiveData<List<UnitEntity>>

    /**
     * The WHERE on language drops categories that have no name row in that language, despite the
     * outer join.
     */
    @Transaction
    @Query("SELECT categories.id, category_names.catName, categories.image_url, categories.number_of_units,categories.category_color,categories.sorting_order FROM unit_converter_categories AS categories  LEFT OUTER JOIN unit_converter_categories_names AS category_names ON categories.id = category_names.catId WHERE category_names.language =:languageCode order by categories.sorting_order ASC")
    fun getAllCategories(languageCode: String): LiveData<List<UnitConverterCategory>>

    /**
     * LIKE matches against the category id, not the name. The caller adds any % wildcards to
     * query.
     */
    @Transaction
    @Query("SELECT categories.id,category_names.catName,categories.image_url,categories.number_of_units,categories.category_color,categories.sorting_order FROM unit_converter_categories as categories INNER JOIN unit_converter_categories_names as category_names ON categories.id = category_names.catId WHERE categories.id LIKE :query AND category_names.language =:languageCode")
    suspend fun searchCategoryNames(query: String, languageCode: String): List<UnitConverterCategory>

    @Transaction
    @Query("SELECT * FROM units WHERE units.id LIKE :query AND units.language =:languageCode")
    suspend fun searchUnitNames(query: String, languageCode: String): List<UnitEntity>

    /**
     * Returns an empty list when the id has no name in that language.
     */
    @Transaction
    @Query("SELECT categories.id,category_names.catName,categories.image_url,categories.number_of_units,categories.category_color,categories.sorting_order FROM unit_converter_categories as categories INNER JOIN unit_converter_categories_names as category_names ON categories.id = category_names.catId WHERE categories.id = :id AND category_names.language =:languageCode")
    suspend fun getCategoryById(id: String, languageCode: String): List<UnitConverterCategory>?

    @Transaction
    @Query("SELECT categories.id,category_names.catName,categories.image_url,categories.number_of_units,categories.category_color,categories.sorting_order FROM unit_converter_categories as categories INNER JOIN unit_converter_categories_names as category_names ON categories.id = category_names.catId WHERE categories.id = :languageCode")
    suspend fun getMPCategories(languageCode: String): List<UnitConverterCategory>?
    
    @Transaction
    @Query("SELECT unit_names.unit_name FROM unit_converter_categories_names as unit_names WHERE unit_names.language = 'en' and unit_names.catId =:id")
    fun getCategoryNameInEnglish(id: String): String

    @Transaction
    @Query("SELECT unit_names.unit_name FROM unit_converter_categories_names as unit_names WHERE unit_names.language = 'en' and unit_names.catId =:id")
    fun getCategoryNameInEnglishLiveData(id: String): LiveData<String?>

}
