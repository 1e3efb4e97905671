/*
 * Holds one sticker package record as Gson builds it from JSON, each field bound by
 * @SerializedName to the key of the same spelling, with localized category names and a nested list
 * of content items.
 */
package com.landetor.core.network.parser.stickers.dataclasses

import com.google.gson.annotations.SerializedName

data class StickersBase(
    @SerializedName("internal_id") val internal_id: String,
    @SerializedName("package_link") val package_link: String,
    @SerializedName("catname") val catname: CategoryNames,
    @SerializedName("image_url") val image_url: String,
    @SerializedName("lock_type_id") val lock_type_id: Int,
    @SerializedName("number_of_items") val number_of_items: Int,
    @SerializedName("primary_color") val primary_color: String,
    @SerializedName("order") val order: Int,
    @SerializedName("contents") val contents: List<Contents>
)
