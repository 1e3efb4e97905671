package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * Same key set as the resume configuration, plus nativeFirst; each field takes its value from the
 * key named in its SerializedName annotation.
 */
data class AdsOnSetAsConfiguration(
        @field:SerializedName(value = "isEnabled")
        val isEnabled: Boolean,

        @field:SerializedName(value = "nativeFirst")
        val nativeFirst: Boolean,

        @field:SerializedName(value = "frequency")
        val frequency: Int,

        @field:SerializedName(value = "capping")
        val capping: Int,

        @field:SerializedName(value = "adIDS")
        val adIDS: AdIDSSetAs
)
