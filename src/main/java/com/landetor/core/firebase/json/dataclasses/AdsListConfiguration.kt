package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * Holds the list ads, used only when isEnabled is true.
 */
data class AdsListConfiguration(
    @c_2("isEnabled")
    val isEnabled: Boolean,
    @c_2("adIDS")
    val adIDS: List<ListAd>
)
