/*
 * Turns JSON array text into a list of ClassicalMusicBase records with Gson, returning an empty
 * list when parsing fails.
 */
package com.landetor.core.network.parser.classicalmusic

import android.content.Context
import android.util.Log
import com.landetor.core.network.parser.classicalmusic.dataclasses.ClassicalMusicBase
import com.google.gson.Gson

class ClassicalMusicParser(val context: Context) {

    fun parseData(json: String): ArrayList<ClassicalMusicBase> {
        val listing = java.util.ArrayList<ClassicalMusicBase>()
        try {
            // Gson reads the whole array in one call, so a malformed element throws before
            // anything is added.
            val classicalMusicData = Gson().fromJson(json, Array<ClassicalMusicBase>::class.java)
            listing.addAll(classicalMusicData)
        } catch (e: Exception) {
            Log.i("test_error_parser", "error$e")
        }
        return listing
    }
}
