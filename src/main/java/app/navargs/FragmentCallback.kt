/*
 * One callback type serves four screens, chosen by kind. Kind 0 reacts to the loading screen's
 * data result, and kind 1 resets the search view on a re-click event. Kind 2 stores a category
 * name on the single-ringtone screen, and any other kind reports whether a rewarded ad is ready
 * for a category unlock. The payload and the argument must have the types their branch casts to,
 * or a ClassCastException follows. Kinds 0 to 2 return Unit; the last returns a Boolean.
 */
package app.navargs

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding3.SearchResultsBinding
import app.event.DefaultLiveDataHolder
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import app.event.ErrorGettingDataEvent
import app.event.ForceUpdateNavEvent
import app.event.NoInternetConnection
import app.event.CategoryUnlockEvent
import app.rewarded.CategoryUnlockResult
import com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel as RewardedViewModel
import utils.StringUtils
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.events.AppEventsHelper
import com.landetor.ringtones.ui.fragments.LoadingFragment
import com.landetor.ringtones.ui.fragments.SearchFragment
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import kotlinx.coroutines.launch

class FragmentCallback(val payload: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(bundle: Any?): Any? {
        when (kind) {
            0 -> {
                // True means the data arrived. When no forced update applies, the app navigates
                // home only while dataPending is set. Clearing that flag first stops a repeated
                // true from loading categories and navigating twice.
                if (bundle as Boolean) {
                    // A force-update version above 13302 forces an update instead of navigating
                    // home.
                    if ((payload as LoadingFragment).remoteConfigHelper.getForceUpdateVersion() > 13302) {
                        (payload as LoadingFragment).viewModel.dialogEvent.setValue(
                            ForceUpdateNavEvent.INSTANCE
                        )
                    } else if ((payload as LoadingFragment).dataPending) {
                        (payload as LoadingFragment).dataPending = false
                        (payload as LoadingFragment).lifecycleScope.launch {
                            // This runs in the fragment's lifecycle scope, so the navigation below
                            // does not wait for it to finish.
                            loadPremiumCategories(payload as LoadingFragment)
                        }
                        (payload as LoadingFragment).findNavController()
                            .navigate(R.id.homeRingtonesFragment, null, null)
                    }
                } else {
                    // On failure, shimmerEnabled picks the dialog. When it is set, a data-error
                    // dialog offers retry or exit. Otherwise a no-internet dialog also offers the
                    // in-app screen.
                    if ((payload as LoadingFragment).shimmerEnabled) {
                        // This impression event, like the one in the other failure branch, is
                        // logged only when the session count equals 1.
                        if (StringUtils.getSessionCount((payload as LoadingFragment).requireContext()) == 1L) {
                            (payload as LoadingFragment).appEventsHelper.logEvent2(
                                listOf(AppEventsHelper.AnalyticsType.Firebase),
                                true,
                                "ftu2_3_2_error_data_imp"
                            )
                        }
                        (payload as LoadingFragment).viewModel.dialogEvent.setValue(
                            ErrorGettingDataEvent(
                                (payload as LoadingFragment)::repeatGetData,
                                (payload as LoadingFragment)::exitApp,
                                false
                            )
                        )
                    } else {
                        if (StringUtils.getSessionCount((payload as LoadingFragment).requireContext()) == 1L) {
                            (payload as LoadingFragment).appEventsHelper.logEvent2(
                                listOf(AppEventsHelper.AnalyticsType.Firebase),
                                true,
                                "ftu2_3_1_no_internet_imp"
                            )
                        }
                        (payload as LoadingFragment).viewModel.dialogEvent.setValue(
                            NoInternetConnection(
                                (payload as LoadingFragment)::navigateToInAppFragment,
                                (payload as LoadingFragment)::exitApp,
                                (payload as LoadingFragment)::repeatGetData,
                                false
                            )
                        )
                    }
                }
                (payload as LoadingFragment).setShimmerVisible(false)
                // The shimmer is hidden in every path of this branch, including a success that
                // neither updates nor navigates.
                return Unit
            }
            1 -> {
                // Collapsing, then re-expanding the search view and clearing its query without
                // submitting resets the search box. Any other navigation event is ignored.
                if ((bundle as NavigationUserEvents) == DefaultLiveDataHolder.searchReClicked) {
                    ((payload as SearchFragment).requireBinding() as SearchResultsBinding).searchView.setIconified(true)
                    ((payload as SearchFragment).requireBinding() as SearchResultsBinding).searchView.setIconified(false)
                    ((payload as SearchFragment).requireBinding() as SearchResultsBinding).searchView.setQuery("", false)
                }
                return Unit
            }
            2 -> {
                (payload as SingleRingtoneFragment).categoryName = bundle as String
                return Unit
            }
            else -> {
                // A null or any other event answers false. Only CategoryUnlockResult asks the
                // rewarded video helper whether an ad is loaded.
                if ((bundle as CategoryUnlockEvent?) == CategoryUnlockResult) {
                    return (payload as RewardedViewModel).rewardedVideoHelper.isAdLoaded()
                } else {
                    return false
                }
            }
        }
    }
}
