/*
 * Records one unlocked category by its id, defaulting to empty.
 */
package com.landetor.core.database.callscreen.entity

class CallScreenUnlockedCategories(
    var unlockedCatId: String = ""
)
