/*
 * Turns a JSON array string into StickersBase objects with Gson. Any exception is logged and gives
 * an empty list, which the caller treats as failure.
 */
package com.landetor.core.network.parser.stickers

import android.content.Context
import android.util.Log

import com.landetor.core.network.parser.stickers.dataclasses.StickersBase
import com.google.gson.Gson

class StickersParser(val context: Context) {

    fun parseStickersData(json: String): ArrayList<StickersBase> {
        val stickersToReturn = arrayListOf<StickersBase>()
        try {
            // Gson returns null for empty input, so addAll then throws and the result is an empty
            // list.
            val listOfStickers = Gson().fromJson(json, Array<StickersBase>::class.java)

            stickersToReturn.addAll(listOfStickers)

            Log.i("test_stickers", "list size ${listOfStickers.size}")

        } catch (e: Exception) {
            Log.e("test_stickers", "error parisng ${e.message}")
        }


        return stickersToReturn
    }
}
