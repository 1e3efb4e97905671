/*
 * Holds one classical-music category as a fixed value that can be sorted, compared and sent
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order, then rebuilds the item through the constructor, whose parameter
 * order is different. equals and hashCode cover the same eight fields, so items that are equal
 * hash alike, while compareTo looks only at sortingOrder.
 */
package com.landetor.core.ui.model.classicalmusic.data

import android.os.Parcel
import android.os.Parcelable

data class CategoryCMItem (
    val lockType: Int,
    val numberOfWallpapers: Int,
    val sortingOrder: Int,
    val id: String,
    val imageUrl: String,
    val categoryColor: String,
    val name: String,
    val unlocked: Boolean
) : Parcelable, Comparable<CategoryCMItem> {

    /**
     * Sorts ascending by sortingOrder; equal orders return 0.
     */
    override fun compareTo(other: CategoryCMItem): Int {
        // Int.compareTo returns a negative value when this order is lower, so an item with order 3
        // sorts before one with order 5.
        return sortingOrder.compareTo(other.sortingOrder)
    }

    /**
     * This write order is the parcel format, and CREATOR must read the same sequence; moving one
     * call misaligns every field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeInt(lockType)
        out.writeInt(numberOfWallpapers)
        out.writeString(categoryColor)
        out.writeInt(sortingOrder)
        out.writeString(name)
        // The flag is stored as an Int: true becomes 1 and false becomes 0, and the reader treats
        // any non-zero value as true.
        out.writeInt(if (unlocked) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + lockType
        result = 31 * result + numberOfWallpapers
        result = 31 * result + categoryColor.hashCode()
        result = 31 * result + sortingOrder
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (unlocked) 1 else 0)
        return result
    }

    /**
     * Checks id first, then the remaining fields one by one, returning false at the first mismatch
     * and true only when all eight agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryCMItem) return false

        val that = other as CategoryCMItem?

        return if (id == that!!.id)
            if (imageUrl != that.imageUrl)
                false
            else if (lockType != that.lockType)
                false
            else if (numberOfWallpapers != that.numberOfWallpapers)
                false
            else if (categoryColor != that.categoryColor)
                false
            else if (sortingOrder != that.sortingOrder)
                false
            else if (name != that.name)
                false
            else
                unlocked == that.unlocked
        else
            false
    }

    override fun toString(): String {
        return "CategoryCMItem(id=$id, image_url=$imageUrl, lock_type=$lockType, number_of_wallpapers=$numberOfWallpapers, category_color=$categoryColor, sorting_order=$sortingOrder, name=$name, unlocked=$unlocked)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryCMItem> = object : Parcelable.Creator<CategoryCMItem> {
            // Reads in writeToParcel's order, then passes the values in constructor order.
            override fun createFromParcel(parcel: Parcel): CategoryCMItem {
                // Each !! throws if the parcel yields a null string; writeToParcel writes only the
                // non-null constructor values.
                val id = parcel.readString()!!
                val imageUrl = parcel.readString()!!
                val lockType = parcel.readInt()
                val numberOfWallpapers = parcel.readInt()
                val categoryColor = parcel.readString()!!
                val sortingOrder = parcel.readInt()
                val name = parcel.readString()!!
                val unlocked = parcel.readInt() != 0
                return CategoryCMItem(lockType, numberOfWallpapers, sortingOrder, id, imageUrl, categoryColor, name, unlocked)
            }
            override fun newArray(size: Int): Array<CategoryCMItem?> = arrayOfNulls(size)
        }
    }
}
