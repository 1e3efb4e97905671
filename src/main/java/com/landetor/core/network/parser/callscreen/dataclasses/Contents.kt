package com.landetor.core.network.parser.callscreen.dataclasses

import json.JsonField

/**
 * One content entry. Each property is read from the JSON key named in its annotation.
 * additional_fields holds the nested object.
 */
data class Contents (

    @JsonField("internal_id")
    val internal_id: String,
    @JsonField("name")
    val name: String,
    @JsonField("image_url")
    val image_url: String,
    @JsonField("licence")
    val licence: String,
    @JsonField("licence_url")
    val licence_url: String,
    @JsonField("author")
    val author: String,
    @JsonField("author_url")
    val author_url: String,

    @JsonField("additional_fields")
    val additional_fields: AdditionalFields

)
