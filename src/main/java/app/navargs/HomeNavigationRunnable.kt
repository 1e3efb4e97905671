/*
 * Runs a navigation step on the home or search screen, chosen by kind. Kind 0 selects the
 * categories tab and kind 1 the premium tab through the bottom navigation menu. Any other kind
 * scrolls the search results list back to its first item. The target's binding must be the type
 * its branch casts to.
 */
package app.navargs

import base.BaseFragment
import app.databinding3.MainActivityBinding
import app.databinding3.SearchResultsBinding
import com.bestringtonesapps.coolringtones.ringtones.R

class HomeNavigationRunnable(val target: BaseFragment<*, *>, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target.requireBinding() as MainActivityBinding).bottomNav.menu.performIdentifierAction(
                    R.id.categories_nav_graph,
                    0
                )

            }
            1 -> {
                (target.requireBinding() as MainActivityBinding).bottomNav.menu.performIdentifierAction(
                    R.id.go_pro_nav_graph,
                    0
                )

            }
            else -> {
                (target.requireBinding() as SearchResultsBinding).foundResultsState.recyclerView.scrollToPosition(0)

            }

        }
    }

}
