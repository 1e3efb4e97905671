package com.landetor.wallpapers

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.category.adapter.WallpaperTrio
import app.databinding.WallpaperCardsBinding
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import com.landetor.wallpapers.ui.fragments.WllpFavoritesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.idleMainUntil

/** The jobs the merged wallpapers callbacks (wallpapers/ui/callbacks) join, driven from the app's start. */
@RunWith(RobolectricTestRunner::class)
class WallpapersCallbacksTest {

    /** The pager's heart adds the wallpaper to favourites (a toast says so); the favourites tab lists it in a row of three and opens it in the pager. */
    @Test fun favouriteFromThePagerIsListedInFavouritesAndOpens() {
        val app = start.AppRun()
        try {
            val (_, pager, row) = WallpapersTest().openPagerOnSecondWallpaper(app)
            pager.binding.commandsBar.shareButton.performClick()
            idleMainUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(pager.getString(com.bestringtonesapps.coolringtones.R.string.added_to_favorites_toast), ShadowToast.getTextOfLatestToast())
            val activity = pager.requireActivity()
            val host = NavHostFragment.create(R.navigation.wllp_favorites_nav_graph)
            activity.supportFragmentManager.beginTransaction().replace(com.bestringtonesapps.coolringtones.R.id.nav_host_fragment, host).commitNow()
            val list = (host.childFragmentManager.primaryNavigationFragment as WllpFavoritesFragment).binding.listBinding!!.recyclerView
            idleMainUntil { list.childCount == 1 }
            val favourites = DataBindingUtil.getBinding<WallpaperCardsBinding>(list.getChildAt(0))!!
            assertEquals(listOf(row.second!!.id, null, null), (favourites.viewModel as WallpaperTrio).let { listOf(it.first?.id, it.second?.id, it.third?.id) })
            favourites.firstImage.performClick()
            idleMainUntil { host.childFragmentManager.primaryNavigationFragment is SingleWallpaperFragment }
            val opened = host.childFragmentManager.primaryNavigationFragment as SingleWallpaperFragment
            idleMainUntil { opened.binding.pager.adapter?.itemCount == 1 }
            assertEquals(R.id.singleFragment2, host.navController.currentDestination?.id)
            assertEquals(row.second!!.id, (opened.viewModel.currentWallpaper as WallpaperFullData).wallpaper.id)
        } finally {
            app.stop()
        }
    }
}
