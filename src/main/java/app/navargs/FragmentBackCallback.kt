/*
 * Handles the system back press for several ringtone screens. The action code picks which fragment
 * type the callback serves, and the callback is created enabled, so it intercepts back as soon as
 * it is registered. Depending on the screen, back closes the host activity, stops playback, or
 * posts a back-navigation event tagged with that screen to a view model. The search and
 * single-ringtone screens first undo local UI state before leaving.
 */
package app.navargs

import android.view.View
import androidx.activity.OnBackPressedCallback
import base.BaseFragment
import app.event.DefaultLiveDataHolder as BackNavigationEvent
import logging.Logger
import androidx.navigation.fragment.findNavController
import app.ringtones.ui.RingtonePlayerViewModel
import app.ringtones.ui.RingtonePlayerViewModel2
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.ringtones.ui.fragments.CategoryFragment
import com.landetor.ringtones.ui.fragments.FavoritesFragment
import com.landetor.ringtones.ui.fragments.GoProFragment
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import com.landetor.ringtones.ui.fragments.SearchFragment
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import app.databinding3.includeSetAsOptions
import app.databinding3.downloadPopup

// action selects which fragment's back handling runs
class FragmentBackCallback(private val fragment: BaseFragment<*, *>, private val action: Int) : OnBackPressedCallback(true) {
    /**
     * Handle the back button event
     */
    override fun handleOnBackPressed() {
        // Each branch casts the fragment to one type, so the action given to the constructor must
        // match the fragment's class, or the cast throws ClassCastException.
        when (action) {
            0 -> {
                (fragment as CategoryFragment).requireActivity().finish()
            }
            // Stops the music service before posting the FAVORITES event, so leaving favourites
            // also ends any playing ringtone.
            1 -> {
                (fragment as FavoritesFragment).apply {
                    (baseViewModel() as RingtonePlayerViewModel).musicService.stop()
                    viewModel.backNavigationEvent.setValue(BackNavigationEvent.FAVORITES)
                }
            }
            2 -> {
                with (fragment as GoProFragment) {
                    // Analytics is logged only for subscription users: one general back event,
                    // then one more chosen by where the premium screen was opened from. Other
                    // locations add nothing.
                    if (isSubscriptionUser) {
                        val type = AnalyticsType.Firebase
                        appEventsHelper.logEvent(listOf(type), false, "go_vip_all_back_cl")
                        when (sharedViewModel.inAppScreenLocation) {
                            InAppScreenLocation.PREMIUM_DIALOG -> appEventsHelper.logEvent(listOf(type), false, "go_vip_rngt_package_back_cl")
                            InAppScreenLocation.FOOTER -> appEventsHelper.logEvent(listOf(type), false, "go_vip_footer_back_cl")
                            InAppScreenLocation.IN_APP_NOTIFICATION -> appEventsHelper.logEvent(listOf(type), false, "go_vip_notification_back_cl")
                            InAppScreenLocation.APP_ENTRY_OFFER_DIALOG -> appEventsHelper.logEvent(listOf(type), false, "go_vip_entry_back_cl")
                            else -> {}
                        }
                    }
                    // Posted for every user, after any logging.
                    sharedViewModel.backNavigationEvent.setValue(BackNavigationEvent.GO_PRO)
                }
            }
            3 -> {
                Logger.debug()
                (fragment as HomeRingtonesFragment).hostActivity.finish()
            }
            // Stops playback first and then finishes the activity, so back on this screen leaves
            // the activity silently.
            4 -> {
                (fragment as RingtonesFragment).apply {
                    (baseViewModel() as RingtonePlayerViewModel2).musicService.stop()
                    requireActivity().finish()
                }
            }
            5 -> {
                (fragment as SearchFragment).apply {
                    // While search is expanded, back only clears the query, and it also drops
                    // focus when the query is already empty, so the screen stays open. The back
                    // event is posted only once search is collapsed.
                    if (isSearchExpanded) {
                        if (query.isNullOrEmpty()) {
                            viewBinding.searchView.clearFocus()
                            viewBinding.searchView.setQuery("", false)
                        } else viewBinding.searchView.setQuery("", false)
                    } else {
                        viewBinding.searchView.clearFocus()
                        searchViewModel.backNavigationEvent.setValue(BackNavigationEvent.SEARCH)
                    }
                }
            }
            else -> {
                (fragment as SingleRingtoneFragment).apply {
                    // An open download popup is hidden first, so only a second back press
                    // navigates up.
                    if (viewBinding.includeSetAsOptions.downloadPopup.visibility == View.VISIBLE) {
                        viewBinding.includeSetAsOptions.downloadPopup.visibility = View.GONE
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
