package com.landetor.core.ui.model.callscreen

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable category entry. Parcel order must match writeToParcel exactly: four strings and ints
 * interleaved, then the unlocked flag as an int.
 */
data class CallScreenCategoryItem(val categoryID: String, val image_url: String, val lock_type: Int, val number_of_callscreens: Int, val category_color: String, val sorting_order: Int, val name: String, val isCategoryUnlocked: Boolean = false) : Parcelable, Comparable<CallScreenCategoryItem> {

    class Creator : Parcelable.Creator<CallScreenCategoryItem> {
        override fun createFromParcel(parcel: Parcel): CallScreenCategoryItem {
            val `object` = CallScreenCategoryItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            return `object`
        }

        override fun newArray(size: Int): Array<CallScreenCategoryItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryID)
        parcel.writeString(image_url)
        parcel.writeInt(lock_type)
        parcel.writeInt(number_of_callscreens)
        parcel.writeString(category_color)
        parcel.writeInt(sorting_order)
        parcel.writeString(name)
        parcel.writeInt(if (isCategoryUnlocked) 1 else 0)
    }

    /**
     * Never returns 0: equal sorting_order gives 1 in both directions, so ties have no stable
     * relative order.
     */
    override fun compareTo(other: CallScreenCategoryItem): Int {
        return if (sorting_order >= other.sorting_order) 1 else -1
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallScreenCategoryItem> = Creator()
    }
}
