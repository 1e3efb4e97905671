/*
 * Gson model reading the "interstitial" and "native" JSON keys into two strings.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdIDSStart(
    @SerializedName("interstitial")
    val interstitial: String,
    @SerializedName("native")
    val native: String
)
