/*
 * Maps the isEnabled, nativeFirst and adIDS keys onto fields; unlike the resume and set-as
 * configurations, it carries no frequency or capping.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class AdsOnStartConfiguration(
        @field:SerializedName(value = "isEnabled")
        val isEnabled: Boolean,

        @field:SerializedName(value = "nativeFirst")
        val nativeFirst: Boolean,

        @field:SerializedName(value = "adIDS")
        val adIDS: AdIDSStart
)
