package app.wallpapers.viewmodels

import app.navigation.AdsDefaults
import app.navigation.AdsRegistry
import app.navigation.FavoritesDestination
import app.navigation.IdleNavigationState
import app.navigation.VisibleNavigationState
import com.bestringtonesapps.coolringtones.wallpapers.R
import k1.i0_2
import k1.q_2
import k1.w_2

/** Listens to navigation destination changes */
class DestinationChangeListener(
    private val navViewModel: NavigationViewModel
) : q_2 {
    override fun a(
        controller: w_2,
        destination: i0_2
    ) {
        val id = destination.j

        // The loading flag is true only on the go-pro destination, and every other destination
        // clears it.
        navViewModel.loadingState.i(id == R.id.goProFragmentWallpapers)

        when (id) {
            // Returning to the category list shows the back ad, and showBackAd keeps it to once
            // per visit through adShown.
            R.id.wallpaperCategoriesFragment -> with(AdsRegistry) {
                // The same state is pushed twice in a row, so any observer that counts emissions
                // sees two updates.
                isHomeScreen.i(VisibleNavigationState)
                isHomeScreen.i(VisibleNavigationState)
                navViewModel.showBackAd()
            }

            R.id.favoritesFragmentWallpapers -> {
                // Every other destination resets adShown, so the next return to categories can
                // show the back ad again.
                navViewModel.adShown = false
                AdsRegistry.isHomeScreen.i(FavoritesDestination)
            }

            R.id.wallpapersFragment -> {
                navViewModel.adShown = false
                AdsRegistry.isHomeScreen.i(VisibleNavigationState)
            }

            R.id.singleFragment,
            R.id.singleFragment2,
            -> {
                navViewModel.adShown = false
                AdsRegistry.isHomeScreen.i(AdsDefaults)
            }

            R.id.searchFragmentWllp -> {
                navViewModel.adShown = false
                AdsRegistry.isHomeScreen.i(IdleNavigationState)
            }

            else -> {
                navViewModel.adShown = false
                AdsRegistry.isHomeScreen.i(FavoritesDestination)
            }
        }
    }

}
