/*
 * Downloads an encrypted call-screen catalogue with Volley, decrypts it, parses it into
 * CallScreenBase categories and rebuilds the database from them. The result goes to a Boolean
 * callback: true only when parsing yields at least one category and storing succeeds, false on a
 * network error, a null decryption result, an empty parse or an exception while storing.
 * storeDataInDatabase resets the three entity lists first, then setCategoryNames appends to
 * categoryNamesList for each category, so setCategoryNames relies on that reset having happened.
 */
package com.landetor.core.network

import android.content.Context
import android.content.res.Resources
import app.prefs.AppPrefsConstants
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.database.callscreen.entity.CallScreen
import com.landetor.core.database.callscreen.entity.CallScreenCategory
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.network.parser.callscreen.CallScreenParser
import com.landetor.core.network.parser.callscreen.dataclasses.CallScreenBase
import com.landetor.core.network.parser.callscreen.dataclasses.CategoryName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import languages.LanguageList
import requests.DataRequest
import kotlin.random.Random

class CallScreenDataProcessor(
    val context: Context,
    val utils: AppPrefsConstants,
    val decryptionHelper: DecryptionHelper,
    val callScreenParser: CallScreenParser,
    val callScreenRepository: CallScreenRepository,
) {
    /**
     * Built once in init and reused for every fetchAndStoreData call.
     */
    var requestQueue: RequestQueue
    var screenWidth: Int
    /**
     * Overwritten on each setCategoryNames call, so after storing it holds the last category's
     * English name.
     */
    var categoryNameInEnglish: String? = null
    private var categoryList = arrayListOf<CallScreenCategory>()
    private var categoryNamesList = arrayListOf<CallScreenCategoryName>()
    private var callScreenList = arrayListOf<CallScreen>()

    init {
        requestQueue = Volley.newRequestQueue(context)
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
    }

    fun fetchAndStoreData(dataUrl: String, dataProcessingFinished: (Boolean) -> Unit) {
        val jsonRequest = DataRequest(
            dataUrl,
            { encryptedData ->
                CoroutineScope(
                    Dispatchers.IO
                ).launch { withContext(Dispatchers.Main) {
                    // A null from decrypt skips parsing and reports false.
                    decryptionHelper.decrypt(encryptedData)?.let {decryptedData ->
                        parseData(decryptedData, dataProcessingFinished)

                    } ?: run {
                        dataProcessingFinished(false)
                    }
                }
                }
            },
            {
                // The Volley error listener, which reports false without touching the database.
                dataProcessingFinished(false)
            }
        )
        requestQueue.add(jsonRequest)
    }

    private val numOfFakeNumbers = 20

    /**
     * Builds exactly numOfFakeNumbers strings shaped "202-555-dddd", each d a random digit 0 to 9,
     * for example "202-555-0417". Duplicates are possible.
     */
    private fun generateFakePhoneNumbersList(): List<String> {
        val fakePhoneNumbersList = arrayListOf<String>()
        while (fakePhoneNumbersList.size < numOfFakeNumbers) {
            val areaCode= "202"
            val midSeries = "555"
            val endSeries = "" + Random.nextInt(10) + Random.nextInt(10) + Random.nextInt(10) + Random.nextInt(10)
            val generatedNumber = "$areaCode-$midSeries-$endSeries"
            fakePhoneNumbersList.add(generatedNumber)
        }
        return fakePhoneNumbersList
    }

    /**
     * A null or empty parse result reports false and leaves the stored data as it was.
     */
    suspend fun parseData(jsonData: String, dataProcessingFinished: (Boolean) -> Unit) {
        val dataList = callScreenParser.parseData(jsonData)
        if (dataList.isNullOrEmpty()) {
            dataProcessingFinished(false)
            return
        }
        val isDatabaseUpdated = storeDataInDatabase(dataList, jsonData)
        if (isDatabaseUpdated) {
            dataProcessingFinished(true)
        } else {
            dataProcessingFinished(false)
        }
    }

    @Throws(Exception::class)
    fun setCategoryNames(categoryNameId: String, categoryName: CategoryName) {
        categoryNameInEnglish = categoryName.en
        val nameInEnglish = categoryNameInEnglish ?: throw Exception("English name not defined in json!!!")
        LanguageList.languages.forEach {
            // CategoryName field names differ from some language codes
            val languageCode = when (it.code) {
                "en" -> {
                    return@forEach
                }
                "in" -> {
                    "ind"
                }
                "zh-rTW" -> {
                    "zh_rTW"
                }
                else -> {
                    it.code
                }
            }
            // first throws when no field has that name; the catch turns that into null, so the
            // English fallback is used.
            val categoryField = try { CategoryName::class.java.declaredFields.first { it.name == languageCode } } catch (ex: Exception) { null }
            val newCategoryNameEntity = categoryField?.let { field ->
                field.isAccessible = true
                val categoryNameTranslation = field.get(categoryName) as String?
                categoryNameTranslation?.let { translation ->
                    CallScreenCategoryName(
                        it.code,
                        categoryNameId,
                        translation
                    )
                } ?: CallScreenCategoryName(
                    it.code,
                    categoryNameId,
                    nameInEnglish
                )
            } ?: CallScreenCategoryName(
                it.code,
                categoryNameId,
                nameInEnglish
            )
            categoryNamesList.add(newCategoryNameEntity)
        }
        categoryNamesList.add(0, CallScreenCategoryName(
            "en",
            categoryNameId,
            nameInEnglish
        ))
    }



    /**
     * Flattens categories and their contents into entities, then replaces all stored data. Any
     * exception, including one from setCategoryNames or the repository, returns false.
     */
    suspend fun storeDataInDatabase(dataList: ArrayList<CallScreenBase>, jsonResponse: String): Boolean {
        try {
            var categoryCounter = 0
            var randomPicNameIndex = 0
            var screenCounter = 0

            // onesTimeFakeNames Arrays
            val onesTimeFakeNames = context.resources.getStringArray(R.array.cs_fake_names_array)
            val randomPicNames = context.resources.getStringArray(R.array.cs_fake_names_images)
            val fakePhoneNumbersList = generateFakePhoneNumbersList()

            // Fresh lists so each run stores only this response's entities.
            categoryList = arrayListOf<CallScreenCategory>()
            categoryNamesList.clear()
            categoryNamesList = arrayListOf<CallScreenCategoryName>()
            callScreenList = arrayListOf<CallScreen>()
            // Declared outside the loop: a category without image_url or primary_color keeps the
            // previous category's value, and the first category falls back to these initial
            // values.
            var imageUrl = ""
            var primaryColor = "#FFFFFFFF"
            dataList.forEach {
                // One-based position of the category in the response, stored as its order.
                categoryCounter++
                val categoryId = it.internal_id
                setCategoryNames(categoryId, it.catname)

                it.image_url?.let {
                    val urlFileName = it
                    // One fifth of the screen width, for example 1080 pixels gives 216.
                    val widthPartition = screenWidth / 5
                    imageUrl = utils.resizeImageUrl(widthPartition, urlFileName)
                }

                it.primary_color?.let {
                    primaryColor = it
                }

                categoryList += CallScreenCategory(
                    it.internal_id,
                    imageUrl,
                    it.lock_type_id,
                    it.number_of_items,
                    primaryColor,
                    categoryCounter
                )

                it.contents.forEach { callScreen ->
                    screenCounter++

                    if (randomPicNameIndex > onesTimeFakeNames.size - 1) {
                        randomPicNameIndex = 0
                    }
                    // The picture name and fake name share one index, while the phone number is
                    // drawn at random from the generated list.
                    callScreenList += CallScreen(
                        callScreen.internal_id,
                        it.internal_id,
                        callScreen.name,
                        callScreen.image_url,
                        callScreen.additional_fields.video_url,
                        callScreen.additional_fields.frame_mask_url,
                        callScreen.licence,
                        callScreen.licence_url,
                        callScreen.author,
                        callScreen.author_url,
                        screenCounter,
                        callScreen.additional_fields.accept_icon_url,
                        callScreen.additional_fields.decline_icon_url,
                        callScreen.additional_fields.frame_icon_url,
                        randomPicNames[randomPicNameIndex],
                        onesTimeFakeNames[randomPicNameIndex],
                        fakePhoneNumbersList[Random.nextInt(fakePhoneNumbersList.size)]
                    )
                    randomPicNameIndex++
                }
            }
            // Old rows are deleted before the new lists are inserted.
            callScreenRepository.deleteAllData()
            callScreenRepository.insertAllData(categoryList, categoryNamesList, callScreenList)
            return true
        } catch (ex: Exception) {
            return false
        }
    }
}
