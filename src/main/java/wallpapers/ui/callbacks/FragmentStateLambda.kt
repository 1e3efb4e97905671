/*
 * Groups four one-argument callbacks behind a single function type, chosen by kind, with each
 * branch casting its argument and target to what that kind expects. Kind 0 reacts to a Boolean
 * result for the loading fragment, either relaunching loading once or posting an error dialog
 * wired with FragmentFunctionRef actions. Kind 1 clears the search view on the reset event and
 * returns Unit. Kind 2 and the default return Boolean predicates, the default matching a
 * WallpaperFullData whose wallpaper id equals the target string.
 */
package wallpapers.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.event.DefaultLiveDataHolder
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents as DialogEvent
import app.event.ErrorGettingDataEvent
import app.event.NoInternetConnection as NoInternetConnectionEvent
import app.rewarded.CategoryUnlockResult
import app.rewarded.CategoryUnlockResult as CategoryUnlockState
import com.landetor.wallpapers.ui.viewmodels.DialogGoPremiumViewModel as PremiumViewModel
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.wallpapers.ui.fragments.LoadingWallpaperFragment
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment
import kotlinx.coroutines.launch

// One-argument callbacks of the wallpaper fragments and view models, selected by [kind]
class FragmentStateLambda(val target: Any, val kind: Int) :
    (Any) -> Any {

    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            if (p1 as Boolean) {
                val f = target as LoadingWallpaperFragment
                // retryEnabled is cleared before launching, so repeated true values start
                // setupLoading only once until something sets it back.
                if (f.retryEnabled) {
                    f.retryEnabled = false
                    f.lifecycleScope.launch { setupLoading(f) }
                }
            } else {
                val f = target as LoadingWallpaperFragment
                // With the shimmer on, the data-error dialog gets retry (0) and ringtone
                // navigation (1); otherwise the no-connection dialog gets Wi-Fi settings (2),
                // ringtone navigation (3) and retry (4).
                if (f.shimmerEnabled) {
                    f.dialogViewModel.dialogEvents.post(
                        ErrorGettingDataEvent(
                            FragmentFunctionRef(f, 0),
                            FragmentFunctionRef(f, 1),
                            false
                        )
                    )
                } else {
                    f.dialogViewModel.dialogEvents.post(
                        NoInternetConnectionEvent(
                            FragmentFunctionRef(f, 2), FragmentFunctionRef(f, 3),
                            FragmentFunctionRef(f, 4),
                            false
                        )
                    )
                }
                // The shimmer is hidden on both failure paths, after the dialog event is posted.
                f.setShimmerVisible(false)
            }
            Unit
        }
        1 -> {
            // Only the reset event acts; toggling iconified collapses then re-expands the view,
            // and the query is cleared without submitting.
            if (p1 as DialogEvent == DefaultLiveDataHolder.resetSearchEvent) {
                val f = target as WllpSearchFragment
                f.binding.searchView.setIconified(true)
                f.binding.searchView.setIconified(false)
                f.binding.searchView.setQuery("", false)
            }
            Unit
        }
        // True only while the unlock is pending and a rewarded ad is loaded, so PENDING with no ad
        // loaded gives false.
        2 -> (p1 as CategoryUnlockState) == CategoryUnlockResult.PENDING &&
            (target as PremiumViewModel).rewardedVideoHelper.isAdLoaded()
        else -> (p1 as WallpaperFullData).wallpaper.id == target as String
    }
}
