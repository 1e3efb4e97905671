package com.landetor.wallpapers

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.category.adapter.WallpaperTrio
import app.databinding.WallpaperCardsBinding
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import com.landetor.wallpapers.ui.fragments.WllpFavoritesFragment
import android.view.View
import android.widget.TextView
import com.landetor.classes.ui.fragment.EntryActivityFragment
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.landetor.wallpapers.ui.fragments.WallpaperCategoriesFragment
import com.landetor.wallpapers.ui.fragments.WallpapersFragment
import com.landetor.wallpapers.ui.fragments.WllpHomeFragment
import app.databinding.CategoryItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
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

    /** From the app's start through the section chooser: the wallpapers home, the category at [category] of its
     * categories tab, then that category's first wallpaper, open in the pager. */
    private fun openPagerFromHome(app: start.AppRun, category: Int = 0): Pair<WllpHomeFragment, SingleWallpaperFragment> {
        val main = app.start()
        app.idle(Duration.ofSeconds(7))
        (app.screen(main) as EntryActivityFragment).binding.continueButton.performClick()
        app.idleUntil { app.screen(main) is HomeRingtonesFragment }
        main.binding.sectionChooser.findViewById<View>(com.bestringtonesapps.coolringtones.R.id.wallpapers_section).performClick()
        app.idleUntil { app.screen(main) is WllpHomeFragment }
        val home = app.screen(main) as WllpHomeFragment
        val tab = home.childFragmentManager.primaryNavigationFragment!!
        app.idleUntil { tab.childFragmentManager.primaryNavigationFragment is WallpaperCategoriesFragment }
        val categories = (tab.childFragmentManager.primaryNavigationFragment as WallpaperCategoriesFragment).binding.list.recyclerView
        app.idleUntil { categories.childCount > category }
        DataBindingUtil.getBinding<CategoryItemBinding>(categories.getChildAt(category))!!.rootLayout.performClick()
        app.idleUntil { tab.childFragmentManager.primaryNavigationFragment is WallpapersFragment }
        val list = (tab.childFragmentManager.primaryNavigationFragment as WallpapersFragment).binding.listContent.wallpapersList
        app.idleUntil { list.childCount > 0 }
        DataBindingUtil.getBinding<WallpaperCardsBinding>(list.getChildAt(0))!!.firstImage.performClick()
        app.idleUntil { (tab.childFragmentManager.primaryNavigationFragment as? SingleWallpaperFragment)?.binding?.pager?.adapter?.itemCount ?: 0 > 0 }
        return home to tab.childFragmentManager.primaryNavigationFragment as SingleWallpaperFragment
    }

    /** On a pager page the home header's credits button shows the wallpaper's name and author; its back button closes the pager. */
    @Test fun headerCreditsNameTheWallpaperAndBackClosesThePager() {
        val app = start.AppRun()
        try {
            val (home, pager) = openPagerFromHome(app)
            app.idleUntil { home.binding.actionButtonEnd.visibility == View.VISIBLE }
            home.binding.actionButtonEnd.performClick()
            app.idle(Duration.ofMillis(300))
            val credits = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
            val wallpaper = SingleWallpaperFragment.currentWallpaper.wallpaper
            assertTrue(credits, wallpaper.name in credits && wallpaper.author in credits)
            ShadowDialog.getLatestDialog().dismiss()
            val tab = pager.parentFragmentManager
            home.binding.actionButtonStart.performClick()
            app.idleUntil { tab.primaryNavigationFragment is WallpapersFragment }
            assertTrue(tab.primaryNavigationFragment is WallpapersFragment)
        } finally {
            app.stop()
        }
    }
}
