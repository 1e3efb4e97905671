/*
 * Keeps one interstitial helper per placement (ON_START and ON_SET_AS) and sends each readiness,
 * reload and show request to the first helper whose adType matches. Each helper gets
 * getInterstitialAdId as a function reference, so every call reads the ad unit ID from remote
 * config at that moment. Showing sets the helper's module type, and optionally its close listener,
 * then shows the loaded ad on AdsManager.activity. If there is no matching helper, no loaded ad or
 * no activity, nothing is shown.
 */
package app.ads4

import android.content.Context
import sequence.AdSequenceListener
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import app.events.AnalyticsLogger
import logging.Logger
import app.prefs.AppPrefsConstants
import app.remoteconfig.AdsConfigProvider
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.ads.ltv.AdsRevenueHelper

class InterstitialAdManager(
    val context: Context,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsLogger,
    val remoteConfig: AdsConfigProvider,
    utils: AppPrefsConstants,
) {
    val interstitialSlots = arrayOf(
        InterstitialAdHelper(context, InterstitialAdType.ON_START, ::getInterstitialAdId,
            adsRevenueHelper, appEventsHelper, utils),
        InterstitialAdHelper(context, InterstitialAdType.ON_SET_AS, ::getInterstitialAdId,
            adsRevenueHelper, appEventsHelper, utils),
    )

    init {
        Logger.tag(javaClass.name)
    }

    fun getInterstitialAdId(adType: InterstitialAdType) = when (adType) {
        InterstitialAdType.ON_START -> remoteConfig.getAdsOnStart().adIDS.interstitial
        InterstitialAdType.ON_SET_AS -> remoteConfig.getAdsOnSetAs().adIDS.interstitial
    }

    /**
     * A missing helper gives false through the null ad check, so the non-null assertion runs only
     * when the helper exists and has an ad.
     */
    fun isAdReady(adType: InterstitialAdType): Boolean =
        interstitialSlots.find { it.adType == adType }?.ad != null && !interstitialSlots.find { it.adType == adType }!!.isAdExpired()

    fun onAdShown(adType: InterstitialAdType) {
        interstitialSlots.forEach { if (it.adType == adType) it.loadAd() }
    }

    fun showAd(adType: InterstitialAdType, moduleType: AdsManager.AdModuleType) {
        val interstitialAdHelper = interstitialSlots.find { it.adType == adType }
        if (interstitialAdHelper != null) {
            interstitialAdHelper.adModuleType = moduleType
            // With no activity available the method returns early, but the module type already set
            // on the helper stays set.
            interstitialAdHelper.ad?.show(AdsManager.activity ?: return)
        }
    }

    /** Shows the ad of [adType] for the ringtones module. */
    fun showAd(adType: InterstitialAdType) = showAd(adType, AdsManager.AdModuleType.RINGTONE_TYPE)

    fun showAdWithCallback(
        adType: InterstitialAdType, moduleType: AdsManager.AdModuleType,
        adSequenceFinished: AdSequenceListener,
    ) {
        // The entry flag is raised for ON_START before any lookup, even when no ad ends up shown.
        if (adType == InterstitialAdType.ON_START)
            InterFragmentCommunicationModel.entryInterstitialFired.setValue(true)

        val interstitialAdHelper = interstitialSlots.find { it.adType == adType }
        if (interstitialAdHelper != null) {
            // The listener is stored before showing, and it stays stored when there is no ad or no
            // activity to show on.
            interstitialAdHelper.adClosedCallback = adSequenceFinished
            interstitialAdHelper.adModuleType = moduleType
            interstitialAdHelper.ad?.show(AdsManager.activity ?: return)
        }
    }
}
