/*
 * Downloads an encrypted live-wallpaper payload through a Volley request, decrypts and parses it
 * into LiveWallpapersBase entries, then replaces the database contents with the result. Each entry
 * is flattened into three instance lists: categories, one localized name row per language per
 * category, and wallpapers. Those lists are shared state, rebuilt by storeDataInDatabase and
 * filled partly by setCategoryNames, so category names must only be set after the lists are reset.
 * The caller learns the outcome only through the Boolean callback: false on a network error, a
 * null decryption, an empty parse, or any exception while storing.
 */
package com.landetor.core.network

import android.content.Context
import android.content.res.Resources
import app.prefs.AppPrefsConstants
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.landetor.core.database.livewallpapers.entity.LiveWallpaper
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.network.parser.livewallpaper.LiveWallpaperParser
import com.landetor.core.network.parser.livewallpaper.dataclasses.CategoryName
import com.landetor.core.network.parser.livewallpaper.dataclasses.LiveWallpapersBase
import java.lang.reflect.Field
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Language
import languages.LanguageList
import requests.DataRequest

class LiveWallpaperDataProcessor(
    val context: Context,
    val utils: AppPrefsConstants,
    val decryptionHelper: DecryptionHelper,
    val liveWallpaperParser: LiveWallpaperParser,
    val liveWallpaperRepository: LiveWallpaperRepository
) {
    /**
     * The queue is created once per processor instance and reused for every fetch.
     */
    var requestQueue: RequestQueue = Volley.newRequestQueue(context)

    /**
     * This is the physical display width from system resources, not the app window width; it sizes
     * category thumbnails below.
     */
    var screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    private var categoryList: ArrayList<LiveWallpaperCategory> = arrayListOf()
    private var categoryNamesList: ArrayList<LiveWallpaperCategoryName> = arrayListOf()
    private var wallpaperList: ArrayList<LiveWallpaper> = arrayListOf()

    /**
     * The request is asynchronous, so this returns at once and the result arrives later through
     * dataProcessingFinished.
     */
    fun fetchAndStoreData(dataProcessingFinished: (Boolean) -> Unit) {
        val request =
            DataRequest("not_used",
                { response ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // The IO launch only hops back to Main, so decryption, parsing and the
                        // repository calls are all started from the main dispatcher.
                        withContext(Dispatchers.Main) {
                            val decryptedData = decryptionHelper.decrypt(response)
                            // A null decryption result reports false without touching the
                            // database.
                            decryptedData?.let { parseData(it, dataProcessingFinished) } ?: dataProcessingFinished.invoke(
                                false
                            )
                        }
                    }
                },
                {
                    // Volley's error listener reports false for any request failure.
                    dataProcessingFinished.invoke(false)
                }
            )
        requestQueue.add(request)
    }

    suspend fun parseData(
        decryptedData: String,
        dataProcessingFinished: (Boolean) -> Unit
    ) {
        val liveWallpapersBase: ArrayList<LiveWallpapersBase> = arrayListOf()
        liveWallpaperParser.parseLiveWallpapersData(decryptedData).let {
            // An empty parse reports false before storeDataInDatabase runs, so existing database
            // rows are kept.
            if (it.isEmpty()) {//nothing parsed
                dataProcessingFinished.invoke(false)
                return
            } else {
                // Since storeDataInDatabase catches its own exceptions and returns false, both
                // outcomes reach the callback here.
                when (storeDataInDatabase(it)) {
                    true -> dataProcessingFinished.invoke(true)
                    else -> dataProcessingFinished.invoke(false)
                }
            }
        }
    }

    /**
     * This holds the English name of the most recently processed category and is reused as the
     * fallback for its other languages.
     */
    var categoryNameInEnglish: String? = null

    @Throws(Exception::class)
    fun setCategoryNames(internalId: String, names: CategoryName) {
        // A category with no English name throws here; storeDataInDatabase catches it and returns
        // false before deleteAllData runs.
        categoryNameInEnglish = names.en ?: throw Exception("English name not defined in json!!!")
        LanguageList.languages.forEach { language: Language ->
            val langCode: String = language.code
            // English is skipped in the loop and added once after it.
            if (langCode != "en") {
                // field names in CategoryName differ from these language codes
                var fieldName: String = langCode
                if (langCode == "in") {
                    fieldName = "ind"
                }
                if (langCode == "zh-rTW") {
                    fieldName = "zh_rTW"
                }

                var declaredField: Field?
                try {
                    declaredField =
                        CategoryName::class.java.declaredFields.firstOrNull {
                            it.name == fieldName
                        }
                } catch (e: Exception) {
                    declaredField = null
                }
                // Each language other than "en" therefore produces exactly one row per category,
                // whether or not a translation exists.
                if (declaredField == null) {
                    categoryNamesList.add(
                        LiveWallpaperCategoryName(
                            langCode,
                            internalId,
                            categoryNameInEnglish
                        )
                    )
                } else {
                    declaredField.let {
                        // Kotlin backing fields are private, so access must be enabled before
                        // reading the value reflectively.
                        it.isAccessible = true
                        // A field that does not hold a String would throw here; the exception
                        // propagates to storeDataInDatabase, which returns false.
                        val nameUsingLangCode = it.get(names) as String?
                        if (nameUsingLangCode != null) {//category locale name defined in json file
                            categoryNamesList.add(
                                LiveWallpaperCategoryName(
                                    langCode,
                                    internalId,
                                    nameUsingLangCode
                                )
                            )
                        } else {//category name not defined in requested locale in json
                            categoryNamesList.add(
                                LiveWallpaperCategoryName(
                                    langCode,
                                    internalId,
                                    categoryNameInEnglish
                                )
                            )
                        }
                    }
                }
            }
        }
        // Index 0 is the start of the whole list, not of this category's rows; with categories A
        // then B, the order becomes en-B, en-A, A's other languages, B's other languages.
        categoryNamesList.add(
            0, LiveWallpaperCategoryName(
                "en",
                internalId,
                categoryNameInEnglish
            )
        )
    }

    suspend fun storeDataInDatabase(list: ArrayList<LiveWallpapersBase>): Boolean {
        try {
            categoryList =
                arrayListOf<LiveWallpaperCategory>()
            categoryNamesList.clear()
            categoryNamesList = arrayListOf<LiveWallpaperCategoryName>()

            wallpaperList =
                arrayListOf<LiveWallpaper>()
            // Both counters are pre-incremented, so sorting_order starts at 1; the wallpaper
            // counter runs across all categories, so if the first category has 3 items, the next
            // category's first wallpaper gets 4.
            var categorySerialId = 0
            var wallpapersSerialId = 0
            list.forEach { base ->
                with(base) {
                    setCategoryNames(internal_id, catname)
                    // On a 1080-pixel-wide display, each thumbnail width is 216.
                    val width = screenWidth / 5
                    // A literal "null" string for image_url is stored as an empty URL instead of
                    // being resized.
                    categoryList.add(
                        LiveWallpaperCategory(
                            id = internal_id,
                            image_url = if (image_url == "null") "" else utils.resizeImageUrl(
                                width,
                                image_url
                            ),
                            lock_type = lock_type_id,
                            number_of_wallpapers = number_of_items,
                            category_color = primary_color,
                            sorting_order = ++categorySerialId
                        )
                    )
                    // Each content item becomes a wallpaper linked to its category through
                    // base.internal_id.
                    base.contents.forEach {
                        with(it) {
                            wallpaperList.add(
                                LiveWallpaper(
                                    id = internal_id,
                                    categoryID = base.internal_id,
                                    name = name,
                                    preview_image_url = image_url,
                                    video_url = additional_fields.video_url,
                                    licence = licence,
                                    licence_url = licence_url,
                                    author = author,
                                    author_url = author_url,
                                    sorting_order = ++wallpapersSerialId
                                )
                            )
                        }
                    }
                }
            }
            // All lists are fully built before deletion; if insertAllData then fails, the false
            // result comes after the delete has already been issued.
            liveWallpaperRepository.deleteAllData()
            try {
                liveWallpaperRepository.insertAllData(
                    categoryList,
                    categoryNamesList,
                    wallpaperList
                )
                try {
                    // The names list is replaced once it has been passed to the repository.
                    categoryNamesList = arrayListOf<LiveWallpaperCategoryName>()
                    return true
                } catch (e: Exception) {
                    return false
                }
            } catch (e: Exception) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
    }
}
