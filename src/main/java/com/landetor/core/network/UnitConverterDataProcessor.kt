/*
 * Loads a bundled unit-conversion JSON asset, turns it into category records through
 * UnitConverterParser, flattens them into four lists (categories, localized category names, units,
 * localized unit names) and replaces the repository's contents with them. fetchAndStoreData reads
 * the asset and hands the text to parseData. parseData calls storeDataInDatabase, which resets the
 * shared lists and then has setCategoryNames and setUnitNames append to them. The caller learns
 * the outcome only through the Boolean callback.
 */
package com.landetor.core.network

import android.content.Context
import android.content.res.Resources
import android.util.Log

import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName
import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity
import com.landetor.core.database.unitconverter.repository.UnitConverterRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.network.parser.unitconverter.UnitConverterParser
import com.landetor.core.network.parser.unitconverter.dataclasses.CatName
import com.landetor.core.network.parser.unitconverter.dataclasses.UnitConverterBase
import com.landetor.core.network.parser.unitconverter.dataclasses.UnitName

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.prefs.AppPrefsConstants

import languages.LanguageList

import java.lang.reflect.Field

class UnitConverterDataProcessor(
    val context: Context,
    val utils: AppPrefsConstants,
    val decryptionHelper: DecryptionHelper,
    val unitConverterParser: UnitConverterParser,
    val unitConverterRepository: UnitConverterRepository
) {

    /**
     * System display width in pixels, read once at construction; a fifth of it is the size passed
     * to resizeImageUrl for each category image.
     */
    var screenWidth = Resources.getSystem().displayMetrics.widthPixels

    /**
     * These four lists are shared between storeDataInDatabase and the two name setters, and are
     * rebuilt at the start of every store run so repeated runs do not accumulate rows.
     */
    private var categoryList: ArrayList<UnitConverterCategory> = arrayListOf()
    private var categoryNamesList: ArrayList<UnitConverterCategoryName> = arrayListOf()
    private var unitsList: ArrayList<UnitEntity> = arrayListOf()
    private var unitNamesList: ArrayList<UnitNameEntity> = arrayListOf()

    /**
     * Holds the English name of the most recently processed category; it is overwritten on every
     * setCategoryNames call.
     */
    var categoryNameInEnglish: String? = null
    var unitNameInEnglish: String? = null

    /**
     * The asset is read on the calling thread before the coroutine starts; parsing and storing
     * then run on the Main dispatcher. A missing or unreadable asset reports false.
     */
    fun fetchAndStoreData(dataProcessingFinished: (Boolean) -> Unit) {

        val jsonString = getJsonStringFromAsset("unitconverter/unit_conversions.json")

        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                if (jsonString != null) parseData(jsonString, dataProcessingFinished)
                else dataProcessingFinished(false)
            }
        }
    }

    /**
     * Returns the whole file as text, or null on any exception such as a missing asset; use closes
     * the reader either way.
     */
    fun getJsonStringFromAsset(fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use {
                it.readText()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null or empty parse result reports false without touching the database; otherwise the
     * callback gets storeDataInDatabase's result.
     */
    suspend fun parseData(jsonString: String, dataProcessingFinished: (Boolean) -> Unit) {
        Log.i("unit_converter_data_tag", "parseData fired")
        val dataList = unitConverterParser.parseUnitConverterData(jsonString)
        if (dataList.isNullOrEmpty()) {
            Log.i("unit_converter_data_tag", "dataProcessingFinished error")
            dataProcessingFinished(false)
            return
        }
        val response = storeDataInDatabase(dataList)
        if (response) dataProcessingFinished(true)
        else dataProcessingFinished(false)
    }

    /**
     * Adds one name row per language: the CatName field whose name matches the language code,
     * falling back to the English name when no field matches or its value is null. A null English
     * name throws before anything is added.
     */
    @Throws(Exception::class)
    fun setCategoryNames(categoryId: String, categoryName: CatName) {
        categoryNameInEnglish = categoryName.en
        val catNameEn = categoryNameInEnglish ?: throw Exception("English name not defined in json!!!")
        LanguageList.languages.forEach {
            if (it.code == "en") return@forEach
            // Some language codes are spelled differently as field names of CatName
            var languageCode = it.code
            // Only the field lookup uses the adjusted name; the stored row keeps the original
            // code, e.g. "in".
            if (languageCode == "in") languageCode = "ind"
            else if (languageCode == "zh-rTW") languageCode = "zh_rTW"
            val ccnameClass = CatName::class.java
            var localeField: Field? = null
            try {
                // first throws when no field matches; the catch leaves localeField null, which
                // selects the English fallback below.
                localeField = ccnameClass.declaredFields.first {
                    it.name == languageCode
                }
            } catch (_: Exception) { }
            if (localeField == null) {
                categoryNamesList.add(UnitConverterCategoryName(it.code, categoryId, catNameEn))
                return@forEach
            }
            // Kotlin property backing fields are private, so access must be enabled before get.
            localeField.isAccessible = true
            val returnedValue = localeField.get(categoryName) as String?
            if (returnedValue == null) categoryNamesList.add(UnitConverterCategoryName(it.code, categoryId, catNameEn))
            else categoryNamesList.add(UnitConverterCategoryName(it.code, categoryId, returnedValue))
        }
        // Index 0 is the front of the whole shared list, so each later category's English row goes
        // before all earlier rows; rows are not grouped per category.
        categoryNamesList.add(0, UnitConverterCategoryName("en", categoryId, catNameEn))
    }

    /**
     * Same lookup and fallback as setCategoryNames, applied to UnitName, with the category id
     * stored on each row.
     */
    @Throws(Exception::class)
    fun setUnitNames(unitId: String, catId: String, unitName: UnitName) {
        unitNameInEnglish = unitName.en
        val unitNameEn = unitNameInEnglish ?: throw Exception("English name not defined in json for unit!!!")
        LanguageList.languages.forEach {
            if (it.code == "en") return@forEach
            // Some language codes are spelled differently as field names of UnitName
            var languageCode = it.code
            if (languageCode == "in") languageCode = "ind"
            else if (languageCode == "zh-rTW") languageCode = "zh_rTW"
            val ccnameClass = UnitName::class.java
            var localeField: Field? = null
            try {
                localeField = ccnameClass.declaredFields.first {
                    it.name == languageCode
                }
            } catch (_: Exception) { }
            if (localeField == null) {
                unitNamesList.add(UnitNameEntity(it.code, unitId, unitNameEn, catId))
                return@forEach
            }
            localeField.isAccessible = true
            val returnedValue = localeField.get(unitName) as String?
            if (returnedValue == null) unitNamesList.add(UnitNameEntity(it.code, unitId, unitNameEn, catId))
            else unitNamesList.add(UnitNameEntity(it.code, unitId, returnedValue, catId))
        }
        unitNamesList.add(0, UnitNameEntity("en", unitId, unitNameEn, catId))
    }

    /**
     * categoryId is 1-based per category, while unitGlobalId runs across all categories. Example:
     * categories with 3 and 2 units get ids 1 and 2, and their units get sorting_order 0–2 and
     * 3–4.
     */
    suspend fun storeDataInDatabase(list: ArrayList<UnitConverterBase>): Boolean {
        try {
            var categoryId = 0
            var unitGlobalId = 0
            categoryList = arrayListOf()
            categoryNamesList.clear()
            categoryNamesList = arrayListOf()
            unitsList = arrayListOf()
            unitNamesList = arrayListOf()
            list.forEach { ccData ->
                val internalId = ccData.internal_id
                categoryId++
                setCategoryNames(internalId, ccData.catname)
                // The literal string "null" gives an empty URL. Otherwise, on a 1080-pixel-wide
                // screen, the URL is resized for 216 pixels.
                val imageUrl = if (ccData.image_url == "null") "" else utils.resizeImageUrl(screenWidth / 5, ccData.image_url)
                val convCategory = UnitConverterCategory(internalId, imageUrl, ccData.number_of_items, ccData.primary_color, categoryId)

                categoryList.add(convCategory)
                ccData.contents.forEach { content ->
                    val unitEntity = UnitEntity(
                        id = content.internal_id,
                        categoryID = internalId,
                        unit_sign = content.unit_sign,
                        primary_unit = content.primary_unit,
                        sorting_order = unitGlobalId
                    )
                    unitsList.add(unitEntity)
                    unitGlobalId++
                    setUnitNames(content.internal_id, internalId, content.name)
                }
            }

            Log.v("lww_tag", "categoryNamesList size -> ${categoryNamesList.size}")
            // All lists are built before this point, so a missing English name throws before the
            // old data is deleted.
            unitConverterRepository.deleteAllData()
            unitConverterRepository.insertAllData(categoryList, categoryNamesList, unitsList, unitNamesList)
        }
        catch (e: Exception) {
            // Any exception, from the name setters or the repository, is reported to the caller as
            // false.
            Log.e("lw_tag", "storein db failed $e")
            return false
        }
        return true
    }
}
