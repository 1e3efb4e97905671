/*
 * Gathers the app's SharedPreferences keys and small persisted counters around one
 * SharedPrefsManager: Int counters that read 0 by default and are written with apply, a prompt
 * counter capped at maxPromptCount, a first-entry timestamp, a session count and the last active
 * module. Process-wide state sits in the companion: a Guava stopwatch that startElapsedTime and
 * countElapsedSeconds resume and pause, plus flags and SingleLiveData signals. The companion also
 * holds stateless helpers for resizing image URLs, formatting mm:ss durations and opening the
 * legal pages, and instance methods forward to them.
 */
package app.prefs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.events.AnalyticsLogger
import com.google.common.base.Stopwatch
import com.google.firebase.analytics.FirebaseAnalytics
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.utils.LastActiveModule
import prefs.SharedPrefsManager
import utils.StringUtils
import java.util.concurrent.TimeUnit

class AppPrefsConstants(
    sharedPrefsManager: SharedPrefsManager,
    injectedContext: Context,
    appEventsHelper: AnalyticsLogger,
) {

    val prefsManager = sharedPrefsManager
    val context = injectedContext
    val appEventsHelper: AnalyticsLogger = appEventsHelper

    init {
        SingleLiveData<Any>()
    }

    /**
     * Also the highest value getIncreaseCount ever writes under a key.
     */
    val maxPromptCount = 10

    // Time threshold constants.
    val timeThresholds: List<Int> = listOf(30, 60, 90, 120, 150, 180, 210, 240, 270, 300)

    val appEffectiveTimeKey = "APP_EFFECTIVE_TIME_PREFS_KEY"
    /**
     * Written by incrementSessionCount (and so by storeNumOfFavRemoveForRingtones) and read by
     * returnNumOfFavRemoveForRingtones; an absent value counts as 0.
     */
    val favRemoveRingtoneKey = "FAV_REMOVE_RNGT_PREFS_KEY"

    /**
     * These six keys back the Int properties ringtoneCount through anythingCount further down.
     */
    val setAsRingtoneKey = "RNGT_SET_AS_RINGTONE_PREFS_KEY"
    val setAsContactKey = "RNGT_SET_AS_CONTACT_PREFS_KEY"
    val setAsNotifKey = "RNGT_SET_AS_NOTIF_PREFS_KEY"
    val setAsAlarmKey = "RNGT_SET_AS_ALARM_PREFS_KEY"
    val setAsSaveKey = "RNGT_SET_AS_SAVE_PREFS_KEY"
    val setAsAnythingKey = "RNGT_SET_AS_ANYTHING_PREFS_KEY"

    val setAsInterImpCountKey = "RNGT_SET_AS_INTER_IMP_COUNT_PREFS_KEY"
    /**
     * These two keys back nativeImpCount and nativeClickCount and their setters.
     */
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

    /** The favourite-removal counter under the names the single ringtone screen uses. */
    fun storeNumOfFavRemoveForRingtones() = incrementSessionCount()
    fun returnNumOfFavRemoveForRingtones() = prefsManager.preferences.getInt(favRemoveRingtoneKey, 0)

    /**
     * Reads the favourite-removal count (0 when absent) and stores it plus one with apply, which
     * updates the in-memory prefs at once and writes to disk in the background; for example, a
     * stored 3 becomes 4.
     */
    fun incrementSessionCount() {
        prefsManager.preferences.edit().putInt(favRemoveRingtoneKey,
            prefsManager.preferences.getInt(favRemoveRingtoneKey, 0) + 1).apply()
    }

    // The one SharedPrefsManager, under the callers' other names.
    val preferences: SharedPrefsManager get() = prefsManager
    val sharedPrefsManager: SharedPrefsManager get() = prefsManager

    /**
     * Same string as watchedRewardedAdsKey, so both names address one stored counter.
     */
    val watchedAdsCountKey: String get() = watchedRewardedAdsKey

    /** One more finished session: the session number `StringUtils.getSessionCount` reads starts at 1. */
    fun increaseSessionsCount() {
        // Read and written as Long, so this key must never hold another type, because getLong
        // throws ClassCastException otherwise. With nothing stored, the default of 1 makes the
        // first call store 2.
        prefsManager.preferences.edit().putLong(sessionsCountKey,
            prefsManager.preferences.getLong(sessionsCountKey, 1L) + 1).apply()
    }

    /** Stores the time of the first entry, once. */
    fun setActivationTime(context: Context) {
        // The contains check keeps the first timestamp, and later calls leave it unchanged.
        if (!prefsManager.preferences.contains(firstEntryTimeKey)) {
            prefsManager.preferences.edit().putLong(firstEntryTimeKey, System.currentTimeMillis()).apply()
        }
    }

    /** Milliseconds since the first entry (0 before it is stored). */
    fun getUserUsagePeriodInMS(): Long =
        prefsManager.preferences.getLong(firstEntryTimeKey, System.currentTimeMillis()).let { System.currentTimeMillis() - it }

    /** The module name last stored by [setLastModule]; ringtones at first. */
    fun getLastActiveModule(): String =
        prefsManager.preferences.getString(lastActiveModuleKey, LastActiveModule.RINGTONE_MODULE.name).toString()

    /**
     * Stores the enum name, so the string from getLastActiveModule can be turned back into the
     * constant with LastActiveModule.valueOf.
     */
    fun setLastModule(module: LastActiveModule) {
        prefsManager.preferences.edit().putString(lastActiveModuleKey, module.name).apply()
    }

    /**
     * Counts one more showing under [key] and tells whether it may show: true for the first [maxPromptCount]
     * calls per key, false after.
     */
    fun getIncreaseCount(key: String): Boolean {
        // Example: a stored 9 is rewritten as 10 and the call returns true; the next call sees 10,
        // writes nothing and returns false, so the value stops at maxPromptCount.
        val count = prefsManager.preferences.getInt(key, 0)
        if (count >= maxPromptCount) return false
        prefsManager.preferences.edit().putInt(key, count + 1).apply()
        return true
    }

    // Foreground time of this process: the stopwatch runs while the app is resumed.

    fun startElapsedTime() {
        // Guava's Stopwatch.start throws IllegalStateException when the stopwatch is already
        // running, so the guard turns repeated calls into no-ops.
        if (!startupStopwatch.isRunning) startupStopwatch.start()
    }

    fun countElapsedSeconds() {
        // Stop would throw on a stopwatch that is already stopped. The elapsed value sums every
        // running interval since creation, so elapsedTime is the total truncated to whole seconds;
        // for example, 89.9 s gives 89.
        if (startupStopwatch.isRunning) startupStopwatch.stop()
        elapsedTime = startupStopwatch.elapsed(TimeUnit.SECONDS)
    }

    /** The `total_time_spent_<n>_seconds` thresholds, in seconds. */
    fun getEventsToFire(): List<Int> = timeThresholds

    // Set-as counters, kept in prefs.

    private fun count(key: String) = prefsManager.preferences.getInt(key, 0)
    /**
     * Each counter property below reads prefs on every get and writes with apply on every set, so
     * ringtoneCount++ reads the value and then stores value+1.
     */
    private fun store(key: String, value: Int) = prefsManager.preferences.edit().putInt(key, value).apply()

    var ringtoneCount: Int get() = count(setAsRingtoneKey); set(value) = store(setAsRingtoneKey, value)
    var contactCount: Int get() = count(setAsContactKey); set(value) = store(setAsContactKey, value)
    var notifCount: Int get() = count(setAsNotifKey); set(value) = store(setAsNotifKey, value)
    var alarmCount: Int get() = count(setAsAlarmKey); set(value) = store(setAsAlarmKey, value)
    var saveCount: Int get() = count(setAsSaveKey); set(value) = store(setAsSaveKey, value)
    var anythingCount: Int get() = count(setAsAnythingKey); set(value) = store(setAsAnythingKey, value)

    fun nativeClickCount(): Int = count(setAsNativeClickCountKey)
    fun setNativeClickCount(n: Int) = store(setAsNativeClickCountKey, n)
    fun nativeImpCount(): Int = count(setAsNativeImpCountKey)
    fun setNativeImpCount(n: Int) = store(setAsNativeImpCountKey, n)

    // Companion helpers that callers reach through an instance.

    fun resizeImageUrl(width: Int, url: String): String = Companion.resizeImageUrl(width, url)
    fun formatDuration(milliseconds: Long): String = Companion.formatDuration(milliseconds)
    fun openPrivacyPolicy(act: AppCompatActivity) = Companion.openPrivacyPolicy(act)
    fun openTermsAndConditions(act: AppCompatActivity) = Companion.openTermsAndConditions(act)

    /**
     * SettingsHelper.isRateLimitExpired reads this key, and while it holds true the rate prompt is
     * never due.
     */
    object RateApp {
        /** Set once the user answered the rate prompt. */
        const val USER_RATE_APP = "USER_RATE_APP"
    }

    /**
     * Companion state is static: there is one copy per process, shared by every AppPrefsConstants
     * instance.
     */
    companion object {

        init {
            SingleLiveData<Any>()
        }

        var sessionFlag = false

        val premiumUserKey: String = "USER_IS_PREMIUM_PREFS_KEY"

        // Sessions counter
        val sessionsCountKey: String = "NUM_OF_SESSIONS_PREFS_KEY"

        /**
         * Written once by setActivationTime and read by getUserUsagePeriodInMS.
         */
        val firstEntryTimeKey = "TIME_OF_FIRST_ENTRY"

        val promoNotificationInteractedKey = "USER_INTERACTED_ON_PROMO_NOTIFICAITON"

        val subscriptionPurchasedTimeKey: String = "TIME_OF_SUBSCRIPTION_PURCHASED"

        /**
         * Created already running when the class is initialized, so the measured time includes the
         * span before the first startElapsedTime call.
         */
        val startupStopwatch: Stopwatch = Stopwatch.createStarted()


        /**
         * Updated only by countElapsedSeconds; getSessionElapsedTimeInSeconds returns this
         * snapshot, not a live reading.
         */
        var elapsedTime: Long = 0

        @JvmStatic fun getSessionElapsedTimeInSeconds(): Long = elapsedTime

        @JvmStatic fun isPremiumUser(context: Context): Boolean = StringUtils.isPremium(context)
        @JvmStatic fun isUserPremium(context: Context): Boolean = StringUtils.isPremium(context)

        @JvmStatic fun getDefaultLanguage(context: Context): String = StringUtils.defaultLanguage(context)

        /**
         * Logs the event with a null parameter bundle, so it carries no parameters.
         */
        @JvmStatic fun logEvent(context: Context, name: String) {
            FirebaseAnalytics.getInstance(context).logEvent(name, null)
        }

        /** Set when an app-open ad is dismissed. */
        val appOpenAdDismissed = SingleLiveData<Boolean>()

        /** Fires the category-unlocked konfetti. */
        val konfettiTrigger = SingleLiveData<Boolean>()

        var isFirstRun = false

        // Layout flags the ad views read (the new design is the one in use).
        var useNewDesign = true
        var newDesignEnabled = true
        var nativeAdRefreshFlag = false
        var isSessionBased = false

        /** Letters only, e.g. "Rock & Roll" gives "RockRoll". */
        fun String.justAlphabet(): String = StringUtils.sanitize(this)

        /** At most [n] characters. */
        fun String.limitIt(n: Int): String = take(n)

        /**
         * JvmField exposes this to Java as a plain static field rather than through a getter.
         */
        @JvmField
        val viewModelStore: MutableLiveData<Any> = MutableLiveData()

        /**
         * The patterns are tried in order and the first match wins, and replace changes every
         * occurrence of that pattern. With i = 320, "photo=s0" becomes "photo=s320" and
         * ".../s1600/img.jpg" becomes ".../s320/img.jpg"; a URL with none of the patterns comes
         * back unchanged.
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
         * Minutes are whole minutes and seconds are the remainder, and each is padded to two
         * digits only when it has one digit. For example, 125000 ms gives "02:05" and 3600000 ms
         * gives "60:00", since minutes never roll over into hours.
         */
        fun formatDuration(milliseconds: Long): String = (((milliseconds % 60000) / 1000).toString()).let { sec ->
            ((milliseconds / 60000).toString()).let { min ->
                "${if (min.length == 1) "0$min" else min}:${if (sec.length == 1) "0$sec" else sec}"
            }
        }

        /**
         * Any exception from startActivity, such as ActivityNotFoundException when nothing can
         * handle ACTION_VIEW, is caught and dropped, so the call then does nothing.
         */
        fun openTermsAndConditions(act: AppCompatActivity) {
            try {
                act.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://publisher.example/terms-and-conditions-ringtones/")))
            } catch (e: Exception) {
            }
        }

        /**
         * Handled like openTermsAndConditions: a failure to start the viewer is swallowed.
         */
        fun openPrivacyPolicy(act: AppCompatActivity) {
            try {
                act.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://publisher.example/privacy-policy-for-free-apps/")))
            } catch (e: Exception) {
            }
        }
    }
}
