/*
 * Pairs a category name with a language; id is set outside the constructor.
 */
package com.landetor.core.database.callscreen.entity

class CallScreenCategoryName(
    var language: String = "en",
    var catNameId: String? = null,
    var catName: String? = null
) {
    var id: Int? = null
}
