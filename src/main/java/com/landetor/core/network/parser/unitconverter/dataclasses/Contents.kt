/*
 * Describes one unit within a category: its id, localized name, display sign, and whether it is
 * the category's primary unit.
 */
package com.landetor.core.network.parser.unitconverter.dataclasses

import com.google.gson.annotations.SerializedName

data class Contents(
    @SerializedName("internal_id") val internal_id: String,
    @SerializedName("name") val name: UnitName,
    @SerializedName("unit_sign") val unit_sign: String,
    @SerializedName("primary_unit") val primary_unit: Boolean,
)
