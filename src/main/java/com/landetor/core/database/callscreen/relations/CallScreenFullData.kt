package com.landetor.core.database.callscreen.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.callscreen.entity.CallScreen
import com.landetor.core.database.callscreen.entity.CallScreenFavorites

/**
 * Favorites row matched by callScreenId equal to the screen's id; null means not favorited.
 */
data class CallScreenFullData(
    @Embedded val callScreen: CallScreen,
    @Relation(
        parentColumn = "id",
        entityColumn = "callScreenId"
    )
    val callScreenFavorites: CallScreenFavorites?
)
