/*
 * Downloads an encrypted sticker payload with Volley, decrypts it, parses it into StickersBase
 * objects and replaces the stored sticker packs, stickers and category names in the repository.
 * Control flows from fetchAndStoreData to parseData to storeDataInDatabase. The outcome goes to
 * the dataProcessingFinished callback: true only when parsing yields a non-empty list and every
 * database row is built and written without an exception.
 */
package com.landetor.core.network.parser.stickers

import android.content.Context
import android.content.res.Resources

import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.StickerPack
import com.landetor.core.database.stickers.repository.StickersRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.network.parser.stickers.dataclasses.StickersBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.logError

import org.json.JSONArray

import app.prefs.AppPrefsConstants

import requests.DataRequest

class StickersDataProcessor(
    val context: Context,
    val utils: AppPrefsConstants,
    val decryptionHelper: DecryptionHelper,
    val stickersParser: StickersParser,
    val stickersRepository: StickersRepository
) {
    /**
     * Created once per processor from the given context and shared by all fetches.
     */
    var requestQueue: RequestQueue = Volley.newRequestQueue(context)
    /**
     * Width in pixels of the system display, read once at construction and used to size pack
     * thumbnails.
     */
    var screenWidth = Resources.getSystem().displayMetrics.widthPixels

    fun fetchAndStoreData(dataUrl: String, dataProcessingFinished: (success: Boolean) -> Unit) {

        val request =
            DataRequest(dataUrl, { res ->
                CoroutineScope(Dispatchers.IO).launch {
                    // The coroutine starts on IO but switches to Main at once, so decryption,
                    // parsing and the repository calls all run in the Main context.
                    withContext(Dispatchers.Main) {
                        val decryptedString =
                            decryptionHelper.decrypt(encrypted = res)

                        // A null decryption result is logged and reported as failure.
                        decryptedString?.let { data ->
                            parseData(
                                value = data,
                                dataProcessingFinished = dataProcessingFinished
                            )
                        } ?: run {
                            logError()
                            dataProcessingFinished(false)
                        }
                    }
                }

            }, {
                // A network error reports failure without logging.
                dataProcessingFinished(false)
            })

        // The request runs asynchronously, so this method returns before the callback fires.
        requestQueue.add(request)
    }

    /**
     * The same decrypted string goes to the parser and to storage, which reads the category names
     * from the raw JSON.
     */
    suspend fun parseData(
        value: String,
        dataProcessingFinished: (success: Boolean) -> Unit
    ) {
        val list = stickersParser.parseStickersData(json = value)

        // An empty list, whether from a parse error or an empty array, reports failure and leaves
        // the database untouched.
        if (list.isNotEmpty()) {
            if (storeDataInDatabase(list, value)) {
                dataProcessingFinished(true)
            } else {
                dataProcessingFinished(false)
            }
        } else {
            dataProcessingFinished(false)
        }
    }

    suspend fun storeDataInDatabase(
        list: ArrayList<StickersBase>,
        value: String
    ): Boolean {
        return try {
            val stickerPacks = arrayListOf<StickerPack>()
            val categories = arrayListOf<StickerCategoryName>()
            val stickers = arrayListOf<Sticker>()
            // Runs across all packs, so sticker ids are unique. A first pack of 3 stickers gets
            // ids "1" to "3", and the next pack starts at "4".
            var stickerCounter = 0

            list.forEach { stickersData ->
                stickersData.contents.forEach { stickerData ->
                    stickerCounter++
                    stickers += Sticker(
                        id = stickerCounter.toString(),
                        categoryID = stickersData.internal_id,
                        image_url = stickerData.image_url,
                        sorting_order = stickerCounter
                    )
                }

                // The thumbnail is a fifth of the screen width. On a 1080 px screen that is 216.
                val resizedThumbUrl =
                    utils.resizeImageUrl(width = screenWidth / 5, url = stickersData.image_url)

                stickerPacks += StickerPack(
                    id = stickersData.internal_id,
                    package_link = stickersData.package_link,
                    image_url = resizedThumbUrl,
                    number_of_items = stickersData.number_of_items,
                    lock_type = stickersData.lock_type_id,
                    order = stickersData.order
                )
            }

            // A missing internal_id or catname throws JSONException, which is caught below and
            // returns false.
            val jsonArray = JSONArray(value)
            for (i in 0 until jsonArray.length()) {
                val json = jsonArray.getJSONObject(i)
                val categoryId = json.getString("internal_id")
                val catNamesObject = json.getJSONObject("catname")
                var englishName: StickerCategoryName? = null

                catNamesObject.keys().forEach { key ->
                    val categoryName = catNamesObject.getString(key)

                    val catName = StickerCategoryName(
                        language = key,
                        catNameId = categoryId,
                        catName = categoryName
                    )

                    // The English name is held back so that it can be moved to the front.
                    if (key == "en") {
                        englishName = catName
                    } else {
                        categories += catName
                    }
                }

                // Inserts at index 0 of the whole list. With packs A and B the result is [B_en,
                // A_en, A_other, B_other], and a pack with no "en" key aborts the store.
                categories.add(
                    0,
                    englishName
                        ?: throw Exception("English name not defined in json!!!")
                )
            }

            // Deletion comes only after every list is fully built, so a parsing exception leaves
            // the existing data in place.
            stickersRepository.deleteAllData()
            stickersRepository.insertAllData(stickerPacks, categories, stickers)

            true
        } catch (e: Exception) {
            false
        }
    }
}
