package com.landetor.core.database.classicalmusic.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName

/**
 * Room joins SongCategory to the embedded SongCategoryName where the category id equals
 * categoryNameId.
 */
data class CMCategoryWithName(
    @Embedded val catName: SongCategoryName,
    @Relation(
        parentColumn = "categoryNameId",
        entityColumn = "id"
    )
    val category: SongCategory
)
