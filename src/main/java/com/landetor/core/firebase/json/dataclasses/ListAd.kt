package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * The c_2 keys match the property names, so position and adID can be renamed without changing the
 * keys they map to.
 */
data class ListAd(
        @field:c_2(value = "position")
        val position: Int,

        @field:c_2(value = "adID")
        val adID: String
)
