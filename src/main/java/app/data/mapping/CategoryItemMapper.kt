/*
 * Turns unit converter category rows into UI items. Each item's fields come from the row's
 * category, and its name comes from the row's name relation.
 */
package app.data.mapping

import com.landetor.core.database.unitconverter.relations.UnitConverterCategoryFullData
import com.landetor.core.ui.model.unitconverter.data.CategoryUCItem

/** Unit converter category rows to UI items (`app.data.UiLambda` kind 29, UNIT_CONVERTER_CATEGORY_ITEMS). */
class CategoryItemMapper {
    /**
     * toString() turns the name into text. If the name is null, this gives the string "null"
     * rather than throwing.
     */
    fun mapToUiItems(list: List<UnitConverterCategoryFullData>): List<CategoryUCItem> = list.map { v ->
        CategoryUCItem(
            number_of_units = v.category.number_of_units,
            sorting_order = v.category.sorting_order,
            id = v.category.id,
            image_url = v.category.image_url,
            category_color = v.category.category_color,
            name = v.catName.catName.toString()
        )
    }
}
