package app.navigation

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bestringtonesapps.coolringtones.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Returns the fragment already registered under tag. Otherwise it creates one, adds it to
 * containerId and commits at once, so a later call with the same tag finds it.
 */
internal fun ensureNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    graphId: Int,
    containerId: Int
): NavHostFragment {
    val existingFragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
    if(existingFragment != null) {
        return existingFragment
    }

    // A graphId of 0 means no graph argument is set.
    val arguments = if (graphId != 0) {
        Bundle().apply { putInt("android-support-nav:fragment:graphId", graphId) }
    } else {
        null
    }
    val navHostFragment = NavHostFragment()
    if (arguments != null) {
        navHostFragment.setArguments(arguments)
    }

    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.apply {
        add(containerId, navHostFragment, tag)
    }

    // Commit the transaction immediately
    fragmentTransaction.commitNow()

    return navHostFragment
}

/**
 * Returns live data holding the selected tab's controller. It stays empty when no graph id matches
 * selectedItemId at setup.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    reselectId: Int,
    functionForExternalReClickDetection: () -> Unit,
    functionForItemClickInFooter: (Int) -> Unit
): MutableLiveData<NavController> {

    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    val firstFragmentGraphId = Ref.IntRef()
    /*
      First create a NavHostFragment for each NavGraph ID
     */
    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = "bottomNavigation#$index"

        // Find or create the Navigation host fragment
        val navHostFragment = ensureNavHostFragment(
            fragmentManager,
            fragmentTag,
            navGraphId,
            containerId
        )

        // Obtain its id
        val graphId = navHostFragment.navController.graph.id

        // Only the first entry of navGraphIds becomes the fallback tab used by the back stack
        // listener.
        if (index == 0) {
            firstFragmentGraphId.element = graphId
        }

        // Save to the map
        graphIdToTagMap.put(graphId, fragmentTag)

        // A graph that starts on a stand-in for the first tab (favorites_nav_graph) opens the stand-in's screen on
        // top of it; up from that screen comes back to the stand-in, and the first tab is shown again.
        navHostFragment.navController.addOnDestinationChangedListener { controller, _, _ ->
            if (controller.currentDestination?.getAction(R.id.action_open_tab) == null) return@addOnDestinationChangedListener
            controller.navigate(R.id.action_open_tab)
            if (selectedItemId == graphId) selectedItemId = firstFragmentGraphId.element
        }

        // Attach or detach nav host fragment depending on whether it's the selected item.
        if (selectedItemId == graphId) {
            // Update livedata with the selected graph
            selectedNavController.setValue(navHostFragment.navController)
            // Only the fragment at index 0 gets j applied. Other selected tabs are just attached.
            attachNavHostFragment(
                fragmentManager,
                navHostFragment,
                index == 0
            )
        } else {
            // Every tab except the one selected at setup ends up here.
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    // Now connect selecting an item with swapping Fragments
    val selectedItemTag = graphIdToTagMap[selectedItemId]
    // With an empty navGraphIds the id stays 0, so no tag is found and this is null.
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId.element]
    // One shared flag for both listeners, so tab switches and back stack changes agree.
    val isOnFirstFragment = Ref.BooleanRef().apply {
        element = selectedItemTag == firstFragmentTag
    }


    setOnItemSelectedListener(BottomNavItemSelectedListener(
        functionForItemClickInFooter,
        fragmentManager,
        graphIdToTagMap,
        Ref.ObjectRef<String?>().apply {
            // Holds the tag of the tab shown now. The item listener compares against it and
            // overwrites it.
            element = selectedItemTag
        },
        firstFragmentTag,
        isOnFirstFragment,
        selectedNavController
    ))

    // Handle reselection of the current item
    setOnNavigationItemReselectedListener { item ->
        // Reselecting the reselectId tab is reported to the caller; any reselected tab pops back
        // to its graph's start.
        if (item.itemId == reselectId) functionForExternalReClickDetection()
        val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment?
        val navController = selectedFragment?.navController
        // A stand-in start (see above) stays under the screen it opens.
        val start = navController?.graph?.let { it.findNode(it.startDestinationId) }
        navController?.popBackStack(start?.getAction(R.id.action_open_tab)?.destinationId ?: navController.graph.startDestinationId, false)
    }

    // Handle deep link
    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = "bottomNavigation#$index"
        // Tags match the first pass, so this reuses the fragments created there.
        val navHostFragment = ensureNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        // Setting selectedItemId fires the item listener, which swaps the fragment. The check
        // skips the tab already shown.
        if (navHostFragment.navController.handleDeepLink(intent) && selectedItemId != navHostFragment.navController.graph.id) {
            selectedItemId = navHostFragment.navController.graph.id
        }
    }

    /*
      Finally, ensure that we update our BottomNavigationView when the back stack changes
    */
    val
            backStackSyncListener = BackStackSyncListener(
                isOnFirstFragment,
                fragmentManager,
                firstFragmentTag,
                this,
                firstFragmentGraphId,
                selectedNavController)

    fragmentManager.addOnBackStackChangedListener(backStackSyncListener)

    return selectedNavController
}

private fun attachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, isPrimaryNavFragment: Boolean) {
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.attach(navHostFragment)
    if (isPrimaryNavFragment)
        fragmentTransaction.setPrimaryNavigationFragment(navHostFragment)
    // Commit the transaction immediately
    fragmentTransaction.commitNow()
}

private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.detach(navHostFragment)
    // Commit the transaction immediately
    fragmentTransaction.commitNow()
}
