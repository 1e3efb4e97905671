/*
 * Holds one call-screen category as a Parcelable value so it can travel in Intents and Bundles,
 * and orders categories by sorting_order for sorted lists.
 */
package com.landetor.core.ui.model.callscreen

import android.os.Parcel
import android.os.Parcelable

data class CallScreenCategoryItem(val categoryID: String, val image_url: String, val lock_type: Int, val number_of_callscreens: Int, val category_color: String, val sorting_order: Int, val name: String, val isCategoryUnlocked: Boolean = false) : Parcelable, Comparable<CallScreenCategoryItem> {

    class Creator : Parcelable.Creator<CallScreenCategoryItem> {
        override fun createFromParcel(parcel: Parcel): CallScreenCategoryItem {
            // Reads fields in exactly the order writeToParcel writes them. The non-null assertions
            // throw if a string was written as null, and the last int becomes the unlocked flag,
            // with any nonzero value meaning true.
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
     * Ascending by sorting_order; equal sorting_order returns 0.
     */
    override fun compareTo(other: CallScreenCategoryItem): Int {
        // Sorting a list by this keeps categories with equal sorting_order in their input order,
        // since Kotlin and Java list sorts are stable.
        return sorting_order.compareTo(other.sorting_order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallScreenCategoryItem> = Creator()
    }
}
