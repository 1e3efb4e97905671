/*
 * After the splash delay, this decides what the entry screen shows from cached preferences and
 * remote config. It either keeps the white screen, starts force-update navigation, or requests the
 * dialog when ads-on-start is disabled. Otherwise it reveals the continue button. The checks run
 * in a fixed order and each branch returns, so a later branch runs only when every earlier check
 * failed.
 */
package app.entry

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.event.ForceUpdateNavEvent
import utils.StringUtils
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import com.landetor.classes.ui.fragment.EntryActivityFragment
import com.landetor.core.events.AppEventsHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun configCheckCoroutine(fragment: EntryActivityFragment) {
        delay(fragment.splashDelayMs)
        val remoteConfig = fragment.preferences
        // The flag is read from Firebase only once and cached afterwards
        val featureEnabled = remoteConfig.featureEnabled
            ?: FirebaseRemoteConfig.getInstance().getBoolean(remoteConfig.remoteKeys.featureFlag.key)
                .also { remoteConfig.featureEnabled = it }
        // When the feature flag is true, the white screen stays visible and nothing else runs.
        if (featureEnabled) {
            fragment.binding.whiteScreen.visibility = View.VISIBLE
            return
        }
        fragment.binding.whiteScreen.visibility = View.INVISIBLE
        val forceUpdateVersion = remoteConfig.getForceUpdateVersion()
        // A force-update version above 13302 hides the loading bar and sends the force update
        // event.
        if (forceUpdateVersion > 13302) {
            fragment.binding.loadingBar.visibility = View.INVISIBLE
            fragment.viewModel.navEvents.post(ForceUpdateNavEvent.INSTANCE)
            return
        }
        // This is reached only with the flag false and a version at most 13302. A disabled
        // ads-on-start config posts true to the shared dialog channel without hiding the loading
        // bar.
        if (!remoteConfig.getAdsOnStart().isEnabled) {
            DialogViewModel.showRtuDialog.post(true)
            return
        }
        fragment.binding.loadingBar.visibility = View.INVISIBLE
        // Alpha is zeroed before the button becomes visible, so it fades in over 300 ms instead of
        // appearing at full opacity.
        fragment.binding.continueButton.alpha = 0.0f
        fragment.binding.continueButton.visibility = View.VISIBLE
        fragment.binding.continueButton.animate().alpha(1.0f).setDuration(300L)
            .setListener(null)
        // The impression is logged only when the open count is exactly 1, meaning the first app
        // open.
        if (StringUtils.getAppOpenCount(fragment.requireContext()) == 1L) {
            fragment.appEventsHelper.logEvent2(
                listOf(AppEventsHelper.AnalyticsType.Firebase), true, "ftu2_4_continue_btn_imp"
            )
        }
        // This runs in a separate coroutine on the fragment's lifecycle scope, so it is cancelled
        // along with that scope.
        fragment.lifecycleScope.launch {
            val layout = fragment.binding.rootLayout
            layout.isEnabled = true
        }
    }
