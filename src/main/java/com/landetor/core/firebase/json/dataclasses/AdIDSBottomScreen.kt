package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * Holds the banner and native ad IDs for the bottom screen.
 */
data class AdIDSBottomScreen(
    @c_2("banner")
    val banner: String,
    @c_2("native")
    val native: String
)
