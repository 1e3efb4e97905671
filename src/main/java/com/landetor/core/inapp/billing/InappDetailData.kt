/*
 * Subscription id with mutable price, currency and revenue details defaulting empty.
 */
package com.landetor.core.inapp.billing

data class InappDetailData(
    val subsId: String,
    var revenue: String = "",
    var price: String = "",
    var currency: String = "",
    var revenueValue: Long = 0
)
