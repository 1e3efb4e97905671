/*
 * Premium event that carries an optional category id, and is compared and hashed by that id alone.
 */
package app.event

import com.landetor.common.ui.communication.viewevents.PremiumUserEvents

class UnlockCategoryOnRvPromoNotification(val categoryId: String?) : PremiumUserEvents() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.event.UnlockCategoryOnRvPromoNotification) return false

        if (categoryId != other.categoryId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, and two events whose ids are both null are equal.
        return categoryId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "UnlockCategoryOnRvPromoNotification(catID=$categoryId)"
    }


}
