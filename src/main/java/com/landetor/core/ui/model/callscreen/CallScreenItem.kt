/*
 * Holds one call-screen entry, with its media, icon and credit URLs, as a Parcelable so it can be
 * passed between screens. writeToParcel and Creator.createFromParcel must handle the twenty values
 * in the same order, with favorite taking one or two ints.
 */
package com.landetor.core.ui.model.callscreen

import android.os.Parcel
import android.os.Parcelable

/**
 * favorite is the only nullable field; every string must be non-null to survive a parcel round
 * trip, because the reader asserts each one.
 */
data class CallScreenItem(val id: String, val categoryID: String, val name: String, val grid_image_thumb_url: String, val viewpager_thumb_url: String, val video_url_max_quality: String, val video_url_preview: String, val frame_mask_url: String, val licence: String, val licence_url: String, val author: String, val author_url: String, val sorting_order: Int, val favorite: Boolean?, val accept_icon_url: String, val decline_icon_url: String, val frame_icon_url: String, val frame_preview_drawable_name: String, val preview_name: String, val priview_phone_num: String) :
    Parcelable {

    class Creator : Parcelable.Creator<CallScreenItem> {
        override fun createFromParcel(parcel: Parcel): CallScreenItem {
            // Arguments follow the write order. For favorite the reader takes a presence int and,
            // only when it is nonzero, a value int; reading in any other order shifts every later
            // field.
            val `object` = CallScreenItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            return `object`
        }

        override fun newArray(size: Int): Array<CallScreenItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryID)
        parcel.writeString(name)
        parcel.writeString(grid_image_thumb_url)
        parcel.writeString(viewpager_thumb_url)
        parcel.writeString(video_url_max_quality)
        parcel.writeString(video_url_preview)
        parcel.writeString(frame_mask_url)
        parcel.writeString(licence)
        parcel.writeString(licence_url)
        parcel.writeString(author)
        parcel.writeString(author_url)
        parcel.writeInt(sorting_order)
        // Nullable flag: 0 for null, else 1 followed by the value
        if (favorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, so the
            // reader consumes two ints or one.
            parcel.writeInt(if (favorite!!) 1 else 0)
        }
        parcel.writeString(accept_icon_url)
        parcel.writeString(decline_icon_url)
        parcel.writeString(frame_icon_url)
        parcel.writeString(frame_preview_drawable_name)
        parcel.writeString(preview_name)
        // This is the last value createFromParcel reads; a new field has to be added to both
        // methods at matching positions.
        parcel.writeString(priview_phone_num)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallScreenItem> = Creator()
    }
}
