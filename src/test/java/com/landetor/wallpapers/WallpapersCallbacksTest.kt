package com.landetor.wallpapers

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
import app.databinding.WallpaperBinding
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment
import com.google.android.gms.ads.MobileAds
import com.landetor.common.ui.base.BaseDialogClass.Companion.DialogTags
import com.landetor.core.firebase.RemoteConfigHelper.InAppType
import dagger.hilt.EntryPoints
import di.AppDependencies
import kotlinx.coroutines.runBlocking
import org.junit.After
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

    @After fun noFill() = MobileAds.setTestFill(false)

    /** The pager's heart adds the wallpaper to favourites (a toast says so); the favourites tab lists it in a row of three and opens it in the pager. */
    @Test fun favouriteFromThePagerIsListedInFavouritesAndOpens() {
        // Each test starts its own run and stops it in finally, so a failed assertion still tears
        // the app down before the next test.
        val app = start.AppRun()
        try {
            // row.second is the wallpaper the pager opens on; its id is what favourites must list
            // and reopen.
            val (_, pager, row) = WallpapersTest().openPagerOnSecondWallpaper(app)
            // A click on shareButton adds the wallpaper to favourites, as the toast checked next
            // shows.
            pager.binding.commandsBar.shareButton.performClick()
            idleMainUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(pager.getString(com.bestringtonesapps.coolringtones.R.string.added_to_favorites_toast), ShadowToast.getTextOfLatestToast())
            val activity = pager.requireActivity()
            val host = NavHostFragment.create(R.navigation.wllp_favorites_nav_graph)
            // commitNow runs the replace at once instead of queueing it, so the host is attached
            // when its child fragments are read.
            activity.supportFragmentManager.beginTransaction().replace(com.bestringtonesapps.coolringtones.R.id.nav_host_fragment, host).commitNow()
            val list = (host.childFragmentManager.primaryNavigationFragment as WllpFavoritesFragment).binding.listBinding!!.recyclerView
            // One favourite fills one row of three, so exactly one row is laid out.
            idleMainUntil { list.childCount == 1 }
            val favourites = DataBindingUtil.getBinding<WallpaperCardsBinding>(list.getChildAt(0))!!
            // The trio keeps the single favourite in first; second and third stay null.
            assertEquals(listOf(row.second!!.id, null, null), (favourites.viewModel as WallpaperTrio).let { listOf(it.first?.id, it.second?.id, it.third?.id) })
            favourites.firstImage.performClick()
            idleMainUntil { host.childFragmentManager.primaryNavigationFragment is SingleWallpaperFragment }
            val opened = host.childFragmentManager.primaryNavigationFragment as SingleWallpaperFragment
            // The pager opened from favourites pages through favourites only, here one.
            idleMainUntil { opened.binding.pager.adapter?.itemCount == 1 }
            // singleFragment2 is the pager destination of the favourites graph.
            assertEquals(R.id.singleFragment2, host.navController.currentDestination?.id)
            assertEquals(row.second!!.id, (opened.viewModel.currentWallpaper as WallpaperFullData).wallpaper.id)
        } finally {
            app.stop()
        }
    }

    /** The pager's heart follows each tap: the full heart once the wallpaper is a favourite, the empty one (drawn, as
     * its icon) once a second tap has removed it. */
    @Test fun pagerHeartFillsAndEmptiesOnEachTap() {
        val app = start.AppRun()
        try {
            val (_, pager, _) = WallpapersTest().openPagerOnSecondWallpaper(app)
            val bar = pager.binding.commandsBar
            // The empty heart is drawn: shareButton carries an icon before any tap.
            assertTrue((bar.shareButton as com.google.android.material.button.MaterialButton).icon != null)
            bar.shareButton.performClick()
            // The two buttons swap: after a tap exactly one of shareButton and downloadButton is
            // visible.
            idleMainUntil { bar.downloadButton.visibility == View.VISIBLE }
            assertEquals(View.GONE, bar.shareButton.visibility)
            bar.downloadButton.performClick()
            idleMainUntil { bar.shareButton.visibility == View.VISIBLE }
            assertEquals(View.GONE, bar.downloadButton.visibility)
            val repo = EntryPoints.get(pager.requireActivity().application, AppDependencies::class.java).getWallpapersRepository()
            // An empty forever-observer keeps the LiveData active so its value gets filled;
            // without an observer it stays null.
            val favourites = repo.getFavorites().also { it.observeForever { } }
            idleMainUntil { favourites.value != null }
            // Zero stored favourites shows the second tap removed it from storage, not just from
            // the icon.
            assertEquals(0, favourites.value!!.size)
        } finally {
            app.stop()
        }
    }

    /** From the app's start, the wallpapers favourites tab with no favourites: its Browse button, and its toolbar's add
     * button, go to the categories tab. */
    @Test fun favouritesBrowseAndAddButtonsGoToTheCategories() {
        val app = start.AppRun()
        try {
            val home = openHome(app)
            val tabs = home.binding.wllpBottomNavigation
            // Two rounds: the empty list's own button first, then the toolbar's add button; each
            // round reopens favourites, since the last click left the categories selected.
            for (addButton in listOf(false, true)) {
                tabs.findViewById<View>(R.id.wllp_favorites_nav_graph).performClick()
                app.idleUntil { app.tabScreen(home) is WllpFavoritesFragment }
                val favourites = app.tabScreen(home) as WllpFavoritesFragment
                val empty = favourites.binding.emptyListInclude as app.databinding.FavoritesEmptyBinding
                // The empty layout shows only once the list is known to be empty; clicking before
                // that would hit a hidden button.
                app.idleUntil { empty.rootLayout.visibility == View.VISIBLE }
                val button = if (addButton) favourites.binding.toolbarBinding.addButton else empty.actionButton
                // A literal text, so this holds for the default English resources only.
                assertEquals("Browse", button.text.toString())
                button.performClick()
                app.idleUntil { tabs.selectedItemId == R.id.wllp_categories_nav_graph }
                assertEquals(R.id.wllp_categories_nav_graph, tabs.selectedItemId)
            }
        } finally {
            app.stop()
        }
    }

    /** From the app's start through the section chooser: the wallpapers home; with [inAppType], remote config's in-app
     * type is that one from the start. */
    fun openHome(app: start.AppRun, inAppType: InAppType? = null): WllpHomeFragment {
        val main = app.start()
        // Set before the idle below, so whatever reads the in-app type during start-up sees this
        // value.
        inAppType?.let { EntryPoints.get(main.application, AppDependencies::class.java).remoteConfigHelper().inAppType = it }
        app.idle(Duration.ofSeconds(7))
        (app.screen(main) as EntryActivityFragment).binding.continueButton.performClick()
        app.idleUntil { app.screen(main) is HomeRingtonesFragment }
        // The app opens on ringtones; the wallpapers home is reached only through the section
        // chooser.
        main.binding.sectionChooser.findViewById<View>(com.bestringtonesapps.coolringtones.R.id.wallpapers_section).performClick()
        app.idleUntil { app.screen(main) is WllpHomeFragment }
        return app.screen(main) as WllpHomeFragment
    }

    /** The wallpapers home (openHome), the category at [category] of its
     * categories tab, then that category's first wallpaper, open in the pager. */
    private fun openPagerFromHome(app: start.AppRun, category: Int = 0, inAppType: InAppType? = null, fill: Boolean = false): Pair<WllpHomeFragment, SingleWallpaperFragment> {
        val home = openHome(app, inAppType)
        // Fill turns on only once home is open, so only ads loaded from here on fill.
        if (fill) MobileAds.setTestFill(true)
        // Home's primary child is the current tab's host; the screen shown is that host's own
        // primary child.
        val tab = home.childFragmentManager.primaryNavigationFragment!!
        app.idleUntil { tab.childFragmentManager.primaryNavigationFragment is WallpaperCategoriesFragment }
        val categories = (tab.childFragmentManager.primaryNavigationFragment as WallpaperCategoriesFragment).binding.list.recyclerView
        // The row at category must be laid out: index 2 needs at least three rows.
        app.idleUntil { categories.childCount > category }
        DataBindingUtil.getBinding<CategoryItemBinding>(categories.getChildAt(category))!!.rootLayout.performClick()
        app.idleUntil { tab.childFragmentManager.primaryNavigationFragment is WallpapersFragment }
        val list = (tab.childFragmentManager.primaryNavigationFragment as WallpapersFragment).binding.listContent.wallpapersList
        app.idleUntil { list.childCount > 0 }
        DataBindingUtil.getBinding<WallpaperCardsBinding>(list.getChildAt(0))!!.firstImage.performClick()
        // Parses as (itemCount ?: 0) > 0, since elvis binds tighter than >: waits until the pager
        // exists and has pages.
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
            // Idles for the credits dialog to show; getLatestDialog reads the last dialog shown.
            app.idle(Duration.ofMillis(300))
            val credits = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
            // currentWallpaper is read from the companion, so it holds whichever page was shown
            // last.
            val wallpaper = SingleWallpaperFragment.currentWallpaper.wallpaper
            assertTrue(credits, wallpaper.name in credits && wallpaper.author in credits)
            ShadowDialog.getLatestDialog().dismiss()
            // Taken before back is pressed, while the pager is still attached to it.
            val tab = pager.parentFragmentManager
            home.binding.actionButtonStart.performClick()
            app.idleUntil { tab.primaryNavigationFragment is WallpapersFragment }
            assertTrue(tab.primaryNavigationFragment is WallpapersFragment)
        } finally {
            app.stop()
        }
    }

    /** The premium dialog a locked category's set-as opens in the pager (null while none is shown). */
    private fun premiumDialog(pager: SingleWallpaperFragment) =
        pager.childFragmentManager.findFragmentByTag(DialogTags.GoPremium.toString()) as com.landetor.wallpapers.ui.dialogs.DialogGoPremium?

    /** A non-premium user on a wallpaper of a locked category ("Warm", the third; the app sells nothing, so its
     * premium categories are video-locked): set as opens the premium dialog with the watch-video offer, not the image. */
    @Test fun lockedWallpaperOpensThePremiumDialog() {
        val app = start.AppRun()
        try {
            val (_, pager) = openPagerFromHome(app, 2, InAppType.NO_INAPP)
            // Both lock fields fill in after the pager opens; with NO_INAPP the lock must be
            // VIDEO_LOCK.
            app.idleUntil { pager.isCategoryLocked && pager.categoryLockType == com.landetor.common.ui.constants.CategoryLockTypeEnum.VIDEO_LOCK.value }
            pager.binding.commandsBar.setAsIcon.performClick()
            app.idleUntil { premiumDialog(pager)?.view != null }
            val dialog = premiumDialog(pager)!!.viewBinding
            val offers = listOf(dialog.firstSection.root, dialog.secondSection.root, dialog.thirdSection.root)
            assertEquals(1, offers.count { it.visibility == View.VISIBLE }) // one watch-video design, as remote config picks
            assertEquals("Unlock 3 in Warm", dialog.secondText.text.toString())
            // No bitmap: set as stopped at the dialog and never loaded the image.
            assertEquals(null, pager.viewModel.bitmap)
        } finally {
            app.stop()
        }
    }

    /** A non-premium user on a wallpaper of a premium-locked category ("Warm"; the app sells its lifetime product):
     * set as opens the Premium tab's page. */
    @Test fun premiumLockedWallpaperOpensThePremiumTab() {
        val app = start.AppRun()
        try {
            val (home, pager) = openPagerFromHome(app, 2)
            // With no in-app type given, the same category is locked as PREMIUM instead.
            app.idleUntil { pager.isCategoryLocked && pager.categoryLockType == com.landetor.common.ui.constants.CategoryLockTypeEnum.PREMIUM.value }
            pager.binding.commandsBar.setAsIcon.performClick()
            app.idleUntil { app.tabScreen(home) is com.landetor.wallpapers.ui.fragments.WllpGoProFragment }
            assertEquals(R.id.wllp_go_pro_nav_graph, home.binding.wllpBottomNavigation.selectedItemId)
            assertTrue(app.tabScreen(home) is com.landetor.wallpapers.ui.fragments.WllpGoProFragment)
            assertEquals(null, pager.viewModel.bitmap)
        } finally {
            app.stop()
        }
    }

    /** With fill on the ads stand-in once home, the locked wallpaper's premium dialog plays the rewarded video; the
     * watched video unlocks the category, and back on the categories the category-unlocked dialog names it. */
    @Test fun videoWatchedFromThePremiumDialogUnlocksTheCategory() {
        val app = start.AppRun()
        try {
            val (home, pager) = openPagerFromHome(app, 2, InAppType.NO_INAPP, fill = true)
            val repo = EntryPoints.get(pager.requireActivity().application, AppDependencies::class.java).getWallpapersRepository()
            // Its value is false until the categories screen unlocks the category, then true, as
            // the asserts below expect.
            val unlocked = repo.isCategoryLocked(pager.args.categoryId).also { it.observeForever { } }
            app.idleUntil { pager.isCategoryLocked && pager.categoryLockType == com.landetor.common.ui.constants.CategoryLockTypeEnum.VIDEO_LOCK.value }
            pager.binding.commandsBar.setAsIcon.performClick()
            // With fill on, the video loads after the dialog shows; a click before videoAvailable
            // turns true would not play it.
            app.idleUntil { premiumDialog(pager)?.viewModel?.videoAvailable?.value == true }
            val offer = premiumDialog(pager)!!.viewBinding
            // single throws unless exactly one section is visible, so the click always hits the
            // one design shown.
            listOf(offer.firstSection.actionButton, offer.secondSection.actionButton, offer.thirdSection.watchRvButtonV3)
                .single { (it.parent as View).visibility == View.VISIBLE }.performClick()
            // The dialog closes once the watched video has been rewarded.
            app.idleUntil { premiumDialog(pager) == null }
            assertEquals(false, unlocked.value) // the categories screen unlocks it once the user is back there
            val tab = pager.parentFragmentManager
            // The Home tab, tapped again, goes back to its categories.
            home.binding.wllpBottomNavigation.findViewById<View>(R.id.wllp_categories_nav_graph).performClick()
            app.idleUntil { tab.primaryNavigationFragment is WallpaperCategoriesFragment }
            val categories = tab.primaryNavigationFragment as WallpaperCategoriesFragment
            fun dialog() = categories.childFragmentManager.findFragmentByTag(DialogTags.CategoryUnlockedDialog.toString()) as app.unlock.CategoryUnlockedDialog?
            app.idleUntil { dialog()?.view != null && unlocked.value == true }
            assertEquals(true, unlocked.value)
            assertEquals("Warm unlocked!", (dialog()!!.requireBinding() as app.ui.binding.TextButtonBinding).label.text.toString())
        } finally {
            app.stop()
        }
    }

    /** From the app's start to the wallpapers search tab: a tapped popular category opens its wallpapers; a found
     * wallpaper, tapped, opens the pager on the results. */
    @Test fun searchOpensATappedCategoryAndATappedWallpaper() {
        val app = start.AppRun()
        try {
            // A user's taps put the window in touch mode, where the search bar takes no focus of its own.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            val home = openHome(app)
            home.binding.wllpBottomNavigation.findViewById<View>(R.id.wllp_search_nav_graph).performClick()
            app.idleUntil { app.tabScreen(home) is WllpSearchFragment }
            val tab = home.childFragmentManager.primaryNavigationFragment!!
            val search = tab.childFragmentManager.primaryNavigationFragment as WllpSearchFragment
            val popular = search.viewBinding.includeInitial.recyclerView
            app.idleUntil { popular.childCount > 0 }
            val category = DataBindingUtil.getBinding<CategoryItemBinding>(popular.getChildAt(0))!!
            // Taken before the click, to compare with the categoryName argument the list opens
            // with.
            val name = category.descriptionText.text.toString()
            category.rootLayout.performClick()
            app.idleUntil { tab.childFragmentManager.primaryNavigationFragment is WallpapersFragment }
            // wallpapersFragment2 is the list destination of the search graph, not the categories
            // tab's.
            assertEquals(R.id.wallpapersFragment2, (tab as NavHostFragment).navController.currentDestination?.id)
            assertEquals(name, tab.navController.currentBackStackEntry!!.arguments!!.getString("categoryName"))
            tab.navController.popBackStack()
            app.idleUntil { tab.childFragmentManager.primaryNavigationFragment is WllpSearchFragment }
            // true submits the query, as a keyboard's search key would.
            search.viewBinding.searchView.setQuery("Deep", true)
            val found = search.viewBinding.includeFound.recyclerView
            // The results list mixes row layouts; only a WallpaperBinding row has wallpapers to
            // tap.
            fun row() = (0 until found.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(found.getChildAt(it)) as? WallpaperBinding }
            app.idleUntil { row() != null }
            val row = row()!!
            row.firstImage.performClick()
            app.idleUntil { (tab.childFragmentManager.primaryNavigationFragment as? SingleWallpaperFragment)?.binding?.pager?.adapter?.itemCount ?: 0 > 0 }
            // singleFragment3 is the pager destination of the search graph.
            assertEquals(R.id.singleFragment3, tab.navController.currentDestination?.id)
            assertEquals("Deep Blue", SingleWallpaperFragment.currentWallpaper.wallpaper.name)
        } finally {
            app.stop()
        }
    }

    /** The categories tab's promo notification offers a locked category for a rewarded video (the app sells nothing):
     * its button plays the video (test fill), and the watched video unlocks the category and shows the
     * category-unlocked dialog with its name. */
    @Test fun promoUnlockPlaysTheVideoAndUnlocksItsCategory() {
        val app = start.AppRun()
        try {
            // The app sells nothing, so the module's loading turns its premium categories into video-locked ones.
            val home = openHome(app, InAppType.NO_INAPP)
            val tab = home.childFragmentManager.primaryNavigationFragment!!
            app.idleUntil { tab.childFragmentManager.primaryNavigationFragment is WallpaperCategoriesFragment }
            val categories = tab.childFragmentManager.primaryNavigationFragment as WallpaperCategoriesFragment
            val deps = EntryPoints.get(home.requireActivity().application, AppDependencies::class.java)
            val repo = deps.getWallpapersRepository()
            // A suspend call, run blocking; !! fails the test if no category can be unlocked by
            // video.
            val locked = runBlocking { repo.getFirstCatIDForUnlockingOnVideo() }!!
            val unlocked = repo.isCategoryLocked(locked).also { it.observeForever { } }
            // Waits for the first stored value, so false below is the real state, not an unloaded
            // null.
            app.idleUntil { unlocked.value != null }
            assertEquals(false, unlocked.value)
            MobileAds.setTestFill(true)
            categories.rewordedVideoManager.loadVideo()
            // The promo button can play the video only once it has loaded.
            app.idleUntil { categories.rewordedVideoManager.isAdLoaded() }
            val promo = categories.binding.promoNotificationView
            // Points the promo at the category whose lock is observed above.
            promo.categoryForUnlockID = locked
            promo.findViewById<View>(com.bestringtonesapps.coolringtones.R.id.inAppNotif_clean_action_btn).performClick()
            fun dialog() = categories.childFragmentManager.findFragmentByTag(DialogTags.CategoryUnlockedDialog.toString())
            app.idleUntil { dialog() != null && unlocked.value == true }
            assertEquals(true, unlocked.value)
            // Looked up with the same locale tag the screen uses, so the name matches the dialog's
            // label.
            val name = runBlocking { repo.getCategoryById(locked, utils.StringUtils.getLocaleTag(home.requireContext())) }.catName.catName.toString()
            assertEquals("$name unlocked!", ((dialog() as app.unlock.CategoryUnlockedDialog).requireBinding() as app.ui.binding.TextButtonBinding).label.text.toString())
        } finally {
            app.stop()
        }
    }
}
