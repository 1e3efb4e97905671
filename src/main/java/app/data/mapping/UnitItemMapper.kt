/*
 * Turns unit rows into UI items, one item per row, in the input order.
 */
package app.data.mapping

import com.landetor.core.database.unitconverter.relations.UnitConverterUnitFullData
import com.landetor.core.ui.model.unitconverter.data.UnitUCItem

/** Unit rows to UI items (the unit mapping of `MappingFunction` variant 0). */
class UnitItemMapper {
    /**
     * Returns a fresh ArrayList, which is empty for empty input. The arguments are positional: id,
     * category id, name, sign, primary flag, sorting order.
     */
    fun mapToUiItems(list: List<UnitConverterUnitFullData>): ArrayList<UnitUCItem> = list.mapTo(ArrayList()) { item ->
        UnitUCItem(
            item.unit.id,
            item.unit.categoryID,
            item.unitName.unit_name,
            item.unit.unit_sign,
            item.unit.primary_unit,
            item.unit.sorting_order,
        )
    }
}
