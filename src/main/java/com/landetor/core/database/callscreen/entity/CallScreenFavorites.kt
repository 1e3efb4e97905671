/*
 * Records one favorited call screen by its id, defaulting to empty.
 */
package com.landetor.core.database.callscreen.entity

class CallScreenFavorites(
    var callScreenId: String = ""
)
