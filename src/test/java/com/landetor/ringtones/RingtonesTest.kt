/*
 * Robolectric tests for the ringtones screens. They check the home header's buttons for each
 * navigation destination, search results and the categories tab built from a stored feed,
 * rebinding of list rows, and opening a category's ringtones with a tap. The feed tests start a
 * local ContentServer and point NetworkService.ringtonesUrl at it. They then fetch and store the
 * feed through the Hilt entry point, wait with idleMainUntil, and host a NavHostFragment for a nav
 * graph inside MainActivity. Activities recorded in opened are torn down after each test.
 */
package com.landetor.ringtones

import android.os.Looper
import start.idleMainUntil
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.landetor.classes.MainActivity
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.network.NetworkService
import com.landetor.ringtones.ui.fragments.SearchFragment
import com.squareup.picasso.PicassoProvider
import contentserver.ContentServer
import dagger.hilt.EntryPoints
import di.AppDependencies
import search.CategorySearchItem
import app.databinding3.MainActivityBindingImpl
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.ringtones.ui.fragments.CategoryFragment
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import com.landetor.ringtones.ui.viewmodels.HomeViewModel
import app.ringtones.ui.NavDestinationListener
import com.bestringtonesapps.coolringtones.ringtones.R
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.SearchListAdapter
import app.adapter.CategoryRingtoneAdapter
import app.base.BaseItemAdapter
import app.category.adapter.CategoryAdapter
import app.ringtones.ui.SearchViewModel
import app.ui.viewholder.CategoryViewHolder
import app.ui.viewholder.RingtoneViewHolder
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingtonesTest {
    /**
     * Holds the controller of each activity a test opens through openMainActivity or registers
     * itself, so closeActivities can pause, stop and destroy every one of them after the test.
     */
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * The controller is recorded before setup() runs, so an activity whose setup throws is still
     * torn down by closeActivities.
     */
    private fun openMainActivity() = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()

    /** A MainActivity left open keeps observing the activity-shared static events and takes a later test's. */
    @org.junit.After fun closeActivities() = opened.forEach { it.pause().stop().destroy() }

    /** The ringtones home header follows the tab's destination: back and credits on a single ringtone, back
     * only on favorites, neither on the categories; the bottom navigation stays shown; only the go-pro
     * destination marks the Go Pro screen. */
    @Test fun homeHeaderFollowsTheDestination() {
        // A plain AppCompatActivity hosts the fragment_home layout directly, so the header's
        // bindings are tested against HomeViewModel alone, without navigation or Hilt.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = MainActivityBindingImpl(activity.layoutInflater.inflate(R.layout.fragment_home, null, false))
        activity.setContentView(binding.root)
        // Without a lifecycle owner, the binding would not observe the view model's LiveData, and
        // the visibilities would never follow the destination.
        binding.setLifecycleOwner(activity)
        val viewModel = HomeViewModel()
        binding.mViewModel = viewModel
        // Schedules a full rebind so the views start from the view model's current values.
        binding.invalidateAll()
        // The listener gets the view model directly; the NavController is built only to be passed
        // into onDestinationChanged.
        val listener = NavDestinationListener(viewModel)
        val controller = NavController(activity)

        // Feeds the listener a bare destination carrying only the given id, lets the main looper
        // run the posted rebind, and returns the primary and secondary button visibilities as a
        // pair. For singleRingtoneFragment the pair is VISIBLE to VISIBLE.
        fun at(destinationId: Int): Pair<Int, Int> {
            listener.onDestinationChanged(controller, NavDestination("fragment").apply { id = destinationId }, null)
            // Without idling, the buttons would still show the previous destination's visibilities
            // when they are read.
            shadowOf(Looper.getMainLooper()).idle()
            return binding.primaryButton.visibility to binding.secondaryButton.visibility
        }

        assertEquals(View.VISIBLE to View.VISIBLE, at(R.id.singleRingtoneFragment))
        assertEquals(View.VISIBLE to View.INVISIBLE, at(R.id.favoritesFragment))
        assertEquals(View.INVISIBLE to View.INVISIBLE, at(R.id.categoryFragment2))
        assertEquals(View.VISIBLE, binding.bottomNav.visibility)
        // Stays false after the three earlier destinations; only goProFragment below turns it
        // true.
        assertEquals(false, viewModel.isGoProScreen.value)
        at(R.id.goProFragment)
        assertEquals(true, viewModel.isGoProScreen.value)
    }

    /** The search tab (start of search_nav_graph): a typed query lists the stored ringtones whose names contain it. */
    @Test fun searchQueryListsTheMatchingStoredRingtones() {
        val server = ContentServer()
        // The URL is set on NetworkService itself, before any fetch, so the fetch reads the feed
        // from the local server.
        NetworkService.ringtonesUrl = server.start() + "/ringtones.txt"
        try {
            Robolectric.setupContentProvider(PicassoProvider::class.java)
            val activity = openMainActivity()
            var stored: Boolean? = null
            // The callback reports whether the feed was fetched and stored. stored stays null
            // until it fires, so the wait below ends on success or failure alike, and the assert
            // then requires success.
            EntryPoints.get(activity.application, AppDependencies::class.java).networkService()
                .fetchAndStoreRingtonesData { stored = it }
            idleMainUntil { stored != null }
            assertEquals(true, stored)
            val host = NavHostFragment.create(R.navigation.search_nav_graph)
            // commitNow attaches the host at once, so the graph's start destination is already the
            // primary navigation fragment on the next line.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            val fragment = host.childFragmentManager.primaryNavigationFragment as SearchFragment
            // Submitting the query starts the search; the results reach the adapter later on the
            // main looper, hence the wait.
            fragment.binding.searchView.setQuery("wa", true)
            idleMainUntil { fragment.searchListAdapter.itemCount > 0 }
            val shown = fragment.searchListAdapter.currentList.map { (it as RingtoneFullData).ringtone.name }
            // Sorted because the order of results is not checked. Neither name contains the
            // lowercase query "wa" as written ("Wave", "Wake"), so the expected match ignores
            // case.
            assertEquals(listOf("Ocean Wave", "Wake Up"), shown.sorted())
            assertEquals(CategorySearchItem, fragment.binding.viewModel.categoriesLiveData.value)
            assertEquals(View.VISIBLE, fragment.binding.foundResultsState.root.visibility)
        } finally {
            server.stop()
        }
    }

    /** The categories tab (start of categories_nav_graph) lists the categories the feed stored, with their names. */
    @Test fun categoriesTabListsTheStoredCategories() {
        val server = ContentServer()
        NetworkService.ringtonesUrl = server.start() + "/ringtones.txt"
        try {
            // Robolectric does not create the manifest's providers; Picasso takes its context from its own.
            Robolectric.setupContentProvider(PicassoProvider::class.java)
            // The promo bar is a Hilt view, so the tab is hosted in the app's entry-point activity.
            val activity = openMainActivity()
            val deps = EntryPoints.get(activity.application, AppDependencies::class.java)
            var stored: Boolean? = null
            deps.networkService().fetchAndStoreRingtonesData { stored = it }
            idleMainUntil { stored != null }
            assertEquals(true, stored)
            val host = NavHostFragment.create(R.navigation.categories_nav_graph)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            val fragment = host.childFragmentManager.primaryNavigationFragment as CategoryFragment
            // A list without an adapter yet counts as zero rows, so the wait goes on until the
            // adapter is set and filled.
            idleMainUntil { (fragment.binding.includedLayout.list.adapter?.itemCount ?: 0) > 0 }
            // Only CategoryFullData items are compared; a null category name is read as an empty
            // string.
            val shown = fragment.viewAdapter.currentList.filterIsInstance<CategoryFullData>().map { it.catName.catName ?: "" }
            assertEquals(listOf("Alarms", "Classic", "Nature"), shown.sorted())
        } finally {
            server.stop()
        }
    }

    /** A list row that is bound again for another item, as a reused row is, shows that item: the search's ringtone
     * row, the ringtones category row and the wallpapers category row, each through its own adapter. */
    @Test fun aReboundRowShowsItsNewItem() {
        // Unlike the header test, this activity is registered in opened; it supplies the context
        // for the adapters and the app's AdsManager.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { opened += it }.setup().get()
        val adsManager = EntryPoints.get(activity.application, AppDependencies::class.java).adsManager()
        // The RecyclerView only serves as the parent that createViewHolder inflates the row into;
        // it never shows the rows.
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // Submits two items, makes one holder for the first item's view type, and binds it to
        // position 0 and then position 1, as a recycled row would be. The returned holder must
        // therefore show the second item.
        fun <T : Any> secondShown(adapter: BaseItemAdapter<T>, first: T, second: T): RecyclerView.ViewHolder {
            adapter.submitList(listOf(first, second))
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
            adapter.bindViewHolder(holder, 0)
            adapter.bindViewHolder(holder, 1)
            return holder
        }
        // Each builder uses the given name as both id and name, so the name asserted on the row is
        // the one passed in.
        fun ringtone(name: String) = RingtoneFullData(Ringtone(id = name, name = name, duration = "00:07"), null)
        fun category(name: String) = CategoryFullData(CategoryName(catId = name, catName = name), Category(name, "", 0, 1, "#000000", 0))
        fun wallpapers(name: String) = WallpaperFullCategoryData(WallpaperCategoryName(catId = name, catName = name), WallpaperCategory(name, "", 0, 1, "#000000", 0))
        // isUserPremium is replaced with a non-premium value before the adapters read it.
        val search = SearchViewModel().apply { isUserPremium = MutableLiveData(false) }

        val row = secondShown(SearchListAdapter(activity, search), ringtone("Ocean Wave"), ringtone("Soft Chime")) as RingtoneViewHolder
        assertEquals("Soft Chime", row.binding.nameText.text.toString())
        val categoryRow = secondShown(CategoryRingtoneAdapter(activity, search, adsManager), category("Alarms"), category("Nature")) as CategoryViewHolder
        assertEquals("Nature", categoryRow.binding.nameText.text.toString())
        val wallpapersActions = app.wallpapers.viewmodels.CategoryViewModel().apply { isUserPremium = MutableLiveData(false) }
        val wallpapersRow = secondShown(CategoryAdapter(activity, wallpapersActions, adsManager), wallpapers("Abstract"), wallpapers("Calm"))
        // The wallpapers category row shows the category name in descriptionText rather than in a
        // nameText view.
        assertEquals("Calm", (wallpapersRow as app.wallpapers.viewholder.CategoryViewHolder).binding.descriptionText.text.toString())
    }

    /** Tapping the first category in the categories tab opens its ringtone list (ringtonesFragment) with that category's ringtones. */
    @Test fun tappingACategoryOpensItsRingtones() {
        val server = ContentServer()
        NetworkService.ringtonesUrl = server.start() + "/ringtones.txt"
        try {
            Robolectric.setupContentProvider(PicassoProvider::class.java)
            val activity = openMainActivity()
            var stored: Boolean? = null
            EntryPoints.get(activity.application, AppDependencies::class.java).networkService()
                .fetchAndStoreRingtonesData { stored = it }
            idleMainUntil { stored != null }
            val host = NavHostFragment.create(R.navigation.categories_nav_graph)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            val categories = host.childFragmentManager.primaryNavigationFragment as CategoryFragment
            val list = categories.binding.includedLayout.list
            // The wait is on laid-out child views, not the adapter count, because the click needs
            // a real row view.
            idleMainUntil { list.childCount > 0 }
            // The category is read from the adapter before the click, so its id and count can be
            // checked on the list it opens.
            val first = categories.viewAdapter.currentList.first() as CategoryFullData
            list.getChildAt(0).performClick()
            // Navigation runs through the looper, so the new fragment is awaited before it is
            // cast.
            idleMainUntil { host.childFragmentManager.primaryNavigationFragment is RingtonesFragment }
            val ringtones = host.childFragmentManager.primaryNavigationFragment as RingtonesFragment
            idleMainUntil { ringtones.viewAdapter.itemCount > 0 }
            assertEquals(R.id.ringtonesFragment, host.navController.currentDestination?.id)
            val shown = ringtones.viewAdapter.currentList.filterIsInstance<RingtoneFullData>()
            // Every listed ringtone must belong to the tapped category, which collapses the
            // category ids to a single-element set.
            assertEquals(setOf(first.category.id), shown.map { it.ringtone.categoryID }.toSet())
            // The number of rows must equal the category's stored number_of_ringtones.
            assertEquals(first.category.number_of_ringtones, shown.size)
        } finally {
            server.stop()
        }
    }

}
