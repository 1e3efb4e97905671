/*
 * Reacts to an interstitial's full-screen lifecycle for one InterstitialAdHelper. On dismissal it
 * drops the shown ad, starts the next load and runs the owner's close callback; on a failed show
 * it only runs that callback; on display it logs impression events. Which events are logged
 * depends on owner.adModuleType and owner.adType, and three combinations keep a persistent
 * impression counter in shared preferences, so the first impression logs a different event from
 * later ones. Failures of the close callback, including an unassigned lateinit callback, are
 * swallowed here.
 */
package app.ads4

import logging.Logger
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialFullScreenCallback(val owner: InterstitialAdHelper) :
    FullScreenContentCallback() {

    /**
     * ad is nulled before loadAd because loadAd returns early while a non-null, unexpired ad is
     * held, which would keep the ad already shown instead of requesting a new one.
     */
    override fun onAdDismissedFullScreenContent() {
        Logger.debug()

        owner.ad = null
        owner.loadAd()
        // Catching Exception covers the UninitializedPropertyAccessException thrown when
        // adClosedCallback was never assigned, as well as anything the callback itself throws.
        try {
            owner.adClosedCallback()
        } catch (e: Exception) {
            // an unset or failing callback is ignored
        }
    }

    /**
     * Unlike dismissal, this neither clears ad nor reloads, so the same ad object stays on the
     * owner.
     */
    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        Logger.debug()
        try {
            owner.adClosedCallback()
        } catch (e: Exception) {
            // an unset or failing callback is ignored
        }

    }

    /**
     * Every show first logs Interstitial_all_Impression to three analytics targets. The per-module
     * events below go to only one target, and module types not matched here log nothing more.
     */
    override fun onAdShowedFullScreenContent() {
        Logger.info()
        owner.appEventsHelper.logMultipleAnalyticsEvent(
            listOf(AnalyticsType.Firebase, AnalyticsType.Flurry, AnalyticsType.AppsFlyer),
            false,
            "Interstitial_all_Impression"
        )
        val utils = owner.utils
        // RINGTONE_TYPE is the helper's default module type, so helpers whose type was never
        // changed land here.
        if (owner.adModuleType == AdsManager.AdModuleType.RINGTONE_TYPE) {
            val type = owner.adType
            when (type) {
                InterstitialAdType.ON_SET_AS -> {
                    // Counter pattern: read the stored count (0 when absent), add one, store it
                    // and read it back; a value of 1 marks the first impression. For example, with
                    // no key stored, 0 becomes 1 and the first-time event is logged with the flag
                    // true. The next show stores 2 and logs the later event with the flag false.
                    var inter_set_as_rngt_i = utils.sharedPrefsManager.prefs.getInt(
                        utils.setAsInterImpCountKey,
                        0
                    )
                    inter_set_as_rngt_i++
                    utils.sharedPrefsManager.prefs.edit().putInt(
                        utils.setAsInterImpCountKey,
                        inter_set_as_rngt_i
                    ).apply()
                    // The read-back sees the new value at once, because SharedPreferences.apply
                    // updates the in-memory copy synchronously and writes to disk in the
                    // background.
                    inter_set_as_rngt_i = utils.sharedPrefsManager.prefs.getInt(
                        utils.setAsInterImpCountKey,
                        0
                    )
                    // Only exactly 1 selects the first-time event; a stored count already above 1
                    // means the first-time event is not sent again.
                    if (inter_set_as_rngt_i == 1) {
                        owner.appEventsHelper.logMultipleAnalyticsEvent(
                            listOf(AnalyticsType.Firebase),
                            true,
                            "Interst_set_as_rngt_prvi_put_Impres"
                        )
                    } else {
                        owner.appEventsHelper.logMultipleAnalyticsEvent(
                            listOf(AnalyticsType.Firebase),
                            false,
                            "Interst_set_as_rngt_sl_put_Impres"
                        )
                    }
                }
                // Uses the same counter pattern as ON_SET_AS, but under startInterImpCountKey, so
                // start and set-as impressions are counted separately.
                InterstitialAdType.ON_START -> {
                    var enter_inter_impression =
                        utils.sharedPrefsManager.prefs.getInt(
                            utils.startInterImpCountKey,
                            0
                        )
                    enter_inter_impression++
                    utils.sharedPrefsManager.prefs.edit().putInt(
                        utils.startInterImpCountKey,
                        enter_inter_impression
                    ).apply()
                    enter_inter_impression = utils.sharedPrefsManager.prefs.getInt(
                        utils.startInterImpCountKey,
                        0
                    )
                    if (enter_inter_impression == 1) {
                        owner.appEventsHelper.logMultipleAnalyticsEvent(
                            listOf(AnalyticsType.Firebase),
                            true,
                            "Interst_ulaz_prvi_put_Impres"
                        )
                    } else {
                        owner.appEventsHelper.logMultipleAnalyticsEvent(
                            listOf(AnalyticsType.Firebase),
                            false,
                            "Interst_ulaz_sl_put_Impres"
                        )
                    }
                }
                else -> {
                }
            }
        } else if (owner.adModuleType == AdsManager.AdModuleType.WALLPAPER_TYPE_SET_AS_WLLP) {
            val type = owner.adType
            when (type) {
                InterstitialAdType.ON_SET_AS -> {
                    // Wallpaper set-as impressions have their own key, so the first wallpaper
                    // interstitial logs the first-time event even after ringtone impressions.
                    var set_as_wllp_impression =
                        utils.sharedPrefsManager.prefs.getInt(
                            utils.wllpSetAsInterImpCountKey,
                            0
                        )
                    set_as_wllp_impression++
                    utils.sharedPrefsManager.prefs.edit().putInt(
                        utils.wllpSetAsInterImpCountKey,
                        set_as_wllp_impression
                    ).apply()
                    set_as_wllp_impression = utils.sharedPrefsManager.prefs.getInt(
                        utils.wllpSetAsInterImpCountKey,
                        0
                    )
                    if (set_as_wllp_impression == 1) {
                        owner.appEventsHelper.logMultipleAnalyticsEvent(
                            listOf(AnalyticsType.Firebase),
                            true,
                            "Interst_set_as_wllp_prvi_put_Impres"
                        )
                    } else {
                        owner.appEventsHelper.logMultipleAnalyticsEvent(
                            listOf(AnalyticsType.Firebase),
                            false,
                            "Interst_set_as_wllp_sl_put_Impres"
                        )
                    }
                }
                else -> {
                }
            }
        } else if (owner.adModuleType == AdsManager.AdModuleType.WALLPAPER_TYPE_SAVE) {
            // From here on, each module type logs one fixed event with no counter, and only for
            // ON_SET_AS; other ad types log only the shared impression event.
            val type = owner.adType
            when (type) {
                InterstitialAdType.ON_SET_AS -> owner.appEventsHelper.logMultipleAnalyticsEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "Interst_save_wllp_Impres"
                )
                else -> {
                }
            }
        } else if (owner.adModuleType == AdsManager.AdModuleType.WALLPAPER_TYPE_FAVORITE) {
            val type = owner.adType
            when (type) {
                InterstitialAdType.ON_SET_AS -> owner.appEventsHelper.logMultipleAnalyticsEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "Interst_add_fav_wllp_Impres"
                )
                else -> {
                }
            }
        } else if (owner.adModuleType == AdsManager.AdModuleType.WALLPAPER_TYPE_BACK_FROM_SINGLE) {
            val type = owner.adType
            when (type) {
                InterstitialAdType.ON_SET_AS -> owner.appEventsHelper.logMultipleAnalyticsEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "Interst_back_from_single_Impres"
                )
                else -> {
                }
            }
        } else if (owner.adModuleType == AdsManager.AdModuleType.LIVEWALLPAPER_TYPE_BACK_FROM_SINGLE) {
            val type = owner.adType
            when (type) {
                InterstitialAdType.ON_SET_AS -> owner.appEventsHelper.logMultipleAnalyticsEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "Interst_back_from_single_llwp_Impres"
                )
                else -> {
                }
            }
        } else if (owner.adModuleType == AdsManager.AdModuleType.LIVEWALLPAPER_TYPE_SET_AS) {
            val type = owner.adType
            when (type) {
                InterstitialAdType.ON_SET_AS -> owner.appEventsHelper.logMultipleAnalyticsEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "Interst_set_as_llwp_Impres"
                )
                else -> {
                }
            }
        } else if (owner.adModuleType == AdsManager.AdModuleType.CALLSCREEN_TYPE_BACK_FROM_SINGLE) {
            val type = owner.adType
            when (type) {
                InterstitialAdType.ON_SET_AS -> owner.appEventsHelper.logMultipleAnalyticsEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "Interst_back_from_single_clls_Impres"
                )
                else -> {
                }
            }
        } else if (owner.adModuleType == AdsManager.AdModuleType.CALLSCREEN_TYPE_SET_AS_CALLSCREEN) {
            val type = owner.adType
            when (type) {
                InterstitialAdType.ON_SET_AS -> owner.appEventsHelper.logMultipleAnalyticsEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "Interst_set_as_clls_Impres"
                )
                else -> {
                }
            }
        } else if (owner.adModuleType == AdsManager.AdModuleType.CLASSICAL_MUSIC_SET_AS) {
            // CLASSICAL_MUSIC_SET_AS is the last branch; any module type not listed goes straight
            // to clearing ad.
            val type = owner.adType
            when (type) {
                InterstitialAdType.ON_SET_AS -> owner.appEventsHelper.logMultipleAnalyticsEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "Interst_set_as_cm_Impres"
                )
                else -> {
                }
            }
        }
        // Clearing ad after display means a later loadAd finds null and requests a fresh ad
        // instead of returning the one just shown.
        owner.ad = null
    }
}
