package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys match the property names, so position and adID can be renamed without changing the
 * keys they map to.
 */
data class ListAd(
        @field:SerializedName(value = "position")
        val position: Int,

        @field:SerializedName(value = "adID")
        val adID: String
)
