/*
 * Stores one song row in Room and carries the same fields between Android components as a
 * Parcelable. Room fills the mutable properties through the no-argument constructor, while the
 * parcel path writes every property, listNumberIndicator included, and reads them back in the same
 * order.
 */
package com.landetor.core.database.classicalmusic.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "song")
class Song : Parcelable {
    /**
     * Primary key; inserting a song with an existing id replaces the stored row.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    var id: String = ""

    /**
     * Holds the owning song_category id; getAllSongsById filters on it.
     */
    @ColumnInfo(name = "categoryID")
    var categoryID: String = ""

    @NonNull
    @ColumnInfo(name = "name")
    var name: String = ""

    /**
     * getSingleSongByUrl matches this value exactly.
     */
    @NonNull
    @ColumnInfo(name = "song_url")
    var song_url: String = ""

    @NonNull
    @ColumnInfo(name = "image_url")
    var image_url: String = ""

    @NonNull
    @ColumnInfo(name = "licence")
    var licence: String = ""

    @NonNull
    @ColumnInfo(name = "licence_url")
    var licence_url: String = ""

    @ColumnInfo(name = "author")
    var author: String = ""

    @ColumnInfo(name = "author_url")
    var author_url: String = ""

    @ColumnInfo(name = "bio")
    var bio: String = ""

    @ColumnInfo(name = "compositor")
    var compositor: String = ""

    /**
     * getAllSongsById returns songs in ascending order of this value.
     */
    @ColumnInfo(name = "sorting_order")
    var sorting_order = 0

    @Ignore
    var listNumberIndicator: Int

    constructor() {
        listNumberIndicator = 1
    }

    /**
     * Room builds rows through the no-argument constructor; listNumberIndicator defaults to 1
     * because it has no column.
     */
    @Ignore
    constructor(
        @NonNull id: String = "", categoryId: String = "", @NonNull name: String = "", @NonNull song_url: String = "",
        @NonNull image_url: String = "", @NonNull licence: String = "", @NonNull licence_url: String = "",
        author: String = "", author_url: String = "", bio: String = "", compositor: String = "",
        sorting_order: Int, listNumberIndicator: Int = 1
    ) {
        this.id = id
        categoryID = categoryId
        this.name = name
        this.song_url = song_url
        this.image_url = image_url
        this.licence = licence
        this.licence_url = licence_url
        this.author = author
        this.author_url = author_url
        this.bio = bio
        this.compositor = compositor
        this.sorting_order = sorting_order
        this.listNumberIndicator = listNumberIndicator
    }

    /**
     * Reads must follow the exact order of writeToParcel: eleven strings, then sorting_order, then
     * listNumberIndicator; a field added to one side but not the other shifts every later value.
     */
    constructor(`in`: Parcel) {
        id = `in`.readString().toString()

        categoryID = `in`.readString().toString()
        name = `in`.readString().toString()
        song_url = `in`.readString().toString()
        image_url = `in`.readString().toString()
        licence = `in`.readString().toString()
        licence_url = `in`.readString().toString()
        author = `in`.readString().toString()
        author_url = `in`.readString().toString()
        bio = `in`.readString().toString()
        compositor = `in`.readString().toString()
        sorting_order = `in`.readInt()
        listNumberIndicator = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(categoryID)
        dest.writeString(name)
        dest.writeString(song_url)
        dest.writeString(image_url)
        dest.writeString(licence)
        dest.writeString(licence_url)
        dest.writeString(author)
        dest.writeString(author_url)
        dest.writeString(bio)
        dest.writeString(compositor)
        dest.writeInt(sorting_order)
        dest.writeInt(listNumberIndicator)
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion must be named CREATOR so Android can find it when unparcelling a Song.
     */
    companion object CREATOR : Parcelable.Creator<Song> {
        override fun createFromParcel(parcel: Parcel): Song = Song(parcel)

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
    }
}
