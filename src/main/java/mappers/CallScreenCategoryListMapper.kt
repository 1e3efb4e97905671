package mappers

import com.landetor.core.database.callscreen.relations.CallScreenCategoryFullData
import com.landetor.core.ui.model.callscreen.CallScreenCategoryItem

/** Call screen category rows to UI items, each as [CallScreenCategoryMapper] maps it. */
class CallScreenCategoryListMapper {
    /**
     * One mapper serves the whole list; order is kept, and an empty list maps to an empty list.
     */
    fun map(list: List<CallScreenCategoryFullData>): List<CallScreenCategoryItem> =
        CallScreenCategoryMapper().let { mapper -> list.map(mapper::map) }
}
