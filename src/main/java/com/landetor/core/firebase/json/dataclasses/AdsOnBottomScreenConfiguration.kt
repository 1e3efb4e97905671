package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * nativeFirst chooses whether the native ad comes before the banner.
 */
data class AdsOnBottomScreenConfiguration(
    @c_2("isEnabled")
    val isEnabled: Boolean,
    @c_2("nativeFirst")
    val nativeFirst: Boolean,
    @c_2("adIDS")
    val adIDS: AdIDSBottomScreen
)
