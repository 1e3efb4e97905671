package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * Same key set as the resume configuration, plus nativeFirst; each field takes its value from the
 * key named in its c_2 annotation.
 */
data class AdsOnSetAsConfiguration(
        @field:c_2(value = "isEnabled")
        val isEnabled: Boolean,

        @field:c_2(value = "nativeFirst")
        val nativeFirst: Boolean,

        @field:c_2(value = "frequency")
        val frequency: Int,

        @field:c_2(value = "capping")
        val capping: Int,

        @field:c_2(value = "adIDS")
        val adIDS: AdIDSSetAs
)
