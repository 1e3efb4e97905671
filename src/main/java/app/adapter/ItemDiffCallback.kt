/*
 * Builds two-argument equality predicates for list diffing, with the rule chosen by an integer
 * type fixed at construction. The companion holds one shared instance per rule: even types compare
 * identities (category or ringtone ids, or a native ad's getCategoryId), odd types compare whole
 * items with ==. Types 0 to 3 cover categories or ringtones together with their native ad class,
 * while 4 and 5 cover ringtones and categories together with no ads. A pair of items of different
 * classes, or of a class the rule does not handle, compares false.
 */
package app.adapter

import app.nativead2.CategoryListNativeAd
import app.nativead2.RingtoneListNativeAd
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData

/**
 * The class implements the function type itself, so an instance can be passed wherever a (T, T) ->
 * Boolean is expected.
 */
class ItemDiffCallback<T: Any>(
    val type: Int
) : ((T, T) -> Boolean) {
    companion object {
        val categoryIdComparator = ItemDiffCallback<Any>(0)
        val categoryContentComparator = ItemDiffCallback<Any>(1)
        val ringtoneIdComparator = ItemDiffCallback<Any>(2)
        val ringtoneContentComparator = ItemDiffCallback<Any>(3)

        val mixedIdComparator = ItemDiffCallback<Any>(4)
        val mixedContentComparator = ItemDiffCallback<Any>(5)
    }


    /**
     * Every type, known or not, goes to checkSame, which does the per-type work.
     */
    override fun invoke(old: T, new: T): Boolean {
        return when (type) {
            0 -> checkSame(old, new)
            1 -> checkSame(old, new)
            2 -> checkSame(old, new)
            3 -> checkSame(old, new)
            4 -> checkSame(old, new)
            5 -> checkSame(old, new)
            else -> checkSame(old, new)
        }
    }

    private fun checkSame(old: T, new: T): Boolean {
        when(type) {
            0 -> {
                // For example, two CategoryFullData whose categories both have id 7 match here
                // even if other fields differ, while type 1 then reports a change if equals sees
                // the difference.
                return if (old is CategoryFullData && new is CategoryFullData) {
                    old.category?.id == new.category?.id
                } else {
                    if (old is CategoryListNativeAd && new is CategoryListNativeAd) {
                        old.getCategoryId() == new.getCategoryId()
                    } else {
                        false
                    }
                }
            }

            1 -> {
                return if (old is CategoryFullData && new is CategoryFullData) {
                    old == new
                } else {
                    if (old is CategoryListNativeAd && new is CategoryListNativeAd) {
                        old == new
                    } else {
                        false
                    }
                }
            }
            2 -> {
                return if (old is RingtoneFullData && new is RingtoneFullData) {
                    old.ringtone.id == new.ringtone.id
                } else {
                    // Ringtone native ads are matched by getCategoryId, the same key the category
                    // ads use.
                    if (old is RingtoneListNativeAd && new is RingtoneListNativeAd) {
                        old.getCategoryId() == new.getCategoryId()
                    } else {
                        false
                    }
                }
            }
            3 -> {
                return if (old is RingtoneFullData && new is RingtoneFullData) {
                    old == new
                } else {
                    if (old is RingtoneListNativeAd && new is RingtoneListNativeAd) {
                        old == new
                    } else {
                        false
                    }
                }
            }
            4 -> {
                return if (old is RingtoneFullData && new is RingtoneFullData) {
                    old.ringtone.id == new.ringtone.id
                } else {
                    // Native ad items are not handled by types 4 and 5, so any ad compared under
                    // them yields false.
                    if (old is CategoryFullData && new is CategoryFullData) {
                        old.category.id == new.category.id
                    } else {
                        false
                    }
                }
            }

            else -> {
                // Type 5 and any type outside 0 to 4 land here.
                return if (old is RingtoneFullData && new is RingtoneFullData) {
                    old == new
                } else {
                    if (old is CategoryFullData && new is CategoryFullData) {
                        old == new
                    } else {
                        false
                    }
                }
            }
        }
    }
}
