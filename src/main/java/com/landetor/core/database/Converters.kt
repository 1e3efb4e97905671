package com.landetor.core.database

import androidx.room.TypeConverter
import com.google.gson.Gson

class Converters {
    /**
     * A JSON array string becomes a list, for example ["a","b"] gives [a, b]; the text "null" gives
     * null back.
     */
    @TypeConverter
    fun jsonStringToList(
        value: String
    ): List<String>? = Gson().fromJson(value, Array<String>::class.java)?.toList()

    /**
     * A null list is written as the JSON text "null".
     */
    @TypeConverter
    fun listToJsonString(value: List<String>?): String = Gson().toJson(value)
}
