/*
 * Room entity for a unit's name in one language, tied to its unit by unit_id and to its category
 * by catId. It is Parcelable so it can be passed between components.
 */
package com.landetor.core.database.unitconverter.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unit_names_table")
class UnitNameEntity(
        var language: String = "en", var unit_id: String = "", var unit_name: String? = "", var catId: String? = "") : Parcelable {
    /**
     * Left null so Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var name_id: Int? = null

    /**
     * Reads the four constructor fields in write order. name_id is not in the parcel, so a rebuilt
     * object has a null key.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeString(unit_id)
        parcel.writeString(unit_name)
        parcel.writeString(catId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnitNameEntity> {
        override fun createFromParcel(parcel: Parcel): UnitNameEntity {
            return UnitNameEntity(parcel)
        }

        override fun newArray(size: Int): Array<UnitNameEntity?> {
            return arrayOfNulls(size)
        }
    }

}
