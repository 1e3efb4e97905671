/*
 * Gson model combining an enabled flag, integer frequency and capping values, and the
 * AdIDSCategoryUnlock string.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdsOnCategoryUnlockConfiguration(
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("frequency")
    val frequency: Int,
    @SerializedName("capping")
    val capping: Int,
    @SerializedName("adIDS")
    val adIDS: AdIDSCategoryUnlock
)
