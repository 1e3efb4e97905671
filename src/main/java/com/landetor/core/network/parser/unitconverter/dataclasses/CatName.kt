/*
 * Holds a category's display name in five languages, one field per JSON key of the same name.
 */
package com.landetor.core.network.parser.unitconverter.dataclasses

import com.google.gson.annotations.SerializedName

data class CatName(
    @SerializedName("ar") val ar: String,
    @SerializedName("sr") val sr: String,
    @SerializedName("da") val da: String,
    @SerializedName("de") val de: String,
    @SerializedName("en") val en: String,
)
