/*
 * Wraps one list of featuredCatIDS strings, without any SerializedName key annotations.
 */
package com.landetor.core.firebase.json.dataclasses

data class FeaturedCats(
        val featuredCatIDS: List<String>
)
