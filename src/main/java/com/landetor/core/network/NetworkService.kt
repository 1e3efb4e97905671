/*
 * Downloads an encrypted ringtones feed and an encrypted wallpapers feed through one Volley
 * request queue, decrypts each response and parses its JSON into category, category-name and item
 * entity lists. It then replaces the matching repository's contents with those lists. Control
 * passes from a fetch method to a Volley listener, then to the response handler, the parser and
 * the insert method. The caller's callback is the only result: it gets true only after the
 * repository insert succeeds, and false on a network error, a null decryption, any parse exception
 * or a database exception. While parsing, the first category id is stored in shared preferences,
 * and for ringtones the analytics logger's event queue is rebuilt.
 */
package com.landetor.core.network

import android.content.Context
import android.content.res.Resources
import app.events.AnalyticsLogger
import app.prefs.AppPrefsConstants
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.decryption.DecryptionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import requests.DataRequest

/**
 * Holds the repositories, preference helper, decryption helper and analytics logger that the parse
 * and insert steps use. Every public fetch reports back only through its callback.
 */
class NetworkService(
    val context: Context,
    val ringtonesRepository: RingtonesRepository,
    val wallpapersRepository: WallpapersRepository,
    val liveWallpaperRepository: LiveWallpaperRepository,
    val utils : AppPrefsConstants,
    val decryptionHelper: DecryptionHelper,
    val appEventsHelper: AnalyticsLogger
) {

    companion object {
        /** Feed locations; tests and runs point them at a local server. */
        @JvmStatic var ringtonesUrl = "https://media-one.example/ringtones.txt"
        @JvmStatic var wallpapersUrl = "https://media-two.example/wallpapers.txt"
    }

    /**
     * Created once in init and shared by both fetch methods, so ringtone and wallpaper requests go
     * through the same queue.
     */
    var requestQueue: RequestQueue
    /**
     * Width in pixels that all image sizes are derived from. For a width of 1080, category and
     * ringtone images are sized to 216, small wallpapers to 540 and large wallpapers to 1080.
     */
    var screenWidth: Int

    init {
        Logger.tag(NetworkService::class.simpleName)
        requestQueue = Volley.newRequestQueue(context)
        // Read once at construction from the system display metrics, so a later change in width
        // does not alter the sizes used by the parsers.
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        Logger.debug()
    }

    /**
     * Only enqueues the request and returns at once. The callback runs later, from either the
     * response path or the error path.
     */
    fun fetchAndStoreRingtonesData(dataProcessingFinished: (Boolean) -> Unit) {
        val responseListener = Response.Listener<String> { response ->
            handleRingtonesResponse(dataProcessingFinished, response)
        }

        val errorListener = Response.ErrorListener { error ->
            handleRingtonesError(dataProcessingFinished, error)
        }

        // The companion URL is read at call time, so changing ringtonesUrl affects only requests
        // made after the change.
        val ringtoneUrl = ringtonesUrl
        val stringRequest = DataRequest(ringtoneUrl, responseListener, errorListener)
        requestQueue.add(stringRequest)
    }

    fun fetchAndStoreWallpapersData(dataProcessingFinished: (Boolean) -> Unit) {
        val responseListener = Response.Listener<String> { response ->
            handleWallpapersResponse(dataProcessingFinished, response)
        }

        val errorListener = Response.ErrorListener { error ->
            handleWallpapersError(dataProcessingFinished, error)
        }

        val wallpaperUrl = wallpapersUrl
        val stringRequest = DataRequest(wallpaperUrl, responseListener, errorListener)
        requestQueue.add(stringRequest)
    }

    /**
     * The work is launched on IO but immediately switched to Main, so decryption, parsing and the
     * callback all run on the main dispatcher.
     */
    private fun handleRingtonesResponse(
        dataProcessingFinished: (Boolean) -> Unit,
        response: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                Logger.info()
                val decryptedResponse = decryptionHelper.decrypt(response)
                // A null result from decryption skips parsing entirely and reports false, so the
                // database is left as it was.
                if(decryptedResponse != null) {
                    parseRingtonesData(decryptedResponse, dataProcessingFinished)
                } else {
                    Logger.info()
                    dataProcessingFinished(false)
                }
            }
        }
    }

    /**
     * The error details are not passed on; the caller only learns that the fetch failed.
     */
    private fun handleRingtonesError(dataProcessingFinished: (Boolean) -> Unit, error: VolleyError) {
        dataProcessingFinished(false)
    }

    private fun handleWallpapersResponse(
        dataProcessingFinished: (Boolean) -> Unit,
        response: String
    ) {
        Logger.info()
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                val decryptedResponse = decryptionHelper.decrypt(response)
                if(decryptedResponse != null) {
                    parseWallpaperData(decryptedResponse, dataProcessingFinished)
                } else {
                    dataProcessingFinished(false)
                }
            }
        }
    }

    private fun handleWallpapersError(dataProcessingFinished: (Boolean) -> Unit, error: VolleyError) {
        Logger.info()
        dataProcessingFinished(false)
    }

    /**
     * Builds all three lists before anything touches the database. Any exception, such as a
     * missing key, a wrong type or a category without an English name, rejects the whole feed with
     * false. contentIndex runs across all categories: with two categories of 3 and 2 items, the
     * wallpapers get 1, 2, 3, then 4, 5.
     */
    private suspend fun parseWallpaperData(response: String, dataProcessingFinished: (Boolean) -> Unit) {
        val categoryList = ArrayList<WallpaperCategory>()
        val categoryNamesList = ArrayList<WallpaperCategoryName>()
        val wallpaperList = ArrayList<Wallpaper>()

        try {
            val jsonArray = JSONArray(response)
            var contentIndex = 0
            for (index in 0..<jsonArray.length()) {
                val catJsonObject = jsonArray.getJSONObject(index)

                // Extract and parse category attributes
                val id = catJsonObject.getString("internal_id")
                val imageRemoteUrl = catJsonObject.getString("image_url")
                // Category images are sized to a fifth of the screen width, so 1080 gives 216.
                val imageUrl = utils.resizeImageUrl(screenWidth / 5, imageRemoteUrl)
                // When lock_type_id is absent, the lock type defaults to 1.
                val lockType = if (catJsonObject.has("lock_type_id")) catJsonObject.getInt("lock_type_id") else 1
                // The first category's id is stored as soon as it is read, before the rest of the
                // feed is parsed. If a later entry fails, the stored id remains even though
                // nothing is inserted.
                if (index == 0) {
                    utils.prefsManager.sharedPreferences.edit().putString(utils.singleWallpapersCatIdKey, id).apply()
                }
                val numItem = catJsonObject.getInt("number_of_items")
                val primaryColor = catJsonObject.getString("primary_color")
                val order = catJsonObject.getInt("order")

                // Create and add a new Category object to the list
                categoryList.add(WallpaperCategory(
                    id,
                    imageUrl,
                    lockType,
                    numItem,
                    primaryColor,
                    order
                ))

                // Parse category names for different languages
                val catNamesJsonObject = catJsonObject.getJSONObject("catname")
                // Each category's English name is held back and inserted at the front of the
                // shared list. For categories A with en and fr, then B with en and de, the list
                // ends as B.en, A.en, A.fr, B.de.
                var englishCatname: WallpaperCategoryName? = null
                val keys = catNamesJsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = catNamesJsonObject.getString(key)
                    val catName = WallpaperCategoryName(key, id, value)
                    if (key == "en") {
                        englishCatname = catName
                    } else {
                        categoryNamesList.add(catName)
                    }
                }

                // Ensure English category name is present
                if (englishCatname != null) {
                    categoryNamesList.add(0, englishCatname)
                } else {
                    // This exception is caught by the handler below, so a single category without
                    // "en" causes the whole feed to report false.
                    throw Exception("English name not defined in json!!!")
                }

                // Parse and add wallpapers for the category
                val contentsJsonArray = catJsonObject.getJSONArray("contents")
                // Declared outside the loop but assigned in both branches, so each wallpaper gets
                // its own values.
                var wallpaperSmallImageUrl: String
                var wallpaperLargeImageUrl: String
                for (j in 0..<contentsJsonArray.length()) {
                    contentIndex++
                    val jsonObject = contentsJsonArray.getJSONObject(j)
                    val wallpaperId = jsonObject.getString("internal_id")
                    val name = jsonObject.getString("name")
                    // A wallpaper without image_url is still stored, with empty strings for both
                    // image URLs.
                    if (jsonObject.has("image_url")) {
                        val wallpaperImageUrl = jsonObject.getString("image_url")
                        // For a width of 1080, the small image is requested at 540 and the large
                        // one at 1080.
                        wallpaperSmallImageUrl = utils.resizeImageUrl(screenWidth / 2, wallpaperImageUrl)
                        wallpaperLargeImageUrl = utils.resizeImageUrl(screenWidth, wallpaperImageUrl)
                    } else {
                        wallpaperSmallImageUrl = ""
                        wallpaperLargeImageUrl = ""
                    }
                    val licence = jsonObject.getString("licence")
                    val licenceUrl = jsonObject.getString("licence_url")
                    val author = jsonObject.getString("author")
                    val authorUrl = jsonObject.getString("author_url")

                    // Create and add a new Wallpaper object to the list
                    wallpaperList.add(
                        Wallpaper(
                            wallpaperId,
                            id, // Category ID
                            name,
                            wallpaperSmallImageUrl,
                            wallpaperLargeImageUrl,
                            licence,
                            licenceUrl,
                            author,
                            authorUrl,
                            contentIndex
                        )
                    )
                }
            }
        } catch (jsonException: Exception) {
            jsonException.message
            Logger.warn()
            // Returning here means no insert runs, so the previously stored wallpapers stay in
            // place.
            dataProcessingFinished(false)
            return
        }

        // The insert runs in a new coroutine on Main, so this function returns before the database
        // work finishes. The callback is invoked later by the insert method.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                // After parsing data, insert it into the database
                insertAllWallpapersDataInDatabase(
                    categoryList,
                    categoryNamesList,
                    wallpaperList,
                    dataProcessingFinished
                )
            }
        }
    }

    /**
     * Same flow as the wallpaper parser, plus ringtone-specific fields. The event queue is
     * replaced with an empty list before parsing. If parsing fails partway, the queue keeps the
     * ids added from the entries parsed before the failure.
     */
    private suspend fun parseRingtonesData(response: String, dataProcessingFinished: (Boolean) -> Unit) {
        appEventsHelper.eventQueue = ArrayList()
        val categoryList = ArrayList<Category>()
        val categoryNamesList = ArrayList<CategoryName>()
        val ringtonesList = ArrayList<Ringtone>()
        try {
            val jsonArray = JSONArray(response)
            var contentIndex = 0
            for (index in 0..<jsonArray.length()) {
                // Parse each 'category' JSON object
                val catJsonObject = jsonArray.getJSONObject(index)

                // Extract and parse category attributes
                val id = catJsonObject.getString("internal_id")
                val imageRemoteUrl = catJsonObject.getString("image_url")
                val imageUrl = utils.resizeImageUrl(screenWidth / 5, imageRemoteUrl)
                val lockType = if (catJsonObject.has("lock_type_id")) catJsonObject.getInt("lock_type_id") else 1
                if (index == 0) {
                    utils.prefsManager.sharedPreferences.edit().putString(utils.singleRingtonesCatIdKey, id).apply()
                }
                val numItem = catJsonObject.getInt("number_of_items")
                val primaryColor = catJsonObject.getString("primary_color")
                val order = catJsonObject.getInt("order")

                // Create and add a new Category object to the list
                categoryList.add(Category(id, imageUrl, lockType, numItem, primaryColor, order))

                // Parse category names for different languages
                val catNamesJsonObject = catJsonObject.getJSONObject("catname")
                var englishCatname: CategoryName? = null
                // Iterates the name keys in the same way as the wallpaper parser, so the same
                // English-first ordering applies.
                for (key in catNamesJsonObject.keys()) {
                    val value = catNamesJsonObject.getString(key)
                    val catName = CategoryName(key, id, value)
                    if (key == "en") {
                        englishCatname = catName
                    } else {
                        categoryNamesList.add(catName)
                    }
                }

                // Ensure English category name is present
                if (englishCatname != null) {
                    categoryNamesList.add(0, englishCatname)
                } else {
                    throw Exception("English name not defined in json!!!")
                }

                // Parse and add ringtones for the category
                val contentsJsonArray = catJsonObject.getJSONArray("contents")
                var ringtoneImageUrl: String
                for (i in 0..<contentsJsonArray.length()) {
                    contentIndex++
                    val jsonObject = contentsJsonArray.getJSONObject(i)
                    val ringtoneId = jsonObject.getString("internal_id")
                    val name = jsonObject.getString("name")

                    // additional_fields and its ringtone_url and duration are required. Without
                    // them a JSON exception rejects the whole feed.
                    val additionalFields = jsonObject.getJSONObject("additional_fields")
                    val ringtoneUrl = additionalFields.getString("ringtone_url")
                    if (jsonObject.has("image_url")) {
                        val ringtoneImagePartialUrl = jsonObject.getString("image_url")
                        // Ringtone images use the same fifth-of-width size as category images.
                        ringtoneImageUrl = utils.resizeImageUrl(screenWidth / 5, ringtoneImagePartialUrl)
                    } else {
                        ringtoneImageUrl = ""
                    }
                    val licence = jsonObject.getString("licence")
                    val licenceUrl = jsonObject.getString("licence_url")
                    val author = jsonObject.getString("author")
                    val authorUrl = jsonObject.getString("author_url")
                    // The feed gives duration in seconds, so 30 becomes 30000 milliseconds before
                    // formatting.
                    val durationMillis = additionalFields.getLong("duration") * 1000
                    val duration = utils.formatDuration(durationMillis)

                    // Create and add a new Ringtone object to the list
                    ringtonesList.add(
                        Ringtone(
                            ringtoneId,
                            id, // Category ID
                            name,
                            ringtoneUrl,
                            ringtoneImageUrl,
                            licence,
                            licenceUrl,
                            author,
                            authorUrl,
                            duration,
                            contentIndex
                        )
                    )

                    // Only entries whose external flag is present and true are queued. The
                    // ringtone is still added to the list either way.
                    if(additionalFields.has("external") && additionalFields.getBoolean("external")) {
                        appEventsHelper.eventQueue.add(ringtoneId)
                    }
                }
            }
        } catch (jsonException: Exception) {
            jsonException.message
            Logger.warn()
            dataProcessingFinished(false)
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                // After parsing data, insert it into the database
                insertAllRingtonesDataInDatabase(
                    categoryList,
                    categoryNamesList,
                    ringtonesList,
                    dataProcessingFinished
                )
            }
        }
    }

    /**
     * Clears the wallpaper tables, then inserts the new lists. The callback gets true only if both
     * calls finish without throwing; any exception from either call gives false, with nothing
     * logged.
     */
    suspend fun insertAllWallpapersDataInDatabase(
        categoryList: ArrayList<WallpaperCategory>,
        categoryNamesList: ArrayList<WallpaperCategoryName>,
        wallpaperList: ArrayList<Wallpaper>,
        dataProcessingFinished: (Boolean) -> Unit
    ) {
        try {
            wallpapersRepository.deleteAllData()
            wallpapersRepository.insertAllData(categoryList, categoryNamesList, wallpaperList)
            dataProcessingFinished(true)
        } catch (exception: Exception) {
            dataProcessingFinished(false)
        }
    }

    /**
     * Same replace sequence as the wallpaper insert, but exceptions are logged before false is
     * reported.
     */
    suspend fun insertAllRingtonesDataInDatabase(
        categoryList: ArrayList<Category>,
        categoryNamesList: ArrayList<CategoryName>,
        ringtonesList: ArrayList<Ringtone>,
        dataProcessingFinished: (Boolean) -> Unit
    ) {
        try {
            ringtonesRepository.deleteAllData()
            ringtonesRepository.insertAllData(categoryList, categoryNamesList, ringtonesList)
            dataProcessingFinished(true)
        } catch (exception: Exception) {
            Logger.error(exception)
            dataProcessingFinished(false)
        }
    }

    /**
     * Clears all ringtone data. An exception is logged and swallowed, so the caller is not told
     * whether the delete succeeded.
     */
    suspend fun deleteAllRingtonesDataInDatabase(
        categoryList: ArrayList<Category>,
        categoryNamesList: ArrayList<CategoryName>,
        ringtonesList: ArrayList<Ringtone>
    ) {
        // Deletes all existing ringtone data from the database
        try {
            ringtonesRepository.deleteAllData()
        } catch (exception: Exception) {
            Logger.error(exception)
        }
    }
}
