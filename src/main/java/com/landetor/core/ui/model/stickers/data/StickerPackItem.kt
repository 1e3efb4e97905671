/*
 * Describes a sticker pack, carries it through an Android Parcel and orders packs by sorting_order
 * so that lists of them can be sorted. writeToParcel and the Parcel constructor must keep the same
 * field order, because a Parcel is read back by position.
 */
package com.landetor.core.ui.model.stickers.data

import android.os.Parcel
import android.os.Parcelable

data class StickerPackItem(
    val id: String,
    val package_link: String,
    val name: String,
    val image_url: String,
    val lock_type: Int,
    val number_of_stickers: Int,
    val sorting_order: Int,
    val unlocked: Boolean,
) : Parcelable, Comparable<StickerPackItem> {
    /**
     * unlocked comes back as an Int, and any nonzero value means true; a null string throws at the
     * !!.
     */
    constructor(source: Parcel): this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(package_link)
        writeString(name)
        writeString(image_url)
        writeInt(lock_type)
        writeInt(number_of_stickers)
        writeInt(sorting_order)
        // Written as 1 or 0 because the constructor reads unlocked back as an Int.
        writeInt(if (unlocked) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Orders packs by sorting_order, ascending. Equal orders return 0.
     */
    override fun compareTo(other: StickerPackItem): Int {
        return this.sorting_order.compareTo(other.sorting_order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerPackItem> = object: Parcelable.Creator<StickerPackItem> {
            override fun createFromParcel(source: Parcel): StickerPackItem =
                StickerPackItem(source)
            override fun newArray(size: Int): Array<StickerPackItem?> = arrayOfNulls(size)
        }
    }
}
