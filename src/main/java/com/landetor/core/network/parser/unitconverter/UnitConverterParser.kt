/*
 * Turns a JSON array of unit-converter categories into a mutable list, using Gson to build the
 * nested category, name and unit objects.
 */
package com.landetor.core.network.parser.unitconverter

import android.content.Context
import com.landetor.core.network.parser.unitconverter.dataclasses.UnitConverterBase
import com.google.gson.Gson

class UnitConverterParser(val context: Context) {

    /**
     * Any exception during parsing or copying is swallowed, so the caller gets null instead of a
     * partial or empty list.
     */
    fun parseUnitConverterData(json: String): ArrayList<UnitConverterBase>? {
        val dataList = ArrayList<UnitConverterBase>()
        try {
            val currenciesDataArray = Gson().fromJson(json, Array<UnitConverterBase>::class.java)
            dataList.addAll(currenciesDataArray)
            return dataList
        } catch (e: Exception) {
        }
        return null
    }
}
