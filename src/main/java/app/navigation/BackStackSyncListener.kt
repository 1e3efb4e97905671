/*
 * Keeps the bottom navigation selection in step with the fragment back stack. It shares its Ref
 * holders with the item-selected listener, which keeps the first-tab flag current. On each back
 * stack change, when another tab is shown and no entry carries the first tab's tag, it selects the
 * first tab's item. It then restarts the selected controller's graph when that controller has no
 * current destination.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

internal class BackStackSyncListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String?,
    private val bottomNavigationView: BottomNavigationView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // While the first tab is shown, the selection is left alone.
        if (!isOnFirstFragment.element) {
            var containsAny = false
            var i = 0
            while (true) {
                if (i >= fragmentManager.backStackEntryCount) {
                    break
                }
                // Entries are matched by name against the first tab's tag.
                if (fragmentManager.getBackStackEntryAt(i).name == firstFragmentTag) {
                    containsAny = true
                    break
                }
                i++
            }


            // For example, with two entries named for other tabs, the loop ends with containsAny
            // false, and setting the item id fires the item-selected listener.
            if (!containsAny) {
                bottomNavigationView.selectedItemId = firstFragmentGraphId.element
            }
        }

        // Reset the graph if there is no current destination.
        val navController = selectedNavController.value
        if (navController != null && navController.currentDestination == null)

            // Navigating to the graph's own id starts it again from its start destination.
            navController.navigate(navController.graph.id, null, null)
    }
}
