/*
 * Holds one classical-music song as a fixed value that can be ordered, compared and passed through
 * an Android Parcel. writeToParcel writes eleven strings, then sortingOrder, then a nullable
 * favorite flag, all in constructor order, and CREATOR reads them back in that order straight into
 * the constructor. equals and hashCode cover all thirteen fields, including the nullable favorite.
 */
package com.landetor.core.ui.model.classicalmusic.data

import android.os.Parcel
import android.os.Parcelable

data class SongItem (
    val id: String,
    val categoryID: String,
    val name: String,
    val songUrl: String,
    val imageUrl: String,
    val licence: String,
    val licenceUrl: String,
    val author: String,
    val authorUrl: String,
    val bio: String,
    val compositor: String,
    val sortingOrder: Int,
    val favorite: Boolean?) : Parcelable, Comparable<SongItem> {

    /**
     * Ascending by sortingOrder, and songs with equal sortingOrder compare as 0.
     */
    override fun compareTo(other: SongItem): Int {
        return sortingOrder.compareTo(other.sortingOrder)
    }

    /**
     * The write order is the parcel format shared with CREATOR, so adding or moving a field means
     * changing both in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(categoryID)
        out.writeString(name)
        out.writeString(songUrl)
        out.writeString(imageUrl)
        out.writeString(licence)
        out.writeString(licenceUrl)
        out.writeString(author)
        out.writeString(authorUrl)
        out.writeString(bio)
        out.writeString(compositor)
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

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + categoryID.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + songUrl.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + licence.hashCode()
        result = 31 * result + licenceUrl.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + authorUrl.hashCode()
        result = 31 * result + bio.hashCode()
        result = 31 * result + compositor.hashCode()
        result = 31 * result + sortingOrder
        // A null favorite adds 0, while true and false use Boolean.hashCode, so the three states
        // normally hash differently.
        result = 31 * result + (favorite?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongItem) return false

        if (id != other.id) return false
        if (categoryID != other.categoryID) return false
        if (name != other.name) return false
        if (songUrl != other.songUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (licence != other.licence) return false
        if (licenceUrl != other.licenceUrl) return false
        if (author != other.author) return false
        if (authorUrl != other.authorUrl) return false
        if (bio != other.bio) return false
        if (compositor != other.compositor) return false
        if (sortingOrder != other.sortingOrder) return false
        // Equality on Boolean? treats null as equal only to null, so a null favorite never matches
        // false.
        if (favorite != other.favorite) return false

        return true
    }

    override fun toString(): String {
        return "SongItem(id=$id, categoryID=$categoryID, name=$name, song_url=$songUrl, image_url=$imageUrl, " +
            "licence=$licence, licence_url=$licenceUrl, author=$author, author_url=$authorUrl, bio=$bio, compositor=$compositor, " +
            "sorting_order=$sortingOrder, favorite=$favorite)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SongItem> = object : Parcelable.Creator<SongItem> {
            // Kotlin evaluates arguments left to right, so the reads follow writeToParcel's order.
            // The last argument reads the presence flag and reads the value only when that flag is
            // non-zero; otherwise it leaves favorite null.
            override fun createFromParcel(parcel: Parcel): SongItem = SongItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), (if ((parcel.readInt() != 0)) (parcel.readInt() != 0) else null))
            // Returns an array of the requested size filled with nulls, which Parcel fills when it
            // reads typed arrays.
            override fun newArray(size: Int): Array<SongItem?> = arrayOfNulls(size)
        }
    }
}
