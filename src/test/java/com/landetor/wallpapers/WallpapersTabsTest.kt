package com.landetor.wallpapers

import android.view.View
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallpapers home's bottom navigation (BottomNavItemClickHandler, SearchReClickHandler), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class WallpapersTabsTest {

    /** A tap on the Premium tab opens the Go Pro screen with the footer as where it was opened from. */
    @Test fun premiumTabOpensGoProFromTheFooter() {
        val app = start.AppRun()
        try {
            val home = WallpapersCallbacksTest().openHome(app)
            assertEquals(InAppScreenLocation.PREMIUM_DIALOG, home.homeViewModel.goProFromWhere)
            home.binding.wllpBottomNavigation.findViewById<View>(R.id.wllp_go_pro_nav_graph).performClick()
            app.idleUntil { home.binding.wllpBottomNavigation.selectedItemId == R.id.wllp_go_pro_nav_graph }
            assertEquals(InAppScreenLocation.FOOTER, home.homeViewModel.goProFromWhere)
        } finally {
            app.stop()
        }
    }

    /** A second tap on the Search tab empties the query (FragmentStateLambda 1). */
    @Test fun searchTabReTapResetsTheQuery() {
        val app = start.AppRun()
        try {
            val home = WallpapersCallbacksTest().openHome(app)
            val tabs = home.binding.wllpBottomNavigation
            tabs.findViewById<View>(R.id.wllp_search_nav_graph).performClick()
            app.idleUntil { home.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment is WllpSearchFragment }
            val search = home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as WllpSearchFragment
            search.binding.searchView.setQuery("sea", false)
            tabs.findViewById<View>(R.id.wllp_search_nav_graph).performClick()
            app.idleUntil { search.binding.searchView.query.isEmpty() }
            assertEquals("", search.binding.searchView.query.toString())
        } finally {
            app.stop()
        }
    }
}
