/*
 * Room entity holding an optional favorite flag for one song, keyed by songId, that also travels
 * through Parcels. The Parcel constructor reads songId then favorite, the same order writeToParcel
 * writes them.
 */
package com.landetor.core.database.classicalmusic.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class SongFavorites(
    @PrimaryKey
    var songId: String = "",
    var favorite: Boolean? = null
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(songId)
        // writeValue keeps null distinct from false, so "never set" and "not a favorite" survive
        // the round trip.
        parcel.writeValue(favorite)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SongFavorites> {
        override fun createFromParcel(parcel: Parcel): SongFavorites {
            return SongFavorites(parcel)
        }

        override fun newArray(size: Int): Array<SongFavorites?> {
            return arrayOfNulls(size)
        }
    }
}
