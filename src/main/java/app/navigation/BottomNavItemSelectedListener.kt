/*
 * Swaps the visible NavHostFragment when a bottom navigation item is selected. The item id is
 * looked up in graphIdToTag to get a fragment tag. The old tab's host is detached and the new one
 * is attached and made primary in one immediate transaction. The shared tag, the first-tab flag
 * and the live controller are then updated for the back stack listener and for observers.
 */
package app.navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

internal class BottomNavItemSelectedListener(
    private val onItemSelected: (Int) -> Unit,
    private val fragmentManager: FragmentManager,
    private val graphIdToTag: SparseArray<String>,
    private val selectedTag: Ref.ObjectRef<String?>,
    private val firstFragmentTag: String?,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val navController: MutableLiveData<NavController>
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The callback runs on every selection, even when false is returned below.
        onItemSelected(item.itemId)

        val newlySelectedItemTag = graphIdToTag[item.itemId]
        // Returning false for the tab already shown leaves the menu selection as it is.
        if (selectedTag.element == newlySelectedItemTag) {
            return false
        } else {
            // If no fragment is found under the tag, false is returned and no state changes.
            val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment? ?: return false
            // The old tag is read before it is overwritten, so that the old host can be detached.
            val previousFragment = selectedTag.element?.let { fragmentManager.findFragmentByTag(it) }
            selectedTag.element = newlySelectedItemTag
            isOnFirstFragment.element = selectedTag.element == firstFragmentTag

            val fragmentTransaction = fragmentManager.beginTransaction()
            previousFragment?.let { fragmentTransaction.detach(it) }
            fragmentTransaction.attach(selectedFragment)
            // The primary navigation fragment is the one offered back navigation first.
            fragmentTransaction.setPrimaryNavigationFragment(selectedFragment)
            // Commit the transaction immediately
            fragmentTransaction.commitNow()

            // The value is set after commitNow, so observers get a controller whose host is
            // already attached.
            navController.setValue(selectedFragment.navController)
            return true
        }
    }
}
