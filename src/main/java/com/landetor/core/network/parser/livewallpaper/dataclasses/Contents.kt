package com.landetor.core.network.parser.livewallpaper.dataclasses

import serialization.JsonKey

/**
 * One item inside a category's contents list; each field is read from the JSON key named in its
 * JsonKey annotation, so renaming a property leaves parsing unchanged.
 */
data class Contents(
    @JsonKey("internal_id") val internal_id: String,
    @JsonKey("name") val name: String,
    @JsonKey("image_url") val image_url: String,
    @JsonKey("licence") val licence: String,
    @JsonKey("licence_url") val licence_url: String,
    @JsonKey("author") val author: String,
    @JsonKey("author_url") val author_url: String,
    @JsonKey("additional_fields") val additional_fields: AdditionalFields

)
