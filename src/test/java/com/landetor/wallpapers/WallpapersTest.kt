/*
 * Drives the wallpapers module end to end under Robolectric. Each test starts the app with
 * start.AppRun and fills the database through the network service's fetchAndStoreWallpapersData,
 * which fetches from the run's server. It then mounts a wallpapers navigation graph in
 * MainActivity's nav host and reads the screens through their data bindings. The fetch and Room
 * results come back to the main looper, so each wait is a condition loop (idleMainUntil or
 * AppRun.idleUntil) rather than a fixed delay. openPagerOnSecondWallpaper holds the shared path
 * from categories to the pager, and every test calls AppRun.stop in a finally block so no activity
 * or server outlives it.
 */
package com.landetor.wallpapers

import start.idleMainUntil
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.category.adapter.WallpaperTrio
import app.databinding.CategoryItemBinding
import app.databinding.WallpaperCardsBinding
import app.databinding.FavoritesEmptyBinding
import app.event.DefaultLiveDataHolder
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.wallpapers.ui.fragments.WallpapersFragment
import com.landetor.wallpapers.ui.fragments.WllpFavoritesFragment
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.bestringtonesapps.coolringtones.wallpapers.R
import dagger.hilt.EntryPoints
import di.AppDependencies
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpapersTest {

    /** The categories tab (start of wllp_categories_nav_graph) lists the stored categories with their wallpaper counts. */
    @Test fun categoriesTabListsTheStoredCategories() {
        val app = start.AppRun()
        try {
            // The real activity: the promo banner on the list is a Hilt view and needs it.
            val activity = app.start()
            // Robolectric does not create the manifest's providers; Picasso's gives it the context.
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            // Stays null until the fetch callback runs, so the wait below can tell an unfinished
            // fetch apart from a failed store, which reports false.
            var stored: Boolean? = null
            // Gets the network service from the Hilt entry point AppDependencies on the
            // application; the fetch uses the wallpapers URL that AppRun.start pointed at the
            // run's server.
            EntryPoints.get(activity.application, AppDependencies::class.java).networkService()
                .fetchAndStoreWallpapersData { stored = it }
            // The wait gives up after 20 s of wall time; if the callback never came, stored is
            // still null and the next assert fails instead of the test hanging.
            idleMainUntil { stored != null }
            assertEquals(true, stored)
            // The host opens the graph's start destination; commitNow attaches it at once, so
            // requireView on the next lines already has the list.
            val host = NavHostFragment.create(R.navigation.wllp_categories_nav_graph)
            activity.supportFragmentManager.beginTransaction().replace(com.bestringtonesapps.coolringtones.R.id.nav_host_fragment, host).commitNow()
            val list = host.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // The rows appear only after the stored categories reach the main looper, so the wait
            // is on at least three laid-out children.
            idleMainUntil { list.childCount >= 3 }
            // The category-list native ad's row (position 3, no fill) is not a category row.
            val rows = (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? CategoryItemBinding }.take(3)
            // The category name sits in descriptionText and the count in titleText, so "Abstract"
            // pairs with "3 wallpapers".
            assertEquals(listOf("Abstract", "Calm", "Warm"), rows.map { it.descriptionText.text.toString() })
            assertEquals(listOf("3 wallpapers", "2 wallpapers", "3 wallpapers"), rows.map { it.titleText.text.toString() })
        } finally {
            app.stop()
        }
    }

    /** The favorites tab (start of wllp_favorites_nav_graph) with no favourites shows the empty panel, and back sends the go-home event. */
    @Test fun favoritesTabWithoutFavoritesShowsTheEmptyPanel() {
        val app = start.AppRun()
        try {
            val activity = app.start()
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            // The stored flag is not asserted here; the wait only makes sure the data is in the
            // database before the screen queries it.
            var stored: Boolean? = null
            EntryPoints.get(activity.application, AppDependencies::class.java).networkService()
                .fetchAndStoreWallpapersData { stored = it }
            idleMainUntil { stored != null }
            val host = NavHostFragment.create(R.navigation.wllp_favorites_nav_graph)
            activity.supportFragmentManager.beginTransaction().replace(com.bestringtonesapps.coolringtones.R.id.nav_host_fragment, host).commitNow()
            // The primary navigation fragment is the graph's start destination, so this cast holds
            // only while the favorites graph starts at WllpFavoritesFragment.
            val empty = (host.childFragmentManager.primaryNavigationFragment as WllpFavoritesFragment).binding.emptyListInclude as FavoritesEmptyBinding
            // Waits on both the text and the visibility, so the panel is checked only once it is
            // bound and shown.
            idleMainUntil { empty.titleText.text.isNotEmpty() && empty.rootLayout.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, empty.rootLayout.visibility)
            assertEquals("No favorites yet", empty.titleText.text.toString())
            // The activity-scoped model whose goHomeEvent the back press below is expected to set.
            val dialogs = ViewModelProvider(activity)[InterFragmentCommunicationModel::class.java]
            activity.onBackPressedDispatcher.onBackPressed()
            // Reads the LiveData's value directly, so the check needs no observer.
            assertEquals(DefaultLiveDataHolder.FAVORITES, dialogs.goHomeEvent.value)
        } finally {
            app.stop()
        }
    }

    /** Tapping the first category in the categories tab opens its wallpapers list, its wallpapers in rows of three. */
    @Test fun tappingACategoryOpensItsWallpapersInRows() {
        val app = start.AppRun()
        try {
            val activity = app.start()
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            var stored: Boolean? = null
            EntryPoints.get(activity.application, AppDependencies::class.java).networkService()
                .fetchAndStoreWallpapersData { stored = it }
            idleMainUntil { stored != null }
            val host = NavHostFragment.create(R.navigation.wllp_categories_nav_graph)
            activity.supportFragmentManager.beginTransaction().replace(com.bestringtonesapps.coolringtones.R.id.nav_host_fragment, host).commitNow()
            val categories = host.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            idleMainUntil { categories.childCount >= 3 }
            // Child 0 is the first category row (the ad row sits at position 3), so this opens
            // "Abstract", whose count is 3.
            DataBindingUtil.getBinding<CategoryItemBinding>(categories.getChildAt(0))!!.rootLayout.performClick()
            // Navigation after the click settles only once the main looper runs, so the test waits
            // for the new primary fragment before casting.
            idleMainUntil { host.childFragmentManager.primaryNavigationFragment is WallpapersFragment }
            val fragment = host.childFragmentManager.primaryNavigationFragment as WallpapersFragment
            val list = fragment.binding.listContent.wallpapersList
            // A category of 3 wallpapers fills exactly one row of three, so one child means the
            // whole category is shown.
            idleMainUntil { list.childCount == 1 }
            val row = DataBindingUtil.getBinding<WallpaperCardsBinding>(list.getChildAt(0))!!.viewModel as WallpaperTrio
            // The !! fails if any slot of the trio is empty, i.e. if the row holds fewer than
            // three wallpapers.
            val shown = listOf(row.first, row.second, row.third).map { it!!.categoryID }
            // List(3) repeats the fragment's category id three times, so all three shown
            // wallpapers must belong to the opened category.
            assertEquals(List(3) { fragment.categoryId }, shown)
            assertEquals(R.id.wallpapersFragment, host.navController.currentDestination?.id)
        } finally {
            app.stop()
        }
    }


    /** From the app's start: the first category of the categories tab, then its second wallpaper, which opens the pager. */
    fun openPagerOnSecondWallpaper(app: start.AppRun): Triple<NavHostFragment, SingleWallpaperFragment, WallpaperTrio> {
        // Starts the run itself; the caller owns app and must stop it.
        val activity = app.start()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        var stored: Boolean? = null
        EntryPoints.get(activity.application, AppDependencies::class.java).networkService()
            .fetchAndStoreWallpapersData { stored = it }
        idleMainUntil { stored != null }
        val host = NavHostFragment.create(R.navigation.wllp_categories_nav_graph)
        activity.supportFragmentManager.beginTransaction().replace(com.bestringtonesapps.coolringtones.R.id.nav_host_fragment, host).commitNow()
        val categories = host.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleMainUntil { categories.childCount == 3 }
        DataBindingUtil.getBinding<CategoryItemBinding>(categories.getChildAt(0))!!.rootLayout.performClick()
        idleMainUntil { host.childFragmentManager.primaryNavigationFragment is WallpapersFragment }
        val list = (host.childFragmentManager.primaryNavigationFragment as WallpapersFragment).binding.listContent.wallpapersList
        idleMainUntil { list.childCount == 1 }
        val row = DataBindingUtil.getBinding<WallpaperCardsBinding>(list.getChildAt(0))!!
        // Taps the middle slot, so the pager should open on index 1 of the category's list.
        row.secondImage.performClick()
        idleMainUntil { host.childFragmentManager.primaryNavigationFragment is SingleWallpaperFragment }
        val pager = host.childFragmentManager.primaryNavigationFragment as SingleWallpaperFragment
        // With the 3 wallpapers of the first category, the pager holds 3 pages and, zero-based,
        // index 1 is the tapped second wallpaper.
        idleMainUntil { pager.binding.pager.adapter?.itemCount == 3 && pager.binding.pager.currentItem == 1 }
        // The host serves destination checks, the pager its bindings and view model, and the trio
        // the ids to compare with.
        return Triple(host, pager, row.viewModel as WallpaperTrio)
    }

    /** A tapped wallpaper in a category's rows opens the pager on it; a swipe shows the next one with the command bar. */
    @Test fun tappingAWallpaperOpensThePagerOnItAndSwipes() {
        val app = start.AppRun()
        try {
            val (host, pager, row) = openPagerOnSecondWallpaper(app)
            assertEquals(R.id.singleFragment, host.navController.currentDestination?.id)
            assertEquals(row.second!!.id, (pager.viewModel.currentWallpaper as WallpaperFullData).wallpaper.id)
            // Setting currentItem to 2 moves to the third page, as a swipe would.
            pager.binding.pager.currentItem = 2
            // Waits until the view model's current wallpaper is no longer the second one, i.e. the
            // page change has reached it.
            idleMainUntil { (pager.viewModel.currentWallpaper as WallpaperFullData).wallpaper.id != row.second!!.id }
            // Reads the companion's currentWallpaper, so this checks that the page change updates
            // it too.
            assertEquals(row.third!!.id, SingleWallpaperFragment.currentWallpaper.wallpaper.id)
            assertEquals(View.VISIBLE, pager.binding.commandsBar.root.visibility)
        } finally {
            app.stop()
        }
    }

    /**
     * Set as wallpaper downloads the full image from the content server and hands it, through the FileProvider, to the
     * system's set-as screen; here the test plays that screen and sets it on the WallpaperManager.
     */
    @Test fun setAsWallpaperHandsTheDownloadedImageToTheSystem() {
        val app = start.AppRun()
        try {
            val (_, pager, row) = openPagerOnSecondWallpaper(app)
            val activity = pager.requireActivity()
            pager.binding.commandsBar.setAsIcon.performClick()
            // The bitmap appears once the full image has been downloaded.
            idleMainUntil { pager.viewModel.bitmap != null }
            var started: android.content.Intent? = null
            // Each read of nextStartedActivityForResult takes the intent off the shadow's queue,
            // so the loop keeps it in started as soon as one appears.
            idleMainUntil { started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
            // A chooser carries the real intent in EXTRA_INTENT; without that extra the started
            // intent itself is used.
            val intent = started!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT) ?: started!!
            val uri = intent.data!!
            // The URI must come from the app's FileProvider authority, or the receiving screen
            // could not open it.
            assertEquals("com.bestringtonesapps.coolringtones.fileProvider", uri.authority)
            // Maps the URI's last segment back to the file under filesDir/temp_image_folder.
            val image = java.io.File(activity.filesDir, "temp_image_folder/" + uri.lastPathSegment)
            val bitmap = android.graphics.BitmapFactory.decodeFile(image.path)!!
            android.app.WallpaperManager.getInstance(activity).setBitmap(bitmap)
            // The shadow keeps the bitmap set for FLAG_SYSTEM, so equal widths show the downloaded
            // file decoded into a usable image.
            assertEquals(bitmap.width, org.robolectric.Shadows.shadowOf(android.app.WallpaperManager.getInstance(activity)).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM)?.width)
            // Set as leaves the pager on the same wallpaper.
            assertEquals(row.second!!.id, SingleWallpaperFragment.currentWallpaper.wallpaper.id)
        } finally {
            app.stop()
        }
    }

    /** From the app's start (splash, the section chooser's wallpapers tile, the Search tab): with an empty query the
     * search lists the most popular categories. */
    @Test fun searchWithAnEmptyQueryListsTheMostPopularCategories() {
        val app = start.AppRun()
        try {
            // A user's taps put the window in touch mode, where the search bar takes no focus of its own.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            // Goes through the splash's Continue to the ringtones home, where the section chooser
            // is shown.
            val main = app.startAtRingtonesHome()
            main.binding.sectionChooser.findViewById<View>(com.bestringtonesapps.coolringtones.R.id.wallpapers_section).performClick()
            // AppRun.idleUntil advances the looper clock in 100 ms steps, so delayed posts during
            // navigation also run, which idleMainUntil's idle alone does not force.
            app.idleUntil { app.screen(main) is com.landetor.wallpapers.ui.fragments.WllpHomeFragment }
            val home = app.screen(main) as com.landetor.wallpapers.ui.fragments.WllpHomeFragment
            home.binding.wllpBottomNavigation.findViewById<View>(R.id.wllp_search_nav_graph).performClick()
            // tabScreen looks two fragment managers deep: the home's inner nav host, then its
            // selected tab.
            app.idleUntil { app.tabScreen(home) is WllpSearchFragment }
            val search = app.tabScreen(home) as WllpSearchFragment
            val initial = search.viewBinding.includeInitial as app.databinding.SearchCategoriesBinding
            val list = initial.recyclerView
            app.idleUntil { list.adapter!!.itemCount == 4 && list.childCount >= 1 } // the four sample categories
            assertEquals(View.VISIBLE, initial.rootLayout.visibility)
            assertEquals("Most popular categories", initial.noteText.text.toString())
            // The first listed popular category is "Abstract".
            assertEquals("Abstract", DataBindingUtil.getBinding<CategoryItemBinding>(list.getChildAt(0))!!.descriptionText.text.toString())
        } finally {
            app.stop()
        }
    }

    /** Save on a pager page downloads the full image and writes it as a JPEG row of MediaStore's images. */
    @Test fun saveWritesTheImageToAMediaStoreRow() {
        val app = start.AppRun()
        try {
            val (_, pager, _) = openPagerOnSecondWallpaper(app)
            // The shadow records each insert, update and delete made through the application's
            // resolver.
            val resolver = shadowOf(pager.requireContext().applicationContext.contentResolver)
            val images = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Robolectric has no media provider: the first inserted row's stream goes to a file here.
            val written = java.io.File.createTempFile("saved", ".jpg")
            // The stream is registered before the click, so the save's write for that row lands in
            // the temp file.
            resolver.registerOutputStream(android.net.Uri.parse("$images/1"), java.io.FileOutputStream(written))
            pager.binding.commandsBar.saveIcon.performClick()
            // Waits until an update is recorded; the checks below then read the insert and the
            // written file.
            idleMainUntil { resolver.updateStatements.isNotEmpty() }
            // single throws if the save inserted no row, or more than one, into the images table.
            val row = resolver.insertStatements.single { it.uri == images }.contentValues
            assertEquals("image/jpeg", row.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE))
            assertEquals("Pictures/Free ringtones wallpapers", row.getAsString(android.provider.MediaStore.MediaColumns.RELATIVE_PATH))
            // The save leaves no row deleted.
            assertEquals(emptyList<Any>(), resolver.deleteStatements)
            // Equal widths show the stream holds a decodable image of the downloaded bitmap's
            // size.
            assertEquals(pager.viewModel.bitmap!!.width, android.graphics.BitmapFactory.decodeFile(written.path).width)
        } finally {
            app.stop()
        }
    }

    /** Where save needs the storage grant (before Android 10) and the user denied it for good, save opens the
     * permissions sheet, whose Allow sends the user to the app's settings. */
    @Test fun saveAfterAStorageDenialForGoodOpensThePermissionsSheet() {
        val app = start.AppRun()
        // SDK_INT is static; the finally block puts this value back so later tests do not run at
        // API 28.
        val sdk = android.os.Build.VERSION.SDK_INT
        try {
            val (host, pager, _) = openPagerOnSecondWallpaper(app)
            val activity = pager.requireActivity()
            // Set only after the pager is open, so only the save path sees API 28, where the
            // storage grant is asked for.
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", 28)
            pager.binding.commandsBar.saveIcon.performClick()
            // The !! fails if save asked for no permission.
            val asked = shadowOf(activity).lastRequestedPermission!!
            assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0])
            // Denied with "don't ask again": the system owes no rationale any more.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
            // Runs the result's follow-up; the destination check after it shows that the first
            // denial does not open the sheet.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(R.id.singleFragment, host.navController.currentDestination?.id)
            // The second save, after the denial for good, is the one expected to open the sheet.
            pager.binding.commandsBar.saveIcon.performClick()
            // Waits for the sheet's fragment in the host's child manager, since the dialog
            // destination is added there.
            idleMainUntil { host.childFragmentManager.fragments.any { it is com.landetor.wallpapers.ui.fragments.PermissionsFragment } }
            assertEquals(R.id.wllpPermissionsFragment, host.navController.currentDestination?.id)
            val sheet = host.childFragmentManager.fragments.filterIsInstance<com.landetor.wallpapers.ui.fragments.PermissionsFragment>().single()
            assertEquals("Permissions needed", sheet.viewBinding.subtitleText.text.toString())
            sheet.viewBinding.grantButton.performClick()
            // Allow starts the system's app details settings for a result.
            assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", sdk)
            app.stop()
        }
    }
}
