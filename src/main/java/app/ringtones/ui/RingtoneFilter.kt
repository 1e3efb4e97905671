/*
 * Packs four checks into one function object, chosen by kind. Kind 0 maps a list to
 * EmptyFavoriteItem or NonEmptyFavoriteItem, kinds 1 and 2 test a NavigationState through
 * matchesFilter, and any other kind returns PromoItem.
 */
package app.ringtones.ui

import app.navigation.AdsDefaults
import app.navigation.FavoritesDestination
import app.navigation.HomeDestination
import app.navigation.IdleNavigationState
import app.navigation.NavigationState
import model.NonEmptyFavoriteItem
import model.EmptyFavoriteItem
import model.PromoItem

class RingtoneFilter(private val kind: Int) : (Any?) -> Any? {
    companion object {
        val EMPTY_CHECK = RingtoneFilter(0)
        val PLAYABLE_CHECK = RingtoneFilter(1)
        val CATEGORY_CHECK = RingtoneFilter(2)
        val NO_OP = RingtoneFilter(3)
    }

    /**
     * Only kind 1 accepts four states; every other kind, CATEGORY_CHECK included, accepts
     * AdsDefaults alone. So IdleNavigationState passes PLAYABLE_CHECK but fails CATEGORY_CHECK.
     */
    fun matchesFilter(state: NavigationState): Boolean = when (kind) {
        1 -> (state is AdsDefaults) || (state is FavoritesDestination) || (state is IdleNavigationState) || (state is HomeDestination)
        else -> state is AdsDefaults
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val list = p1 as List<*>
            if (list.isEmpty()) EmptyFavoriteItem else NonEmptyFavoriteItem
        }
        1 -> {
            matchesFilter(p1 as NavigationState)
        }
        2 -> {
            matchesFilter(p1 as NavigationState)
        }
        else -> PromoItem
    }
}
