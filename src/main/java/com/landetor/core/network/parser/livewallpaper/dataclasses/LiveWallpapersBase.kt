package com.landetor.core.network.parser.livewallpaper.dataclasses

import serialization.JsonKey

/**
 * A category entry whose contents list holds its items; number_of_items is parsed separately, so
 * nothing here keeps it equal to the size of contents.
 */
data class LiveWallpapersBase(
    @JsonKey("internal_id") val internal_id: String,
    @JsonKey("catname") val catname: CategoryName,
    @JsonKey("image_url") val image_url: String,
    @JsonKey("lock_type_id") val lock_type_id: Int,
    @JsonKey("number_of_items") val number_of_items: Int,
    @JsonKey("primary_color") val primary_color: String,
    @JsonKey("contents") val contents: List<Contents>
)
