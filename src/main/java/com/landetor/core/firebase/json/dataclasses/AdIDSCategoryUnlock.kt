/*
 * Gson model wrapping one string read from the "rewarded_ringtones" JSON key.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdIDSCategoryUnlock(
    @SerializedName("rewarded_ringtones")
    val rewarded_ringtones: String
)
