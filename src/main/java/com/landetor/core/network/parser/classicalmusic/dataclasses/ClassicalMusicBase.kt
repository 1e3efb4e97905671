package com.landetor.core.network.parser.classicalmusic.dataclasses

import serialization.JsonKey

/**
 * Each property is bound by its JsonKey name, so the Kotlin names must stay matching the feed
 * keys. All fields are non-null, so a missing key cannot be represented here.
 */
data class ClassicalMusicBase(
    @field:JsonKey("internal_id")
    val internal_id: String,

    @field:JsonKey("catname")
    val catname: CategoryName,

    @field:JsonKey("image_url")
    val image_url: String,

    @field:JsonKey("lock_type_id")
    val lock_type_id: Int,

    @field:JsonKey("number_of_items")
    val number_of_items: Int,

    @field:JsonKey("primary_color")
    val primary_color: String,

    @field:JsonKey("order")
    val order: Int,

    @field:JsonKey("contents")
    val contents: List<Contents>,
)
