/*
 * Keeps one interstitial ad per placement type and routes load, check, show and destroy calls to
 * the ad whose type matches. Each BaseInterstitialAd gets getAdId as a function reference, so its
 * unit id comes from that placement's remote configuration each time the ad asks for it. Showing
 * the start-up ad with a callback also posts a flag to the shared communication model.
 */
package com.landetor.core.ads.interstitial

import android.content.Context
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class InterstitialHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val utils: Utils,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AppEventsHelper
) {
    // Each ad resolves its unit id through getAdId
    private val interstitialList = arrayOf(
        BaseInterstitialAd(context, BaseInterstitialAd.InterstitialAdType.ON_START, ::getAdId, adsRevenueHelper, appEventsHelper, utils),
        BaseInterstitialAd(context, BaseInterstitialAd.InterstitialAdType.ON_SET_AS, ::getAdId, adsRevenueHelper, appEventsHelper, utils),
    )

    init {
        Timber.tag(InterstitialHelper::class.java.name)
    }

    /**
     * Maps each placement type to the interstitial unit id from that placement's remote
     * configuration. The when is used as an expression, so adding an enum value requires a new
     * branch here.
     */
    fun getAdId(adType: BaseInterstitialAd.InterstitialAdType): String {
        return when (adType) {
            BaseInterstitialAd.InterstitialAdType.ON_START -> remoteConfigHelper.adsOnStartConfiguration.adIDS.interstitial
            BaseInterstitialAd.InterstitialAdType.ON_SET_AS -> remoteConfigHelper.adsOnSetAsConfiguration.adIDS.interstitial
        }

    }

    fun loadInterstitialAd(adType: BaseInterstitialAd.InterstitialAdType) {
        interstitialList.forEach {
            if (it.adType == adType)
                it.loadInterstitialAd()
        }
    }

    /**
     * Answers from the first ad whose type matches, and returns false when no ad in the list has
     * that type.
     */
    fun isInterstitialLoaded(adType: BaseInterstitialAd.InterstitialAdType): Boolean {
        interstitialList.forEach {
            if (it.adType == adType)
                return it.isInterstitialLoaded()
        }
        return false
    }

    fun showInterstitial(adType: BaseInterstitialAd.InterstitialAdType, adModuleType: AdsManager.AdModuleType) {
        // A type with no matching ad is silently ignored.
        interstitialList.firstOrNull { it.adType == adType }?.showInterstitial(adModuleType)
    }


    fun showInterstitialWithCallback(adType: BaseInterstitialAd.InterstitialAdType, adModuleType: AdsManager.AdModuleType, adSequenceFinished
    : () -> Unit) {
        // The flag is posted only for the start-up placement, before that ad is asked to show.
        if (adType == BaseInterstitialAd.InterstitialAdType.ON_START) InterFragmentCommunicationModel.entryInterstitialFired.postValue(true)
        interstitialList.firstOrNull { it.adType == adType }?.showInterstitialWithCallback(adModuleType, adSequenceFinished)
    }

    fun destroyAd() {
        interstitialList.forEach {
            it.destroyAd()}
    }

}
