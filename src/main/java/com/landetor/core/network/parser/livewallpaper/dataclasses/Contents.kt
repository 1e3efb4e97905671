package com.landetor.core.network.parser.livewallpaper.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * One item inside a category's contents list; each field is read from the JSON key named in its
 * SerializedName annotation, so renaming a property leaves parsing unchanged.
 */
data class Contents(
    @SerializedName("internal_id") val internal_id: String,
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val image_url: String,
    @SerializedName("licence") val licence: String,
    @SerializedName("licence_url") val licence_url: String,
    @SerializedName("author") val author: String,
    @SerializedName("author_url") val author_url: String,
    @SerializedName("additional_fields") val additional_fields: AdditionalFields

)
