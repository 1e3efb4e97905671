/*
 * Reacts to each NavController destination change. It first sets the shared loading flag, then
 * pushes a navigation state into AdsRegistry.isHomeScreen, which NavigationViewModel maps through
 * DestinationFilterLambda. Entering the categories screen leaves adShown as it is and calls
 * showBackAd, while every other destination resets adShown to false, so the back ad is offered at
 * most once per return to categories.
 */
package app.wallpapers.viewmodels

import app.navigation.AdsDefaults
import app.navigation.AdsRegistry
import app.navigation.FavoritesDestination
import app.navigation.IdleNavigationState
import app.navigation.VisibleNavigationState
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.bestringtonesapps.coolringtones.wallpapers.R

/** Listens to navigation destination changes */
class DestinationChangeListener(
    private val navViewModel: NavigationViewModel
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val id = destination.id

        // True only on the go-pro screen; any other destination sets false, so leaving that screen
        // clears the flag.
        navViewModel.loadingState.setValue(id == R.id.goProFragmentWallpapers)

        when (id) {
            R.id.wallpaperCategoriesFragment -> with(AdsRegistry) {
                isHomeScreen.setValue(VisibleNavigationState)
                isHomeScreen.setValue(VisibleNavigationState)
                navViewModel.showBackAd()
            }

            R.id.favoritesFragmentWallpapers -> {
                navViewModel.adShown = false
                AdsRegistry.isHomeScreen.setValue(FavoritesDestination)
            }

            R.id.wallpapersFragment -> {
                navViewModel.adShown = false
                AdsRegistry.isHomeScreen.setValue(VisibleNavigationState)
            }

            R.id.singleFragment,
            R.id.singleFragment2,
            -> {
                navViewModel.adShown = false
                AdsRegistry.isHomeScreen.setValue(AdsDefaults)
            }

            R.id.searchFragmentWllp -> {
                navViewModel.adShown = false
                AdsRegistry.isHomeScreen.setValue(IdleNavigationState)
            }

            else -> {
                // Destinations not listed above share the favorites state with the favorites
                // screen.
                navViewModel.adShown = false
                AdsRegistry.isHomeScreen.setValue(FavoritesDestination)
            }
        }
    }

}
