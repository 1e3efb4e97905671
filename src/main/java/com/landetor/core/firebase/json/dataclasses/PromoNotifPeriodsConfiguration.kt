/*
 * Wraps a list of PromoPeriod entries, each holding Double start_time and end_time.
 */
package com.landetor.core.firebase.json.dataclasses

data class PromoNotifPeriodsConfiguration(
        val promoPeriods: List<PromoPeriod>
)
