/*
 * Models one element of the call-screen JSON array, with a nested category name and a list of
 * content items.
 */
package com.landetor.core.network.parser.callscreen.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * The keys repeat JsonTagConstants values as literals. Gson skips the constructor, so missing keys
 * give null for object properties and 0 for the Int properties.
 */
data class CallScreenBase(
    @SerializedName("internal_id")
    val internal_id: String,

    @SerializedName("catname")
    val catname: CategoryName,

    @SerializedName("image_url")
    val image_url: String,

    @SerializedName("lock_type_id")
    val lock_type_id: Int,

    @SerializedName("number_of_items")
    val number_of_items: Int,

    @SerializedName("primary_color")
    val primary_color: String,

    @SerializedName("contents")
    val contents: List<Contents>
)
