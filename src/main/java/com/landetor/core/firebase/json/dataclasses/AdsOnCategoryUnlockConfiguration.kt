package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * Holds the category unlock ad setting with frequency and capping values.
 */
data class AdsOnCategoryUnlockConfiguration(
    @c_2("isEnabled")
    val isEnabled: Boolean,
    @c_2("frequency")
    val frequency: Int,
    @c_2("capping")
    val capping: Int,
    @c_2("adIDS")
    val adIDS: AdIDSCategoryUnlock
)
