package app.prefs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.f0_2
import androidx.lifecycle.g0_2
import app.events.AnalyticsLogger
import app.sharedprefs.SharedPrefsManager
import com.google.common.base.Stopwatch

class AppPrefsConstants(
    sharedPrefsManager: SharedPrefsManager,
    injectedContext: Context,
    appEventsHelper: AnalyticsLogger,
) {

    val prefsManager = sharedPrefsManager
    val context = injectedContext
    val appEventsHelper: AnalyticsLogger = appEventsHelper

    init {
        f0_2(1)
    }

    val maxPromptCount = 10

    // Time threshold constants.
    val timeThresholds: List<Int> = listOf(30, 60, 90, 120, 150, 180, 210, 240, 270, 300)

    val appEffectiveTimeKey = "APP_EFFECTIVE_TIME_PREFS_KEY"
    val favRemoveRingtoneKey = "FAV_REMOVE_RNGT_PREFS_KEY"

    val setAsRingtoneKey = "RNGT_SET_AS_RINGTONE_PREFS_KEY"
    val setAsContactKey = "RNGT_SET_AS_CONTACT_PREFS_KEY"
    val setAsNotifKey = "RNGT_SET_AS_NOTIF_PREFS_KEY"
    val setAsAlarmKey = "RNGT_SET_AS_ALARM_PREFS_KEY"
    val setAsSaveKey = "RNGT_SET_AS_SAVE_PREFS_KEY"
    val setAsAnythingKey = "RNGT_SET_AS_ANYTHING_PREFS_KEY"

    val setAsInterImpCountKey = "RNGT_SET_AS_INTER_IMP_COUNT_PREFS_KEY"
    val setAsNativeImpCountKey = "RNGT_SET_AS_NATIVE_IMP_COUNT_PREFS_KEY"
    val setAsNativeClickCountKey = "RNGT_SET_AS_NATIVE_CLICK_COUNT_PREFS_KEY"

    val startInterImpCountKey = "RNGT_START_INTER_IMP_COUNT_PREFS_KEY"
    val startNativeImpCountKey = "RNGT_START_NATIVE_IMP_COUNT_PREFS_KEY"
    val startNativeClickCountKey = "RNGT_START_NATIVE_CLICK_COUNT_PREFS_KEY"

    val wllpSetAsInterImpCountKey = "WLLP_SET_AS_INTER_IMP_COUNT_PREFS_KEY_SET_AS_WLLP"

    val watchedRewardedAdsKey: String = "NUMBER_OF_WATCHED_REWARDED_ADS"

    val lastActiveModuleKey: String = "LAST_ACTIVE_MODULE"

    val singleRingtonesCatIdKey: String = "SINGLE_RINGTONES_CAT_ID"
    val singleWallpapersCatIdKey: String = "SINGLE_WALLPAPERS_CAT_ID"

    fun incrementSessionCount() {
        // This bumps the favRemoveRingtoneKey counter, not sessionsCountKey. Read and write are
        // separate steps, so two calls running at once can lose one increment. The count starts
        // from 0 when the key is missing.
        prefsManager.preferences.edit().putInt(favRemoveRingtoneKey,
            prefsManager.preferences.getInt(favRemoveRingtoneKey, 0) + 1).apply()
    }

    companion object {

        init {
            f0_2(1)
        }

        var sessionFlag = false

        val premiumUserKey: String = "USER_IS_PREMIUM_PREFS_KEY"

        // Sessions counter
        val sessionsCountKey: String = "NUM_OF_SESSIONS_PREFS_KEY"

        val firstEntryTimeKey = "TIME_OF_FIRST_ENTRY"

        val promoNotificationInteractedKey = "USER_INTERACTED_ON_PROMO_NOTIFICAITON"

        val subscriptionPurchasedTimeKey: String = "TIME_OF_SUBSCRIPTION_PURCHASED"

        /**
         * Starts when the companion is first initialised, not when the process starts.
         */
        val startupStopwatch: Stopwatch = Stopwatch.createStarted()


        var elapsedTime: Long = 0

        @JvmField
        val viewModelStore: g0_2 = g0_2()

        /**
         * Swaps the first matching size marker for size i, checked in the order below. With i=200,
         * "x=s0" becomes "x=s200" and "/s1600/" becomes "/s200/". Only the first rule that matches
         * is applied, and URLs with no marker come back unchanged.
         */
        fun resizeImageUrl(i: Int, imageUrl: String): String = imageUrl.let {
            if (imageUrl.endsWith("=s0")) imageUrl.replace("=s0", "=s$i")
            else if (imageUrl.contains("=s0/")) imageUrl.replace("=s0/", "=s$i/")
            else if (imageUrl.contains("/s0/")) imageUrl.replace("/s0/", "/s$i/")
            else if (imageUrl.endsWith("/s0")) imageUrl.replace("/s0", "/s$i")
            else if (imageUrl.contains("/s1600/")) imageUrl.replace("/s1600/", "/s$i/")
            else imageUrl
        }

        /**
         * Gives minutes and seconds padded to two digits, with minutes not wrapping at an hour.
         * For example 125000 ms gives "02:05" and 3725000 ms gives "62:05".
         */
        fun formatDuration(milliseconds: Long): String = (((milliseconds % 60000) / 1000).toString()).let { sec ->
            ((milliseconds / 60000).toString()).let { min ->
                "${if (min.length == 1) "0$min" else min}:${if (sec.length == 1) "0$sec" else sec}"
            }
        }

        fun openTermsAndConditions(act: AppCompatActivity) {
            try {
                // Any failure to start the activity, such as no browser being installed, is caught
                // and ignored, so the tap does nothing.
                act.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://publisher.example/terms-and-conditions-ringtones/")))
            } catch (e: Exception) {
            }
        }

        fun openPrivacyPolicy(act: AppCompatActivity) {
            try {
                act.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://publisher.example/privacy-policy-for-free-apps/")))
            } catch (e: Exception) {
            }
        }
    }
}
