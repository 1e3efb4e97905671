/*
 * Describes one live-wallpaper category as a fixed value that can be sorted, compared and carried
 * through an Android Parcel. writeToParcel sets the parcel layout, and CREATOR reads the same
 * sequence before handing the values to the constructor in its own, different parameter order.
 * equals and hashCode span the same eight fields, whereas compareTo uses sortingOrder alone.
 */
package com.landetor.core.ui.model.livewallpapers.data

import android.os.Parcel
import android.os.Parcelable

data class CategoryLWItem (
    val lockType: Int,
    val numberOfWallpapers: Int,
    val sortingOrder: Int,
    val id: String,
    val imageUrl: String,
    val categoryColor: String,
    val name: String,
    val unlocked: Boolean
) : Parcelable, Comparable<CategoryLWItem> {

    /**
     * Ordered by sortingOrder with ties returning 0, so the ordering does not match equals.
     */
    override fun compareTo(other: CategoryLWItem): Int {
        return sortingOrder.compareTo(other.sortingOrder)
    }

    /**
     * Strings and Ints are interleaved here, so CREATOR must read a string or an Int at exactly
     * the matching step; a mismatch shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id);
        out.writeString(imageUrl);
        out.writeInt(lockType);
        out.writeInt(numberOfWallpapers);
        out.writeString(categoryColor);
        out.writeInt(sortingOrder);
        out.writeString(name);
        // Encoded as 1 for true and 0 for false; the reader maps any non-zero Int back to true.
        out.writeInt(if (unlocked) 1 else 0);
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each step multiplies by 31 and adds the next field, with unlocked adding 1 or 0, so two
     * items that equals accepts get the same result.
     */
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
     * Returns false at the first field that differs, starting with id, and true only when unlocked
     * also matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CategoryLWItem) return false

        val that = other as CategoryLWItem?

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
        return "CategoryLWItem(id=$id, image_url=$imageUrl, lock_type=$lockType, number_of_wallpapers=$numberOfWallpapers, " +
            "category_color=$categoryColor, sorting_order=$sortingOrder, name=$name, unlocked=$unlocked)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryLWItem> = object : Parcelable.Creator<CategoryLWItem> {
            // Reads in writeToParcel's order, then passes the values in constructor order.
            override fun createFromParcel(parcel: Parcel): CategoryLWItem {
                val id = parcel.readString()!!
                val imageUrl = parcel.readString()!!
                val lockType = parcel.readInt()
                val numberOfWallpapers = parcel.readInt()
                val categoryColor = parcel.readString()!!
                val sortingOrder = parcel.readInt()
                val name = parcel.readString()!!
                val unlocked = parcel.readInt() != 0
                // The locals are passed in constructor order, which starts with the three Ints,
                // not in the order they were read.
                return CategoryLWItem(lockType, numberOfWallpapers, sortingOrder, id, imageUrl, categoryColor, name, unlocked)
            }
            override fun newArray(size: Int): Array<CategoryLWItem?> = arrayOfNulls(size)
        }
    }
}
