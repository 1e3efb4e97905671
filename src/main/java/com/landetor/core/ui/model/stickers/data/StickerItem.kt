/*
 * Carries one sticker's id and image_url through an Android Parcel: writeToParcel writes the two
 * strings and the Parcel constructor reads them back in the same order.
 */
package com.landetor.core.ui.model.stickers.data

import android.os.Parcel
import android.os.Parcelable

data class StickerItem(
    val id: String,
    val image_url: String,
) : Parcelable {
    /**
     * The fields are read back in write order, and the !! throws if a null string was stored.
     */
    constructor(source: Parcel): this(
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(image_url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerItem> = object: Parcelable.Creator<StickerItem> {
            override fun createFromParcel(source: Parcel): StickerItem =
                StickerItem(source)
            override fun newArray(size: Int): Array<StickerItem?> = arrayOfNulls(size)
        }
    }
}
