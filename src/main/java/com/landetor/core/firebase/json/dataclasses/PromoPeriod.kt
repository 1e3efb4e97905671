package com.landetor.core.firebase.json.dataclasses

import pd.c_2

/**
 * Both times are Doubles, and the c_2 keys match the snake_case property names.
 */
data class PromoPeriod(
        @field:c_2(value = "start_time")
        val start_time: Double,

        @field:c_2(value = "end_time")
        val end_time: Double
)
