/*
 * Models one unit inside a converter category, linked to it by categoryID, and carries it through
 * an Android Parcel; compareTo orders units by sorting_order. The Parcel constructor reads the
 * fields by position, in the order writeToParcel writes them.
 */
package com.landetor.core.ui.model.unitconverter.data

import android.os.Parcel
import android.os.Parcelable

data class UnitUCItem(
    val id: String,
    val categoryID: String,
    val name: String?,
    val unit_sign: String,
    val primary_unit: Boolean,
    val sorting_order: Int,
) : Parcelable, Comparable<UnitUCItem> {
    /**
     * name is the only field read without !!, so a null name survives the round trip.
     */
    constructor(source: Parcel): this(
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readInt() != 0,
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(categoryID)
        writeString(name)
        writeString(unit_sign)
        // primary_unit is written as 1 or 0 and is read back as true for any nonzero Int.
        writeInt(if (primary_unit) 1 else 0)
        writeInt(sorting_order)
    }

    override fun describeContents() = 0

    /**
     * Ascending by sorting_order. Equal values return 0.
     */
    override fun compareTo(other: UnitUCItem): Int {
        return this.sorting_order.compareTo(other.sorting_order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitUCItem> = object: Parcelable.Creator<UnitUCItem> {
            override fun createFromParcel(source: Parcel): UnitUCItem =
                UnitUCItem(source)
            override fun newArray(size: Int): Array<UnitUCItem?> = arrayOfNulls(size)
        }
    }
}
