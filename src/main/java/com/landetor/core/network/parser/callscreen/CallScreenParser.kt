/*
 * Turns a JSON array string into a list of CallScreenBase objects using Gson.
 */
package com.landetor.core.network.parser.callscreen

import android.content.Context

import com.landetor.core.network.parser.callscreen.dataclasses.CallScreenBase
import com.google.gson.Gson

class CallScreenParser(val context: Context){

    fun parseData(json: String): ArrayList<CallScreenBase> {

        val arrayListOfCallScreens = ArrayList<CallScreenBase>()
        // Malformed or non-array input throws, and the catch returns an empty list. Callers
        // therefore get the same result for an error as for no items.
        try {
            val gsonItems = Gson().fromJson(json, Array<CallScreenBase>::class.java)
            gsonItems.forEach { item ->
                arrayListOfCallScreens.add(item)
            }
        } catch (_: Exception) {
        }
        return arrayListOfCallScreens
    }

}
