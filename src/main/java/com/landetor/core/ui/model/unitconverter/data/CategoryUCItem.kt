/*
 * Models a unit converter category, passes it through an Android Parcel and orders categories by
 * sorting_order. Strings and Ints are interleaved, so the Parcel constructor must read in exactly
 * the order writeToParcel writes: id, image_url, number_of_units, category_color, sorting_order,
 * name.
 */
package com.landetor.core.ui.model.unitconverter.data

import android.os.Parcel
import android.os.Parcelable

data class CategoryUCItem(
    val id: String,
    val image_url: String,
    val number_of_units: Int,
    val category_color: String,
    val sorting_order: Int,
    val name: String,
) : Parcelable, Comparable<CategoryUCItem> {
    /**
     * Every String field is non-null, so any null string read here fails at the !!.
     */
    constructor(source: Parcel): this(
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(image_url)
        writeInt(number_of_units)
        writeString(category_color)
        writeInt(sorting_order)
        writeString(name)
    }

    override fun describeContents() = 0

    /**
     * Sorts ascending by sorting_order. Ties return 0, for example 3 compared with 3
     * gives 0.
     */
    override fun compareTo(other: CategoryUCItem): Int {
        return this.sorting_order.compareTo(other.sorting_order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryUCItem> = object: Parcelable.Creator<CategoryUCItem> {
            override fun createFromParcel(source: Parcel): CategoryUCItem =
                CategoryUCItem(source)
            override fun newArray(size: Int): Array<CategoryUCItem?> = arrayOfNulls(size)
        }
    }
}
