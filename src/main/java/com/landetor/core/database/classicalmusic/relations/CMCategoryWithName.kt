package com.landetor.core.database.classicalmusic.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName

/**
 * Room joins SongCategory to the embedded SongCategoryName where both name columns are equal.
 */
data class CMCategoryWithName(
    @Embedded val catName: SongCategoryName,
    @Relation(
        parentColumn = "name",
        entityColumn = "name"
    )
    val category: SongCategory
)
