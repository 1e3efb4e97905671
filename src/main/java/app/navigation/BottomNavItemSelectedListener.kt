package app.navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.a_2
import androidx.fragment.app.f1_2
import androidx.fragment.app.x0_2
import androidx.lifecycle.g0_2
import k1.w_2
import kotlin.jvm.internal.Ref
import p1.l_2

internal class BottomNavItemSelectedListener(
    private val onItemSelected: (Int) -> Unit,
    private val fragmentManager: x0_2,
    private val graphIdToTag: SparseArray<String>,
    private val selectedTag: Ref.ObjectRef<String?>,
    private val firstFragmentTag: String?,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val navController: g0_2<w_2>
) : ja.d_2 {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The callback runs on every selection, even when the tab is already shown or its fragment
        // cannot be found.
        onItemSelected(item.itemId)

        val newlySelectedItemTag = graphIdToTag[item.itemId]
        if (selectedTag.element == newlySelectedItemTag) {
            return false
        } else {
            // If no fragment is registered under the tag, nothing changes and false is returned.
            val selectedFragment = fragmentManager.D(newlySelectedItemTag) as l_2? ?: return false
            val previousFragment = selectedTag.element?.let { fragmentManager.D(it) }
            // The same refs are shared with BackStackSyncListener, so both see the new tab and
            // first-tab flag.
            selectedTag.element = newlySelectedItemTag
            isOnFirstFragment.element = selectedTag.element == firstFragmentTag

            val fragmentTransaction = a_2(fragmentManager)
            previousFragment?.let { fragmentTransaction.h(it) }
            fragmentTransaction.b(f1_2(selectedFragment, 7))
            fragmentTransaction.j(selectedFragment)
            // Commit the transaction immediately
            if (fragmentTransaction.g) {
                throw IllegalStateException("This transaction is already being added to the back stack")
            }
            fragmentTransaction.h = false
            fragmentTransaction.q.y(fragmentTransaction, false)

            navController.k(selectedFragment.n())
            return true
        }
    }
}
