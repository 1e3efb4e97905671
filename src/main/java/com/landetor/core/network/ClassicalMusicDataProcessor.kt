/*
 * Downloads a classical music feed, decrypts it, parses it into categories with their songs, and
 * replaces the stored database contents with the result. fetchAndStoreData queues the request. A
 * successful response goes through decryptionHelper and then to parseData, which hands the parsed
 * items to storeDataInDatabase. That method fills three instance lists (categories, per-language
 * category names, songs), then deletes all data and inserts the lists through the repository. The
 * callback gets true only when parsing returned at least one item and the build, delete and insert
 * ran without an exception.
 */
package com.landetor.core.network

import android.content.Context
import android.content.res.Resources
import android.util.Log

import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.network.parser.classicalmusic.ClassicalMusicParser
import com.landetor.core.network.parser.classicalmusic.dataclasses.CategoryName
import com.landetor.core.network.parser.classicalmusic.dataclasses.ClassicalMusicBase

import app.prefs.AppPrefsConstants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import languages.LanguageList

import requests.DataRequest

class ClassicalMusicDataProcessor(
    val context: Context,
    val utils: AppPrefsConstants,
    val decryptionHelper: DecryptionHelper,
    val classicalMusicParser: ClassicalMusicParser,
    val classicalMusicRepository: ClassicalMusicRepository
) {
    /**
     * Created once per instance from the constructor's context and reused for every fetch.
     */
    var requestQueue: RequestQueue = Volley.newRequestQueue(context)
    /**
     * Read at construction. Category images are resized to a fifth of this width, so 1080 pixels
     * gives 216.
     */
    var screenWidth = Resources.getSystem().displayMetrics.widthPixels

    private var categoryList = ArrayList<SongCategory>()

    /**
     * Filled by setCategoryNames and by storeDataInDatabase, and rebuilt at the start of each
     * store, so overlapping stores on one instance share these lists.
     */
    private var categoryNamesList = ArrayList<SongCategoryName>()
    private var songsList = ArrayList<Song>()

    /**
     * Holds the English name of the most recent category passed to setCategoryNames.
     */
    var categoryNameInEnglish: String? = null


    fun fetchAndStoreData(dataUrl: String, dataProcessingFinished: (isSuccess: Boolean) -> Unit) {


        val request =
            DataRequest(dataUrl, { response ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Decryption, parsing and the database calls all run inside this Main context,
                    // so dataProcessingFinished is invoked on the main thread.
                    withContext(Dispatchers.Main) {
                        val encrypted = decryptionHelper.decrypt(response)
                        if (encrypted != null) {
                            parseData(encrypted, dataProcessingFinished)
                        } else {
                            dataProcessingFinished(false)
                        }
                    }
                }
            }, {
                // A network or request error reports failure without touching stored data.
                dataProcessingFinished(false)
            })


        requestQueue.add(request)
    }

    suspend fun parseData(
        encrypted: String,
        onDataFetchFinished: (isSuccess: Boolean) -> Unit
    ) {
        val parseResult = classicalMusicParser.parseData(encrypted)
        // An empty parse result counts as failure. Nothing is deleted, so earlier data stays in
        // place.
        if (parseResult.isNotEmpty()) {
            val storeDataResult = storeDataInDatabase(parseResult, encrypted)
            if (storeDataResult) {
                onDataFetchFinished(true)
            } else {
                onDataFetchFinished(false)
                Log.i("test_error_parser", "error2")
            }
        } else {
            Log.i("test_error_parser", "error3")
            onDataFetchFinished(false)
        }
    }


    /**
     * A null English name throws here. storeDataInDatabase catches it, and the whole store then
     * returns false before anything is deleted.
     */
    @Throws(Exception::class)
    fun setCategoryNames(categoryId: String, categoryName: CategoryName) {
        categoryNameInEnglish = categoryName.en
        val englishName = categoryNameInEnglish ?: throw (Exception("English name not defined in json!!!"))

        LanguageList.languages.filter { it.code != "en" }.forEach {
            // Maps the language code to the CategoryName field name, since "in" is a Kotlin
            // keyword and "zh-rTW" contains a hyphen. The saved row still uses the unmapped
            // it.code.
            val languageCode = when (it.code) {
                "in" -> "ind"
                "zh-rTW" -> "zh_rTW"
                else -> it.code
            }
            val field =
                try {
                    CategoryName::class.java.declaredFields
                        .firstOrNull { f -> f.name == languageCode }
                } catch (e: Exception) {
                    null
                }

            // A missing field or a null translation falls back to the English name, so every
            // language gets one row per category.
            val categoryNameData = if (field == null) {
                SongCategoryName(it.code, categoryId, englishName)
            } else {
                // Reflection reads the private backing field, so access must be enabled first.
                field.isAccessible = true

                // A field whose value is not a String throws here, which fails the whole store.
                val translation = field[categoryName] as String?
                if (translation != null)
                    SongCategoryName(it.code, categoryId, translation)
                else
                    SongCategoryName(it.code, categoryId, englishName)
            }

            categoryNamesList.add(
                categoryNameData
            )
        }

        val englishTranslation = SongCategoryName("en", categoryId, englishName)
        // Index 0 is the front of the whole list, not of this category's rows. After categories A
        // then B the order is B-en, A-en, A's other languages, B's other languages.
        categoryNamesList.add(0, englishTranslation)
    }

    suspend fun storeDataInDatabase(
        parseResult: ArrayList<ClassicalMusicBase>,
        encrypted: String
    ): Boolean {

        try {

            categoryList = ArrayList()
            categoryNamesList.clear()
            categoryNamesList = ArrayList()
            songsList = ArrayList()
            // Declared outside the loop, so a category without image_url reuses the previous
            // category's resized URL. The first category gets an empty string.
            var imageUrl = ""
            // serialNumber is never reset per category, so a song's sorting_order keeps counting
            // across categories: a second category's first song gets 4 if the first category had 3
            // songs.
            var serialNumber = 0
            parseResult.forEach {

                // Names are built before the category row, so a missing English name aborts before
                // this category adds anything.
                setCategoryNames(
                    it.internal_id, it.catname
                )

                Log.i("test_error_parser","pass 2 1")

                if (it.image_url != null) {
                    imageUrl = utils.resizeImageUrl(screenWidth / 5, it.image_url)
                }

                val categoryColor = if (it.primary_color != null) it.primary_color else ""

                val categoryImage = imageUrl


                val orderInRemoteDb = it.order
                val songCategoryPrimaryColor = it.primary_color

                Log.i("test_error_parser","pass 2 2")

                categoryList.add(
                    SongCategory(
                        id = it.internal_id,
                        image_url = categoryImage,
                        lock_type = it.lock_type_id,
                        number_of_songs = it.number_of_items,
                        category_color = songCategoryPrimaryColor,
                        sorting_order = orderInRemoteDb
                    )
                )

                // Each song falls back to its category's image when its own image_url is null or
                // empty.
                it.contents.forEach { content ->
                    serialNumber++

                    val itemImageUrl = content.image_url

                    songsList.add(
                        Song(
                            id = content.internal_id,
                            categoryId = it.internal_id,
                            name = content.name,
                            song_url = content.additional_fields.song_url,
                            image_url = if (!itemImageUrl.isNullOrEmpty()) {
                                itemImageUrl
                            } else
                                categoryImage,
                            licence = content.licence,
                            licence_url = content.licence_url,
                            author = content.author,
                            author_url = content.author_url,
                            bio = content.additional_fields.bio,
                            compositor = content.additional_fields.compositor,
                            sorting_order = serialNumber
                        )
                    )
                }
            }
            // Runs only after all three lists were built without error, so a bad item in the loop
            // leaves existing data untouched.
            classicalMusicRepository.deleteAllData()

            classicalMusicRepository.insertAllData(
                categoryList,
                categoryNamesList,
                songsList
            )

            return true
        } catch (e: Exception) {
            Log.i("test_error_parser", "error 2 error =$e")
            return false
        }

    }
}
