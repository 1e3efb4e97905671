/*
 * Gson model for an on/off flag and a list of ListAd entries.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdsListConfiguration(
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("adIDS")
    val adIDS: List<ListAd>
)
