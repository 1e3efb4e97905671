/*
 * Pairs a Song with the SongFavorites row whose songId equals the song's id, and moves the pair
 * through Parcels. Reading follows the write order: song first, then favorites. A song with no
 * favorites row is written and read back as null.
 */
package com.landetor.core.database.classicalmusic.relations

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.entity.SongFavorites

data class SongFullData(
    @Embedded var song: Song,
    @Relation(
        parentColumn = "id",
        entityColumn = "songId"
    )
    var songFavorites: SongFavorites?
) : Parcelable {

    // Written by hand in place of @Parcelize: the song first, then its favorites row or null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(song, flags)
        parcel.writeParcelable(songFavorites, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SongFullData> {
        /**
         * The !! throws if the first slot holds null. writeToParcel always writes a non-null song
         * there.
         */
        override fun createFromParcel(parcel: Parcel): SongFullData = SongFullData(
            parcel.readParcelable(Song::class.java.classLoader)!!,
            parcel.readParcelable(SongFavorites::class.java.classLoader))

        override fun newArray(size: Int): Array<SongFullData?> = arrayOfNulls(size)
    }
}
