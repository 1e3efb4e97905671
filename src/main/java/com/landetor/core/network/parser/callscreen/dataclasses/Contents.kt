/*
 * Describes one content item read from JSON by Gson, each property bound to the key named in its
 * SerializedName annotation.
 */
package com.landetor.core.network.parser.callscreen.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * The additional_fields key must hold a nested JSON object, which Gson reads into
 * AdditionalFields.
 */
data class Contents (

    @SerializedName("internal_id")
    val internal_id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image_url")
    val image_url: String,
    @SerializedName("licence")
    val licence: String,
    @SerializedName("licence_url")
    val licence_url: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("author_url")
    val author_url: String,

    @SerializedName("additional_fields")
    val additional_fields: AdditionalFields

)
