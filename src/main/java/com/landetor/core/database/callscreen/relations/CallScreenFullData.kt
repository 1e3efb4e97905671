package com.landetor.core.database.callscreen.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.callscreen.entity.CallScreen
import com.landetor.core.database.callscreen.entity.CallScreenFavorites

/**
 * Favorites row matched by id equal to the screen's _id; null means not favorited.
 */
data class CallScreenFullData(
    @Embedded val callScreen: CallScreen,
    @Relation(
        parentColumn = "_id",
        entityColumn = "id"
    )
    val callScreenFavorites: CallScreenFavorites?
)
