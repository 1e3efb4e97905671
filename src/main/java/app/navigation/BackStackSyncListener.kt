package app.navigation

import androidx.fragment.app.t0_2
import androidx.fragment.app.x0_2
import androidx.lifecycle.g0_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import k1.w_2
import kotlin.jvm.internal.Ref

internal class BackStackSyncListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: x0_2,
    private val firstFragmentTag: String?,
    private val bottomNavigationView: BottomNavigationView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: g0_2<w_2>
) : t0_2 {

    /**
     * Runs on back stack changes. If another tab is active and no entry carries the first tab's
     * tag, the first tab is selected again.
     */
    override fun c() {
        if (!isOnFirstFragment.element) {
            var containsAny = false
            var i = 0
            while (true) {
                // A null entry list counts as empty, so the first tab is then reselected.
                if (i >= fragmentManager.d?.size ?: 0) {
                    break
                }
                if (fragmentManager.d[i].i == firstFragmentTag) {
                    containsAny = true
                    break
                }
                i++
            }


            if (!containsAny) {
                bottomNavigationView.selectedItemId = firstFragmentGraphId.element
            }
        }

        // Reset the graph if there is no current destination.
        val navController = selectedNavController.d()
        if (navController != null && navController.h() == null)

            navController.o(navController.j().j, null, null)
    }
}
