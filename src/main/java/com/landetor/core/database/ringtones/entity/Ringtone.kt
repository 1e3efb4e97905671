/*
 * Stores one ringtone row and makes it Parcelable so it can be passed between Android components.
 * The parcel constructor reads ten strings and then two ints, in exactly the order writeToParcel
 * writes them. The two lists must therefore change together, or fields will be read into the wrong
 * properties.
 */
package com.landetor.core.database.ringtones.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ringtone_table")
class Ringtone(
        @PrimaryKey
        var id: String = "", var categoryID: String = "", var name: String = "",
        var ringtone_url: String = "", var image_url: String = "", var licence: String = "",
        var licence_url: String = "", var author: String = "",
        var author_url: String = "", var duration: String = "", var sorting_order: Int = 0,
        var listNumberIndicator: Int = 1
) : Parcelable {
    /**
     * readString returns String?, and toString turns a null into the text "null" instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryID)
        parcel.writeString(name)
        parcel.writeString(ringtone_url)
        parcel.writeString(image_url)
        parcel.writeString(licence)
        parcel.writeString(licence_url)
        parcel.writeString(author)
        parcel.writeString(author_url)
        parcel.writeString(duration)
        parcel.writeInt(sorting_order)
        parcel.writeInt(listNumberIndicator)
    }

    /**
     * Returning 0 reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static CREATOR field. Naming the companion object
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<Ringtone> {
        override fun createFromParcel(parcel: Parcel): Ringtone {
            return Ringtone(parcel)
        }

        /**
         * Returns an array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<Ringtone?> {
            return arrayOfNulls(size)
        }
    }
}
