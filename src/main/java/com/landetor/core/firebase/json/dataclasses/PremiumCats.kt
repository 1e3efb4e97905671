/*
 * Wraps one list of premiumCatIDS strings, without any SerializedName key annotations.
 */
package com.landetor.core.firebase.json.dataclasses

data class PremiumCats(
        val premiumCatIDS: List<String>
)
