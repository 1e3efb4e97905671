/*
 * Holds one category record that Gson fills from the JSON keys named in each SerializedName,
 * including a nested CategoryName and a list of Contents items.
 */
package com.landetor.core.network.parser.livewallpaper.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * number_of_items is read as sent; nothing here checks it against the size of contents.
 */
data class LiveWallpapersBase(
    @SerializedName("internal_id") val internal_id: String,
    @SerializedName("catname") val catname: CategoryName,
    @SerializedName("image_url") val image_url: String,
    @SerializedName("lock_type_id") val lock_type_id: Int,
    @SerializedName("number_of_items") val number_of_items: Int,
    @SerializedName("primary_color") val primary_color: String,
    @SerializedName("contents") val contents: List<Contents>
)
