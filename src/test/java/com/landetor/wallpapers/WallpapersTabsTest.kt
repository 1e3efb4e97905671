package com.landetor.wallpapers

import android.view.View
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.wallpapers.ui.fragments.WllpGoProFragment
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment
import billing.InAppHelper
import dagger.hilt.EntryPoints
import di.AppDependencies
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
            // Before any tap the home keeps PREMIUM_DIALOG as the place go-pro was opened from.
            assertEquals(InAppScreenLocation.PREMIUM_DIALOG, home.homeViewModel.goProFromWhere)
            home.binding.wllpBottomNavigation.findViewById<View>(R.id.wllp_go_pro_nav_graph).performClick()
            app.idleUntil { home.binding.wllpBottomNavigation.selectedItemId == R.id.wllp_go_pro_nav_graph }
            assertEquals(InAppScreenLocation.FOOTER, home.homeViewModel.goProFromWhere)
        } finally {
            app.stop()
        }
    }

    /** "Buy the full app" on the Premium tab (the app sells its lifetime product) runs the store's flow for that
     * product, which ends unpaid. */
    @Test fun premiumTabBuysTheLifetimeProductAndEndsUnpaid() {
        val app = start.AppRun()
        try {
            val home = WallpapersCallbacksTest().openHome(app)
            home.binding.wllpBottomNavigation.findViewById<View>(R.id.wllp_go_pro_nav_graph).performClick()
            app.idleUntil { app.tabScreen(home) is WllpGoProFragment }
            val page = (app.tabScreen(home) as WllpGoProFragment).viewBinding.premiumInclude
            val inApp = EntryPoints.get(home.requireActivity().application, AppDependencies::class.java).inAppHelper()
            page.inappDurableCta.performClick()
            // Read straight after the click, before any idling, while the purchase is still
            // running.
            assertEquals(setOf(InAppHelper.DURABLE_SKU), inApp.skusInFlight) // the store's flow is running
            // A second of idling lets the store's flow end; it ends unpaid, so nothing stays in
            // flight and the user is not premium.
            app.idle(Duration.ofSeconds(1))
            assertTrue(inApp.skusInFlight.isEmpty())
            assertFalse(inApp.isPremium())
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
            app.idleUntil { app.tabScreen(home) is WllpSearchFragment }
            val search = app.tabScreen(home) as WllpSearchFragment
            // false only fills the query without submitting it.
            search.binding.searchView.setQuery("sea", false)
            tabs.findViewById<View>(R.id.wllp_search_nav_graph).performClick()
            // The reset comes after the re-tap is handled, so the test waits for it.
            app.idleUntil { search.binding.searchView.query.isEmpty() }
            assertEquals("", search.binding.searchView.query.toString())
        } finally {
            app.stop()
        }
    }
}
