/*
 * Room DAO for the unit converter's four tables: categories, their per-language names, units and
 * per-language unit names. insertAllData loads all four tables and deleteAllData wipes them, each
 * in one transaction. Reads start from a name table, keep only rows in the requested language or
 * 'en', and return them wrapped in the relation classes. The @Transaction on those queries keeps
 * each read consistent. LiveData variants re-emit when the tables change, and suspend variants
 * return once.
 */
package com.landetor.core.database.unitconverter

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName
import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity
import com.landetor.core.database.unitconverter.relations.UnitConverterCategoryFullData
import com.landetor.core.database.unitconverter.relations.UnitConverterUnitFullData
import java.util.ArrayList

@Dao
interface UnitConverterCategoryDAO {

    /**
     * IGNORE skips any row whose primary key already exists, so re-inserting a category with the
     * same id keeps the old row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(categories: ArrayList<UnitConverterCategory>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(categoryNames: ArrayList<UnitConverterCategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllUnits(units: ArrayList<UnitEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllUnitNames(unit_names: ArrayList<UnitNameEntity>)

    @Query("DELETE FROM CATEGORY_TABLE")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES")
    suspend fun deleteAllCategoryNames()

    @Query("DELETE FROM UNIT_NAMES_TABLE")
    suspend fun deleteAllUnitNames()

    @Query("DELETE FROM UNITS_TABLE")
    suspend fun deleteAllUnits()

    /**
     * The four deletes share one transaction, so a failure in any of them rolls back all four.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllUnits()
        deleteAllUnitNames()
    }

    /**
     * All four inserts commit together, so observers see either none of the new data or all of it.
     */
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
     * The LiveData emits null while no category has a name row in that language or 'en'.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catId = :id AND language IN (:languageCode,'en')")
    fun getSingleCategoryById(id: String, languageCode: String): LiveData<UnitConverterCategoryFullData>


    /**
     * The unit names of the category in one language (languageCode or 'en'), each with its unit.
     */
    @Transaction
    @Query("SELECT * FROM UNIT_NAMES_TABLE where catId = :catId and language in (SELECT language from UNIT_NAMES_TABLE where language in(:languageCode, 'en')  ORDER BY name_id DESC LIMIT 1)")
    fun getAllUnitsByCatId(languageCode: String, catId: String): LiveData<List<UnitConverterUnitFullData>>

    /**
     * One name row per category, all in one language: languageCode or 'en'.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:languageCode, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    fun getAllCategories(languageCode: String): LiveData<List<UnitConverterCategoryFullData>>

    /**
     * LIKE matches against the category name; query is wrapped in % wildcards.
     */
    @Transaction
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || :query || '%' and language in(:languageCode, 'en') ORDER BY ID DESC) GROUP BY catId")
    suspend fun searchCategoryNames(query: String, languageCode: String): List<UnitConverterCategoryFullData>

    /**
     * The inner query sorts matches by name_id descending. The outer GROUP BY keeps one row per
     * unit_id, so a unit matched in both languages appears once.
     */
    @Transaction
    @Query("SELECT * FROM (SELECT * FROM UNIT_NAMES_TABLE WHERE unit_name LIKE '%' || :query || '%' and language in(:languageCode, 'en') ORDER BY name_id DESC) GROUP BY unit_id")
    suspend fun searchUnitNames(query: String, languageCode: String): List<UnitConverterUnitFullData>

    /**
     * Returns null when the id has no name in that language or in 'en'.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catId = :id AND language IN (:languageCode,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(id: String, languageCode: String): UnitConverterCategoryFullData

    /**
     * Same query as getAllCategories, returned once as a list. The language used is the one on the
     * highest-ID row among languageCode and 'en'. For example, if English names got ids 1-10 and
     * German names got 11-20, a call with 'de' returns German names, and categories with no 'de'
     * row drop out.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:languageCode, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    suspend fun getMPCategories(languageCode: String): List<UnitConverterCategoryFullData>
    
    /**
     * Neither suspend nor LiveData, so it blocks the calling thread. It returns null when the
     * category has no 'en' row.
     */
    @Transaction
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :id and language = 'en'")
    fun getCategoryNameInEnglish(id: String): String?

    @Transaction
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :id and language = 'en'")
    fun getCategoryNameInEnglishLiveData(id: String): LiveData<String?>

}
