package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * Holds the interstitial and native ad IDs for the start screen.
 */
data class AdIDSStart(
    @c_2("interstitial")
    val interstitial: String,
    @c_2("native")
    val native: String
)
