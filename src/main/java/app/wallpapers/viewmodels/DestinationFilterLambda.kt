/*
 * A single Function1 class whose kind picks its behaviour, used as a LiveData map function: kinds
 * 0 and 1 test a navigation state, and any other kind maps a list to an empty or non-empty
 * favorites marker.
 */
package app.wallpapers.viewmodels

import app.navigation.AdsDefaults
import app.navigation.FavoritesDestination
import app.navigation.HomeDestination
import app.navigation.IdleNavigationState
import app.navigation.NavigationState as NavDestination
import model.EmptyFavoriteItem
import model.NonEmptyFavoriteItem

/* Shared function instances for mapping navigation destinations and lists,
*  available as constant instances.
* */
class DestinationFilterLambda(val kind: Int) : Function1<Any?, Any> {

    companion object {
        val MULTI_TYPE_FILTER = DestinationFilterLambda(0)
        val CATEGORY_ONLY_FILTER = DestinationFilterLambda(1)
        val EMPTY_LIST_MAPPER = DestinationFilterLambda(2)
    }

    fun matches(destination: NavDestination): Boolean = when (kind) {
        // Kind 0 accepts four state types; every other kind, including 1, accepts only
        // AdsDefaults.
        0 -> destination is AdsDefaults || destination is FavoritesDestination || destination is IdleNavigationState || destination is HomeDestination
        else -> destination is AdsDefaults
    }

    override fun invoke(p1: Any?): Any = when (kind) {
        // The casts are unchecked by kind: a value of another type, or null, throws here or at the
        // List cast below.
        0 -> matches(p1 as NavDestination)
        1 -> matches(p1 as NavDestination)
        else -> when ((p1 as List<*>).isEmpty()) {
            true -> EmptyFavoriteItem
            else -> NonEmptyFavoriteItem
        }
    }

}
