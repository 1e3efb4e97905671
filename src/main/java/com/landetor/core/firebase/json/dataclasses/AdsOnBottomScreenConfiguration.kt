/*
 * Gson model pairing an enabled flag and a nativeFirst flag with the banner and native strings of
 * AdIDSBottomScreen.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdsOnBottomScreenConfiguration(
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("nativeFirst")
    val nativeFirst: Boolean,
    @SerializedName("adIDS")
    val adIDS: AdIDSBottomScreen
)
