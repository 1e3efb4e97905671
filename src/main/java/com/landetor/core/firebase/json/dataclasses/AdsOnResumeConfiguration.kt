package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * The c_2 annotations give the keys each field is read from, so renaming a property leaves its key
 * unchanged.
 */
data class AdsOnResumeConfiguration(
        @field:c_2(value = "isEnabled")
        val isEnabled: Boolean,

        @field:c_2(value = "frequency")
        val frequency: Int,

        @field:c_2(value = "capping")
        val capping: Int,

        @field:c_2(value = "adIDS")
        val adIDS: AdIDSResume
)
