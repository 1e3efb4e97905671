package com.landetor.wallpapers

import android.view.View
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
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
}
