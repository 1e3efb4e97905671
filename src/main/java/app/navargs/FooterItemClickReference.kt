/*
 * Handles a tap on a footer navigation item, given the item's destination id. It logs a Firebase
 * analytics event named for that tab. For the premium tab, it first records the footer as the
 * place the premium screen was opened from.
 */
package app.navargs

import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.events.AppEventsHelper
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment

/**
 * The fragment supplies both the analytics helper and the view model that each branch uses.
 */
class FooterItemClickReference : Function1<Any,Unit> {
    val fragment:HomeRingtonesFragment

    constructor(kind: HomeRingtonesFragment) {
        this.fragment = kind
    }

    override fun invoke(kind: Any) : Unit{
        // The argument must be a Number holding the item id, or the cast throws. Ids that match no
        // branch log nothing.
        val tab = (kind as Number).toInt()
        when (tab) {
            R.id.categories_nav_graph -> {
                // Each branch passes the same analytics target and false flag; only the event name
                // differs.
                fragment.appEventsHelper.logEvent2(
                    listOf(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "btn_ringtones_explore"
                )
                return
            }
            R.id.favorites_fragments_nav_graph -> {
                fragment.appEventsHelper.logEvent2(
                    listOf(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "btn_ringtones_favorites"
                )
                return
            }
            R.id.go_pro_nav_graph -> {
                // Stored on the fragment's view model before logging, so later code can tell the
                // premium screen was reached from the footer.
                fragment.viewModel.goProFromWhere = InterFragmentCommunicationModel.InAppScreenLocation.FOOTER
                fragment.appEventsHelper.logEvent2(
                    listOf(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "btn_ringtones_premium"
                )
                return
            }
            R.id.search_nav_graph -> {
                fragment.appEventsHelper.logEvent2(
                    listOf(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "btn_ringtones_search"
                )
                return
            }
            else -> return
        }
    }


}
