/*
 * Plain holder for one category's image, lock type, screen count, colour and order.
 */
package com.landetor.core.database.callscreen.entity

class CallScreenCategory(
    var id: String = "",
    var image_url: String,
    var lock_type: Int = 0,
    var number_of_callscreens: Int = 1,
    var category_color: String,
    var sorting_order: Int,
)
