package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * Has no frequency or capping, only an on/off switch, nativeFirst and the ad IDs.
 */
data class AdsOnStartConfiguration(
        @field:c_2(value = "isEnabled")
        val isEnabled: Boolean,

        @field:c_2(value = "nativeFirst")
        val nativeFirst: Boolean,

        @field:c_2(value = "adIDS")
        val adIDS: AdIDSStart
)
