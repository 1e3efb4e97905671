package app.navigation

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.a_2
import androidx.fragment.app.f1_2
import androidx.fragment.app.x0_2
import androidx.lifecycle.g0_2
import com.applovin.impl.jv
import com.google.android.material.bottomnavigation.BottomNavigationView
import k1.w_2
import kotlin.jvm.internal.Ref
import p1.l_2

/**
 * Returns the fragment already registered under tag. Otherwise it creates one, adds it to
 * containerId and commits at once, so a later call with the same tag finds it.
 */
internal fun ensureNavHostFragment(
    fragmentManager: x0_2,
    tag: String,
    graphId: Int,
    containerId: Int
): l_2 {
    val existingFragment = fragmentManager.D(tag) as l_2?
    if(existingFragment != null) {
        return existingFragment
    }

    // A graphId of 0 means no graph argument is set.
    val arguments = if (graphId != 0) {
        Bundle().apply { putInt("android-support-nav:fragment:graphId", graphId) }
    } else {
        null
    }
    val navHostFragment = l_2()
    if (arguments != null) {
        navHostFragment.setArguments(arguments)
    }

    val fragmentTransaction = a_2(fragmentManager)
    fragmentTransaction.apply {
        d(containerId, navHostFragment, tag, 1)
    }

    // Commit the transaction immediately
    if (fragmentTransaction.g) {
        throw IllegalStateException("This transaction is already being added to the back stack")
    }
    fragmentTransaction.h = false
    fragmentTransaction.q.y(fragmentTransaction, false)

    return navHostFragment
}

/**
 * Returns live data holding the selected tab's controller. It stays empty when no graph id matches
 * selectedItemId at setup.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: x0_2,
    containerId: Int,
    intent: Intent,
    reselectId: Int,
    functionForExternalReClickDetection: () -> Unit,
    functionForItemClickInFooter: (Int) -> Unit
): g0_2<w_2> {

    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = g0_2<w_2>()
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
        val graphId = navHostFragment.n().j().j

        // Only the first entry of navGraphIds becomes the fallback tab used by the back stack
        // listener.
        if (index == 0) {
            firstFragmentGraphId.element = graphId
        }

        // Save to the map
        graphIdToTagMap.put(graphId, fragmentTag)

        // Attach or detach nav host fragment depending on whether it's the selected item.
        if (selectedItemId == graphId) {
            // Update livedata with the selected graph
            selectedNavController.k(navHostFragment.n())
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


    setOnNavigationItemSelectedListener(BottomNavItemSelectedListener(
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
    setOnNavigationItemReselectedListener(jv(graphIdToTagMap, fragmentManager, reselectId, functionForExternalReClickDetection))

    // Handle deep link
    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = "bottomNavigation#$index"
        // Tags match the first pass, so this reuses the fragments created there.
        val navHostFragment = ensureNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        // Setting selectedItemId fires the item listener, which swaps the fragment. The check
        // skips the tab already shown.
        if (navHostFragment.n().m(intent) && selectedItemId != navHostFragment.n().j().j) {
            selectedItemId = navHostFragment.n().j().j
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

    // The listener list may still be null, so it is created on first use.
    if (fragmentManager.m == null) {
        fragmentManager.m = ArrayList()
    }
    fragmentManager.m.add(backStackSyncListener)

    return selectedNavController
}

private fun attachNavHostFragment(fragmentManager: x0_2, navHostFragment: l_2, isPrimaryNavFragment: Boolean) {
    val fragmentTransaction = a_2(fragmentManager)
    fragmentTransaction.b(f1_2(navHostFragment, 7))
    if (isPrimaryNavFragment)
        fragmentTransaction.j(navHostFragment)
    // Commit the transaction immediately
    if (fragmentTransaction.g) {
        throw IllegalStateException("This transaction is already being added to the back stack")
    }
    fragmentTransaction.h = false
    fragmentTransaction.q.y(fragmentTransaction, false)
}

private fun detachNavHostFragment(fragmentManager: x0_2, navHostFragment: l_2) {
    val fragmentTransaction = a_2(fragmentManager)
    fragmentTransaction.h(navHostFragment)
    // Commit the transaction immediately
    if (fragmentTransaction.g) {
        throw IllegalStateException("This transaction is already being added to the back stack")
    }
    fragmentTransaction.h = false
    fragmentTransaction.q.y(fragmentTransaction, false)
}
