package com.landetor.core.database.classicalmusic.relations

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.entity.SongFavorites
import kotlinx.parcelize.Parcelize

/**
 * Favorites row joins on songId equal to song id; null when the song has no favorites row.
 */
@Parcelize
data class SongFullData(
    @Embedded var song: Song,
    @Relation(
        parentColumn = "id",
        entityColumn = "songId"
    )
    var songFavorites: SongFavorites?
) : Parcelable
