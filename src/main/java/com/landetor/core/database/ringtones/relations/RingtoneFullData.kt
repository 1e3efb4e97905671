/*
 * Pairs a Ringtone with its favorite row, which Room matches on ringtoneId = id; the favorite is
 * null when no such row exists. Both parts are written as nested parcelables, and Creator reads
 * them back in the same order.
 */
package com.landetor.core.database.ringtones.relations

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Embedded
import androidx.room.Relation

import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites

data class RingtoneFullData (

    @Embedded
    var ringtone: Ringtone,

    @Relation(
        parentColumn = "id",
        entityColumn = "ringtoneId"
    )
    var ringtoneFavorites: RingtoneFavorites?

    ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(ringtone, flags)
        out.writeParcelable(ringtoneFavorites, flags)
    }

    class Creator : Parcelable.Creator<RingtoneFullData> {
        override fun createFromParcel(parcel: Parcel): RingtoneFullData {
            // The ringtone is forced non-null with !!, so a parcel holding a null ringtone throws
            // here; the favorite stays nullable.
            return RingtoneFullData(parcel.readParcelable(RingtoneFullData::class.java.classLoader)!!, parcel.readParcelable(RingtoneFullData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<RingtoneFullData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RingtoneFullData> = Creator()
    }
}
