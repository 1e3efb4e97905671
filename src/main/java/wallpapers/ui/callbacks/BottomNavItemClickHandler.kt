/*
 * Handles a bottom-navigation selection on the home fragment, given the selected destination's id.
 * Each of the four known destinations logs its own Firebase analytics event through the fragment's
 * appEventsHelper, and any other id does nothing. Search and favorites also ask the
 * NavigationViewModel to show the back ad after logging. The premium destination opens the in-app
 * screen at the footer location before logging.
 */
package wallpapers.ui.callbacks

import analytics.AnalyticsTypes
import app.wallpapers.viewmodels.NavigationViewModel
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.wallpapers.ui.fragments.WllpHomeFragment

class BottomNavItemClickHandler     :Function1<Int, Unit>{

    val fragment: WllpHomeFragment

    constructor(fragment: WllpHomeFragment) {
        this.fragment = fragment
    }

    override fun invoke(t: Int) {


        when (t) {
            R.id.wllp_categories_nav_graph -> {
                fragment.appEventsHelper.logEvent(
                    AnalyticsTypes.listOf(AnalyticsType.Firebase),
                    false,
                    "btn_wallpapers_explore"
                )
            }
            // For search and favorites, fragment.viewModel must be a NavigationViewModel, or the
            // cast throws ClassCastException after the event has already been logged.
            R.id.wllp_search_nav_graph -> {
                fragment.appEventsHelper.logEvent(
                    AnalyticsTypes.listOf(AnalyticsType.Firebase),
                    false,
                    "btn_wallpapers_search"
                )
                (fragment.viewModel as NavigationViewModel).showBackAd()
            }
            R.id.wllp_favorites_nav_graph -> {
                fragment.appEventsHelper.logEvent(
                    AnalyticsTypes.listOf(AnalyticsType.Firebase),
                    false,
                    "btn_wallpapers_favorites"
                )
                (fragment.viewModel as NavigationViewModel).showBackAd()
            }
            R.id.wllp_go_pro_nav_graph -> {
                // The in-app screen request comes first, so it is made even if logging the event
                // then throws.
                fragment.homeViewModel.openInAppScreen(InAppScreenLocation.FOOTER)
                fragment.appEventsHelper.logEvent(
                    AnalyticsTypes.listOf(AnalyticsType.Firebase),
                    false,
                    "btn_wallpapers_premium"
                )
            }
        }
    }
}
