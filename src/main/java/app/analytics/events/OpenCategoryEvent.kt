/*
 * Event value holding one opened category. Equality and hashing come only from that category, so
 * events built from equal category data act as the same key in sets and maps.
 */
package app.analytics.events

import com.landetor.core.database.ringtones.relations.CategoryFullData

class OpenCategoryEvent(val category: CategoryFullData) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenCategoryEvent) return false
        if (category != other.category) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenCategoryRingtones(category=$category)"
    }
}
