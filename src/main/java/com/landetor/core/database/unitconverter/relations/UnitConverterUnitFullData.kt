/*
 * Bundles a unit name entity with its unit entity so the pair can be written to and rebuilt from
 * an Android Parcel, each part stored as a nested Parcelable.
 */
package com.landetor.core.database.unitconverter.relations

import android.os.Parcel
import android.os.Parcelable

import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity

data class UnitConverterUnitFullData(
    var  unitName: UnitNameEntity,
    var unit:UnitEntity):Parcelable {

    // Written by hand in place of @Parcelize: the unit name first, then the unit.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(unitName, flags)
        parcel.writeParcelable(unit, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UnitConverterUnitFullData> {
        /**
         * Reads in the same order as writeToParcel, since swapping the two would mismatch the
         * types; the !! throws if either read comes back null.
         */
        override fun createFromParcel(parcel: Parcel): UnitConverterUnitFullData = UnitConverterUnitFullData(
            parcel.readParcelable(UnitNameEntity::class.java.classLoader)!!,
            parcel.readParcelable(UnitEntity::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<UnitConverterUnitFullData?> = arrayOfNulls(size)
    }
}
