package com.landetor.core.network.parser.classicalmusic.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound by its SerializedName name, so the Kotlin names must stay matching the feed
 * keys. All fields are non-null, so a missing key cannot be represented here.
 */
data class ClassicalMusicBase(
    @field:SerializedName("internal_id")
    val internal_id: String,

    @field:SerializedName("catname")
    val catname: CategoryName,

    @field:SerializedName("image_url")
    val image_url: String,

    @field:SerializedName("lock_type_id")
    val lock_type_id: Int,

    @field:SerializedName("number_of_items")
    val number_of_items: Int,

    @field:SerializedName("primary_color")
    val primary_color: String,

    @field:SerializedName("order")
    val order: Int,

    @field:SerializedName("contents")
    val contents: List<Contents>,
)
