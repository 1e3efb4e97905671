package app.entry

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.room.l0_2
import app.databinding2.SplashBinding
import app.event.ForceUpdateNavEvent
import app.prefs.AppPrefsConstants
import app.util.StringUtils
import app.viewmodel.DialogViewModel
import com.landetor.classes.ui.fragment.EntryActivityFragment
import com.landetor.core.events.AppEventsHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs after the splash delay and stops at the first branch that applies: white screen, force
 * update, dialog, or the continue button.
 */
suspend fun configCheckCoroutine(fragment: EntryActivityFragment) {
        delay(fragment.splashDelayMs)
        val remoteConfig = fragment.remoteConfigHelper
        // The flag is read from Firebase only once and cached afterwards
        val intervalSeconds = remoteConfig.featureEnabled
            ?: FirebaseRemoteConfig.getInstance().getBoolean(remoteConfig.remoteKeys.featureFlag.key)
                .also { remoteConfig.featureEnabled = it }
        // intervalSeconds holds the feature flag. When it is true, the white screen stays visible
        // and nothing else runs.
        if (intervalSeconds) {
            (fragment.viewBinding as SplashBinding).whiteScreen.visibility = View.VISIBLE
            return
        }
        (fragment.viewBinding as SplashBinding).whiteScreen.visibility = View.INVISIBLE
        val cached = remoteConfig.cachedIntervalSeconds
        // A cached value above 13302 hides the loading bar and sends the force update event.
        if (cached > 13302) {
            (fragment.viewBinding as SplashBinding).loadingBar.visibility = View.INVISIBLE
            fragment.viewModel.navEvents.post(ForceUpdateNavEvent)
            return
        }
        // When ads on start are disabled, the dialog is posted and the continue button is never
        // shown.
        if (!remoteConfig.adsOnStart.isEnabled()) {
            DialogViewModel.showRtuDialog.post(true)
            return
        }
        (fragment.viewBinding as SplashBinding).loadingBar.visibility = View.INVISIBLE
        (fragment.viewBinding as SplashBinding).continueButton.alpha = 0.0f
        (fragment.viewBinding as SplashBinding).continueButton.visibility = View.VISIBLE
        (fragment.viewBinding as SplashBinding).continueButton.animate().alpha(1.0f).setDuration(300L)
            .setListener(null)
        val sessionFlag = AppPrefsConstants.sessionFlag
        // The impression event is logged only when the app open count is exactly 1.
        if (StringUtils.getAppOpenCount(fragment.requireContext()) == 1L) {
            fragment.appEventsHelper.logEvent2(
                listOf(AppEventsHelper.AnalyticsType.Firebase), true, "ftu2_4_continue_btn_imp"
            )
        }
        // Runs in the fragment's lifecycleScope, so it is cancelled when that lifecycle is
        // destroyed.
        fragment.lifecycleScope.launch {
            val layout = (fragment.viewBinding as SplashBinding).splashWrapper
            l0_2.X(layout, true)
        }
    }
