package com.landetor.core.database.unitconverter.relations

import android.os.Parcelable

import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity

import kotlinx.parcelize.Parcelize

@Parcelize
data class UnitConverterUnitFullData(
    var  unitName: UnitNameEntity,
    var unit:UnitEntity):Parcelable
