package com.landetor.core.network.parser.classicalmusic.dataclasses

import serialization.JsonKey

/**
 * One entry of the parent contents list. Every field is non-null, including additional_fields;
 * renaming a property leaves its JsonKey binding unchanged.
 */
data class Contents(

    @field:JsonKey("internal_id")
    val internal_id: String,

    @field:JsonKey("name")
    val name: String,

    @field:JsonKey("image_url")
    val image_url: String,

    @field:JsonKey("licence")
    val licence: String,

    @field:JsonKey("licence_url")
    val licence_url: String,

    @field:JsonKey("author")
    val author: String,

    @field:JsonKey("author_url")
    val author_url: String,

    @field:JsonKey("additional_fields")
    val additional_fields: AdditionalFields,
)
