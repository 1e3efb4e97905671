/*
 * Holds one live wallpaper, with its thumbnail, video, licence and author fields, as a fixed value
 * that can be compared and passed through an Android Parcel. writeToParcel writes the eleven
 * strings, then sortingOrder, then the nullable favorite flag, all in constructor order, and
 * CREATOR reads them back in that same order straight into the constructor. Unlike the other item
 * types here it does not implement Comparable, so sorting by sortingOrder needs an explicit
 * comparator.
 */
package com.landetor.core.ui.model.livewallpapers.data

import android.os.Parcel
import android.os.Parcelable

data class LiveWallpaperItem (
    val id: String,
    val categoryID: String,
    val name: String,
    val gridImageThumbUrl: String,
    val viewpagerThumbUrl: String,
    val videoUrl: String,
    val videoUrlPreview: String,
    val licence: String,
    val licenceUrl: String,
    val author: String,
    val authorUrl: String,
    val sortingOrder: Int,
    val favorite: Boolean?
) : Parcelable {

    /**
     * This sequence is the parcel format that CREATOR mirrors, so a new field must be written and
     * read at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(categoryID)
        out.writeString(name)
        out.writeString(gridImageThumbUrl)
        out.writeString(viewpagerThumbUrl)
        out.writeString(videoUrl)
        out.writeString(videoUrlPreview)
        out.writeString(licence)
        out.writeString(licenceUrl)
        out.writeString(author)
        out.writeString(authorUrl)
        out.writeInt(sortingOrder)
        // Presence flag, then the value when present
        if (favorite == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (favorite) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Combines every field with the multiply-by-31 step, and a null favorite adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + categoryID.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + gridImageThumbUrl.hashCode()
        result = 31 * result + viewpagerThumbUrl.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + videoUrlPreview.hashCode()
        result = 31 * result + licence.hashCode()
        result = 31 * result + licenceUrl.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + authorUrl.hashCode()
        result = 31 * result + sortingOrder
        result = 31 * result + (favorite?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields are checked in declaration order and the first difference returns false; favorite
     * compares as Boolean?, so null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveWallpaperItem) return false

        if (id != other.id) return false
        if (categoryID != other.categoryID) return false
        if (name != other.name) return false
        if (gridImageThumbUrl != other.gridImageThumbUrl) return false
        if (viewpagerThumbUrl != other.viewpagerThumbUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (videoUrlPreview != other.videoUrlPreview) return false
        if (licence != other.licence) return false
        if (licenceUrl != other.licenceUrl) return false
        if (author != other.author) return false
        if (authorUrl != other.authorUrl) return false
        if (sortingOrder != other.sortingOrder) return false
        if (favorite != other.favorite) return false

        return true
    }

    override fun toString(): String {
        return "LiveWallpaperItem(id=$id, categoryID=$categoryID, name=$name, grid_image_thumb_url=$gridImageThumbUrl, " +
            "viewpager_thumb_url=$viewpagerThumbUrl, video_url=$videoUrl, video_url_preview=$videoUrlPreview, licence=$licence, licence_url=$licenceUrl, " +
            "author=$author, author_url=$authorUrl, sorting_order=$sortingOrder, favorite=$favorite)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveWallpaperItem> = object : Parcelable.Creator<LiveWallpaperItem> {
            // Arguments are evaluated left to right, so the eleven string reads and the Int read
            // follow the write order. The final expression reads the presence flag and only then
            // the value, giving null when the flag is 0.
            override fun createFromParcel(parcel: Parcel): LiveWallpaperItem = LiveWallpaperItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), (if ((parcel.readInt() != 0)) (parcel.readInt() != 0) else null))
            override fun newArray(size: Int): Array<LiveWallpaperItem?> = arrayOfNulls(size)
        }
    }
}
