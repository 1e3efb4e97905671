/*
 * Reacts to navigation changes by flagging whether the Go Pro screen is shown and by picking the
 * ads state for the new destination in AdsRegistry.
 */
package app.ringtones.ui

import app.navigation.AdsDefaults
import app.navigation.AdsRegistry
import app.navigation.FavoritesDestination
import app.navigation.IdleNavigationState
import app.navigation.VisibleNavigationState
import com.bestringtonesapps.coolringtones.ringtones.R
import android.os.Bundle
import com.landetor.ringtones.ui.viewmodels.HomeViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavDestinationListener(private val host: HomeViewModel) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // This is set on every change, so leaving goProFragment sets it back to false.
        host.isGoProScreen.value = (destination.id == R.id.goProFragment)
        // The category and ringtone lists get VisibleNavigationState, both single-ringtone screens
        // get AdsDefaults and search gets IdleNavigationState. Favourites and every unlisted
        // destination, goProFragment included, get FavoritesDestination.
        when (destination.id) {
            R.id.categoryFragment2 ->
                AdsRegistry.currentState.value = VisibleNavigationState
            R.id.ringtonesFragment ->
                AdsRegistry.currentState.value = VisibleNavigationState
            R.id.favoritesFragment ->
                AdsRegistry.currentState.value = FavoritesDestination
            R.id.singleRingtoneFragment ->
                AdsRegistry.currentState.value = AdsDefaults
            R.id.singleRingtoneFragment2 ->
                AdsRegistry.currentState.value = AdsDefaults
            R.id.searchFragment ->
                AdsRegistry.currentState.value = IdleNavigationState
            else ->
                AdsRegistry.currentState.value = FavoritesDestination
        }
    }
}
