package mappers

import com.landetor.core.database.callscreen.relations.CallScreenCategoryFullData
import com.landetor.core.ui.model.callscreen.CallScreenCategoryItem

/**
 * One call screen category row to its UI item, as `CallScreenRepository.getAllCategories` maps
 * each row: unlocked when its unlocked-category row is joined.
 */
class CallScreenCategoryMapper {
    /**
     * Named arguments, so field order does not matter. isCategoryUnlocked is the only value not
     * copied from a row: it is true exactly when the unlocked-category row is present.
     */
    fun map(v: CallScreenCategoryFullData): CallScreenCategoryItem = CallScreenCategoryItem(
        categoryID = v.catWithName.category.id,
        image_url = v.catWithName.category.image_url,
        lock_type = v.catWithName.category.lock_type,
        number_of_callscreens = v.catWithName.category.number_of_callscreens,
        category_color = v.catWithName.category.category_color,
        sorting_order = v.catWithName.category.sorting_order,
        name = v.catWithName.catName.catName.toString(),
        isCategoryUnlocked = v.unlockedCategory != null
    )
}
