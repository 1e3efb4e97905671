package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * Both times are Doubles, and the SerializedName keys match the snake_case property names.
 */
data class PromoPeriod(
        @field:SerializedName(value = "start_time")
        val start_time: Double,

        @field:SerializedName(value = "end_time")
        val end_time: Double
)
