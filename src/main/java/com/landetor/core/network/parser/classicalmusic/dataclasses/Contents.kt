package com.landetor.core.network.parser.classicalmusic.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * One entry of the parent contents list. Every field is non-null, including additional_fields;
 * renaming a property leaves its SerializedName binding unchanged.
 */
data class Contents(

    @field:SerializedName("internal_id")
    val internal_id: String,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("image_url")
    val image_url: String,

    @field:SerializedName("licence")
    val licence: String,

    @field:SerializedName("licence_url")
    val licence_url: String,

    @field:SerializedName("author")
    val author: String,

    @field:SerializedName("author_url")
    val author_url: String,

    @field:SerializedName("additional_fields")
    val additional_fields: AdditionalFields,
)
