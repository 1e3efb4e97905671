/*
 * Room entity for one unit of a category, also Parcelable so it can be passed in a Bundle or
 * Intent.
 */
package com.landetor.core.database.unitconverter.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "units_table")
class UnitEntity(
        @PrimaryKey
        var id: String = "",
        @ColumnInfo(index = true)
        var categoryID: String = "",
        var unit_sign: String = "",
        var primary_unit: Boolean,
        var sorting_order: Int) : Parcelable {
    /**
     * No-argument constructor that sets every field to an empty string, false or 0.
     */
    constructor() : this("", "", "", false, 0)

    /**
     * Reads fields in the order writeToParcel writes them. Changing one order without the other
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readInt() != 0,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryID)
        parcel.writeString(unit_sign)
        parcel.writeByte(if (primary_unit) 1 else 0)
        parcel.writeInt(sorting_order)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object, which is why the
     * companion has that name.
     */
    companion object CREATOR : Parcelable.Creator<UnitEntity> {
        override fun createFromParcel(parcel: Parcel): UnitEntity {
            return UnitEntity(parcel)
        }

        override fun newArray(size: Int): Array<UnitEntity?> {
            return arrayOfNulls(size)
        }
    }
}
