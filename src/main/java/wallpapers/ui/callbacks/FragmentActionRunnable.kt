/*
 * Packs four unrelated UI actions into one Runnable, picking the action by the integer kind and
 * casting the untyped target to the class that kind expects, so a mismatched target and kind pair
 * fails with a ClassCastException when run. Kind 0 re-syncs the single wallpaper pager, 1 opens
 * the categories destination from the home navigation menu, 2 scrolls search results back to the
 * top, and every other kind posts a loading event to the actions view model.
 */
package wallpapers.ui.callbacks

import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.GallerySaveNotificationEvent as LoadingStateEvent
import app.wallpapers.viewmodels.WallpaperActionsViewModel
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment.SingleWallpaperFragType
import com.landetor.wallpapers.ui.fragments.WllpHomeFragment
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment

// Actions posted to the UI thread by the wallpaper screens, selected by [kind]
class FragmentActionRunnable(val target: Any, val kind: Int) :
    Runnable {
    override fun run(): Unit {
        when (kind) {
            0 -> {
                val f = target as SingleWallpaperFragment

                // Runs the page-selected logic for whatever page is current, without waiting for a
                // swipe.
                f.onPagerPageSelected(f.binding.pager.currentItem)
                if (f.fragType == SingleWallpaperFragType.FROM_FAVORITES) {
                    // Only the favorites screen re-applies the pager transform here.
                    f.binding.pager.requestTransform()
                }
            }
            1 -> {
                val f = target as WllpHomeFragment
                // Fires the categories menu item as if it were tapped, with no extra flags.
                f.binding.navigationView.menu
                    .performIdentifierAction(
                        R.id.wllp_categories_nav_graph,
                        0
                    )
            }
            2 -> {
                val f = target as WllpSearchFragment
                f.binding.searchResults.recyclerView.scrollToPosition(0)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so the target must be this view model.
                val vm = target as WallpaperActionsViewModel
                vm.commandEvents.post(LoadingStateEvent(true))
            }
        }
    }
}
