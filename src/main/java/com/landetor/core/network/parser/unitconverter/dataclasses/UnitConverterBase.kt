/*
 * Describes one unit-converter category as parsed from the JSON array, with its id, localized
 * name, image, color and units; number_of_items is taken as given and never checked against
 * contents.
 */
package com.landetor.core.network.parser.unitconverter.dataclasses

import com.google.gson.annotations.SerializedName

data class UnitConverterBase(
    @SerializedName("internal_id") val internal_id: String,
    @SerializedName("catname") val catname: CatName,
    @SerializedName("image_url") val image_url: String,
    @SerializedName("number_of_items") val number_of_items: Int,
    @SerializedName("primary_color") val primary_color: String,
    @SerializedName("contents") val contents: List<Contents>
)
