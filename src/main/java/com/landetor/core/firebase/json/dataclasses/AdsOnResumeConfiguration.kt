package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations give the keys each field is read from, so renaming a property leaves its key
 * unchanged.
 */
data class AdsOnResumeConfiguration(
        @field:SerializedName(value = "isEnabled")
        val isEnabled: Boolean,

        @field:SerializedName(value = "frequency")
        val frequency: Int,

        @field:SerializedName(value = "capping")
        val capping: Int,

        @field:SerializedName(value = "adIDS")
        val adIDS: AdIDSResume
)
