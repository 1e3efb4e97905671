/*
 * Gson model wrapping one string read from the "appOpen" JSON key.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdIDSResume(
    @SerializedName("appOpen")
    val appOpen: String
)
