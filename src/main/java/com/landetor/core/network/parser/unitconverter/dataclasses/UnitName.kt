package com.landetor.core.network.parser.unitconverter.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * One unit's name per language code, read by field name for each language; the same keys as
 * CatName.
 */
data class UnitName(
    @SerializedName("ar") val ar: String,
    @SerializedName("sr") val sr: String,
    @SerializedName("da") val da: String,
    @SerializedName("de") val de: String,
    @SerializedName("en") val en: String,
)
