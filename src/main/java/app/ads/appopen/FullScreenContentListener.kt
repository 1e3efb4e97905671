/*
 * Handles full-screen ad lifecycle events for two kinds of target, chosen by mode: 0 treats the
 * target as an AppOpenAdCache, and any other value treats it as a RewardedVideoHelper. For the
 * app-open ad, showing sets the cache's showing flag, and dismissal or a failed show clears the
 * stored ad so isAdAvailable turns false and loadAd can fetch a new one. For rewarded video,
 * showing moves the helper to Started and logs start events. Dismissal clears the ad and, if the
 * helper's rewarded flag is set, marks it Reworded, unlocks all categories, logs completion events
 * and raises the stored watched count; it then schedules rewardedVideoCompletion on the main
 * thread either way.
 */
package app.ads.appopen

import com.landetor.core.ads.video.RewordedVideoState
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import app.prefs.AppPrefsConstants
import app.rewarded.CategoryUnlockResult
import rewarded.RewardedVideoHelper

/**
 * The target must match the mode, since each callback casts it without a check; a mismatched pair
 * throws ClassCastException at the first event.
 */
class FullScreenContentListener(
    val target: Any,
    val mode: Int
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                val cache = target as AppOpenAdCache
                // Called when fullscreen content is dismissed.
                // Set the reference to null so isAdAvailable() returns false.
                cache.appOpenAd = null
                // Resetting showing lets a later showAdIfAvailable go ahead once loadAd has
                // fetched a new ad.
                cache.showing = false
                Logger.d()
                AppPrefsConstants.appOpenAdDismissed.overwriteValue(true)

            }

            else -> {
                val helper = target as RewardedVideoHelper
                Logger.d()
                // The ad reference is dropped on every dismissal, rewarded or not, so the helper
                // keeps no used ad.
                helper.rewardedAd = null

                // rewarded is read only here, after dismissal; a dismissal without it skips the
                // unlock and all completion events but still reaches rewardedVideoCompletion
                // below.
                if (helper.rewarded) {
                    helper.state = RewordedVideoState.Reworded
                    helper.unlockResult.overwriteValue(CategoryUnlockResult.All)

                    if (helper.specialOffer) {
                        helper.analyticsLogger.logEvent2(listOf(AnalyticsType.Firebase), logOnce = false, eventName = "rw_special_offer_done")
                    }

                    // rw_ft_done is requested with logOnce so it marks only the first completion,
                    // while rw_done is sent for each one.
                    helper.analyticsLogger.logEvent2(listOf(AnalyticsType.Firebase), logOnce = true, eventName = "rw_ft_done")
                    helper.analyticsLogger.logEvent2(listOf(AnalyticsType.Firebase), logOnce = false, eventName = "rw_done")

                    helper.analyticsLogger.logEvent2(
                        listOf(
                            AnalyticsType.Firebase,
                            AnalyticsType.Flurry,
                            AnalyticsType.AppsFlyer
                        ),
                        logOnce = false,
                        eventName = "rewarded_video_watched"
                    )

                    helper.analyticsLogger.logEvent2(
                        listOf(
                            AnalyticsType.Firebase,
                            AnalyticsType.Flurry,
                            AnalyticsType.AppsFlyer
                        ),
                        logOnce = false,
                        eventName = "ad_click"
                    )

                    // Increase the stored count of watched rewarded videos.
                    val prefs = helper.appPrefs
                    // The default of 0 means the first completion stores 1.
                    val watchedCount = prefs.preferences.sharedPreferences.getInt(prefs.watchedAdsCountKey, 0)
                    prefs.preferences.sharedPreferences.edit().putInt(prefs.watchedAdsCountKey, watchedCount + 1).apply()

                    // apply() updates the in-memory preferences at once, so this re-read already
                    // sees the new count; for example, a stored 1 becomes 2 above and this event
                    // fires.
                    if (prefs.preferences.sharedPreferences.getInt(prefs.watchedAdsCountKey, 0) >= 2) {
                        helper.analyticsLogger.logEvent2(
                            listOf(
                                AnalyticsType.Firebase,
                                AnalyticsType.Flurry,
                                AnalyticsType.AppsFlyer
                            ),
                            logOnce = true,
                            eventName = "categories_unlocked_2x"
                        )
                    }

                    // At a count of 5 or more both thresholds hold, so both events are requested
                    // on the same dismissal, and logOnce is relied on to suppress repeats.
                    if (prefs.preferences.sharedPreferences.getInt(prefs.watchedAdsCountKey, 0) >= 5) {
                        helper.analyticsLogger.logEvent2(
                            listOf(
                                AnalyticsType.Firebase,
                                AnalyticsType.Flurry,
                                AnalyticsType.AppsFlyer
                            ),
                            logOnce = true,
                            eventName = "categories_unlocked_5x"
                        )
                    }
                }

                // Runs whether or not the video was rewarded, with the completion call posted to
                // the main dispatcher rather than run inside this callback.
                GlobalScope.launch(Dispatchers.Main) {
                    helper.rewardedVideoCompletion()
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Only the app-open mode clears its ad on a failed show; other modes just log the error
        // and leave the helper's state as it was.
        when (mode) {
            0 -> {
                val cache = target as AppOpenAdCache
                // Set the reference to null so isAdAvailable() returns false and a new ad can load.
                cache.appOpenAd = null
                Logger.d()
            }
            else -> Logger.error()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                val cache = target as AppOpenAdCache
                // Set here and cleared on dismissal, this flag makes showAdIfAvailable return
                // early while an ad is on screen.
                cache.showing = true
                Logger.d()

            }

            else -> {
                Logger.d()
                val helper = target as RewardedVideoHelper
                // Dismissal later moves the state on to Reworded only if the reward was earned.
                helper.state = RewordedVideoState.Started

                // The logOnce=true events are logged once only, unlike the logOnce=false per-view
                // ones.
                helper.analyticsLogger.logEvent2(listOf(AnalyticsType.Firebase), logOnce = true, eventName = "rw_ft_start")

                helper.analyticsLogger.logEvent2(listOf(AnalyticsType.Firebase), logOnce = false, eventName = "rw_start")

                if (helper.specialOffer) {
                    helper.analyticsLogger.logEvent2(listOf(AnalyticsType.Firebase),
                        logOnce = false, eventName = "rw_special_offer_start")
                }
            }
        }
    }
}
