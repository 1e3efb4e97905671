/*
 * A Room row in ringtone_favorite_table, keyed by ringtoneId, that holds a nullable favorite flag
 * and can also travel as a Parcelable; the parcel constructor reads the two fields in the same
 * order writeToParcel writes them.
 */
package com.landetor.core.database.ringtones.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ringtone_favorite_table")
class RingtoneFavorites(


    @PrimaryKey
    var ringtoneId: String = "",

    var favorite: Boolean? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ringtoneId)
        parcel.writeValue(favorite)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RingtoneFavorites> {
        override fun createFromParcel(parcel: Parcel): RingtoneFavorites {
            return RingtoneFavorites(parcel)
        }

        override fun newArray(size: Int): Array<RingtoneFavorites?> {
            return arrayOfNulls(size)
        }
    }


}
