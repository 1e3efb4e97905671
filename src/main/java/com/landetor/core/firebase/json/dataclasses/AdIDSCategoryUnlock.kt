package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * Holds the single rewarded ad ID used when unlocking a category.
 */
data class AdIDSCategoryUnlock(
    @c_2("rewarded_ringtones")
    val rewarded_ringtones: String
)
