/*
 * Decodes a JSON array string with Gson into a mutable list of LiveWallpapersBase objects; callers
 * get a list even when decoding throws.
 */
package com.landetor.core.network.parser.livewallpaper

import android.content.Context
import com.landetor.core.network.parser.livewallpaper.dataclasses.LiveWallpapersBase
import com.google.gson.Gson
import java.util.ArrayList

class LiveWallpaperParser(
    val context: Context) {

    fun parseLiveWallpapersData(json: String): ArrayList<LiveWallpapersBase> {
        val arrayList: ArrayList<LiveWallpapersBase> = ArrayList()

        try {
            val liveWallpapersArray = Gson()
                .fromJson(
                    json,
                    Array<LiveWallpapersBase>::class.java
                )

            // Copying the fixed-size array into a fresh ArrayList lets callers add or remove
            // items.
            arrayList.addAll(liveWallpapersArray)

        } catch (ignored: Exception) {
            // Unparsable input yields an empty list
        }

        return arrayList
    }

}
