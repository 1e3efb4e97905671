/*
 * Coordinates the app's ads: interstitial, app-open, rewarded, banner and native list ads, along
 * with impression caps read from remote configuration. Construction initializes the Mobile Ads
 * SDK, registers for activity and process lifecycle events, and observes native, banner and
 * purchase state. Screens call the load methods to queue native ads with the shared
 * NativeAdManager. The set-as flow picks between an interstitial and a bottom overlay native ad,
 * and the resume hook shows an app-open ad. Both flows share timestamp fields that space ads apart
 * by configured frequencies.
 */
package com.landetor.core.ads

import app.ads3.BannerAd
import nativead.FixedBottomNativeAdView
import app.ads4.InterstitialAdManager
import app.nativead2.CategoryListNativeAd
import app.nativead2.RingtoneListNativeAd
import app.nativead2.WallpaperListNativeAd
import ads.nativead.NativeAdManager
import ads.nativead.BaseNativeAd as NativeAdWrapper
import ads.nativead.PopulatingFinishedReference
import app.ads.overlay2.OverlayNativeAd
import rewarded.RewardedVideoHelper
import adsinit.AdsCallback
import adsinit.AdsInitCallback
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ads.appopen.AppOpenAdCache
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.google.android.gms.ads.MobileAds
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import app.events.AnalyticsLogger
import utils.StringUtils
import billing.InAppHelper
import logging.Logger
import prefs.SharedPrefsManager
import app.remoteconfig.AdsConfigProvider
import app.prefs.AppPrefsConstants
import java.util.Date

/**
 * The constructor parameter inAppHelper is used only in init, to observe purchase state, and is
 * not kept as a property.
 */
class AdsManager(val context: Context,
                 val interstitialHelper: InterstitialAdManager,
                 val remoteConfigHelper: AdsConfigProvider,
                 private val appOpenAdManager: AppOpenAdCache,
                 val nativeAdManager: NativeAdManager,
                 private val rewordedVideoHelper: RewardedVideoHelper,
                 inAppHelper: InAppHelper,
                 private val utils: AppPrefsConstants,
                 val bannerManager: BannerAd,
                 val sharedPrefsManager: SharedPrefsManager,
                 val appEventsHelper: AnalyticsLogger) :
    LifecycleObserver,
    Application.ActivityLifecycleCallbacks {


    /**
     * Static state shared with code that has no instance; showSetAsAd attaches native ads to
     * adContainerBottom, so it must be set first or the attach receives null.
     */
    companion object {
        var adContainerTop: ViewGroup? = null
        var adContainerBottom: ViewGroup? = null
        var nativeAdManager: NativeAdManager? = null

        lateinit var activity: Activity

        /**
         * Marks the entry ad sequence as finished, whether or not an ad was actually shown.
         */
        fun enableSharedFlag() {
            InterFragmentCommunicationModel.entryAdSequenceFinished.setValue(true)
        }

        /**
         * The splash goes on without a start ad (none ready, or a premium user): the same signal an
         * ad gives when it closes.
         */
        fun proceedWithoutAd() {
            enableSharedFlag()
        }
    }

    val firstLiveData = MutableLiveData<Any>()
    val secondLiveData = MutableLiveData<Any>()
    /**
     * Epoch milliseconds of the last set-as ad; zero means none yet, so the gap check passes once
     * the frequency window has elapsed since the epoch.
     */
    private var lastSetAsAdTime: Long = 0
    /**
     * Written on every main activity pause and read on resume to hold back app-open ads shown too
     * soon.
     */
    private var lastPausedTime: Long = 0
    private var lastStartedActivity: Activity? = null
    /**
     * Never assigned here; resume and pause handling skip app-open ads until it is set.
     */
    lateinit var adsCapOnAppOpen: AdsCap

    init {
        Logger.tag(AdsManager::class.java.name)
        // Exposes this manager's NativeAdManager through the companion for static callers.
        Companion.nativeAdManager = nativeAdManager

        MobileAds.initialize(context, AdsInitCallback())
        (context as Application).registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        Logger.debug()
        // The callbacks are registered with observeForever, so they stay attached for the process
        // lifetime.
        nativeAdManager.stateLiveData.observeForever(AdsCallback(this, 0))
        bannerManager.loadingState.observeForever(AdsCallback(this, 1))
        inAppHelper.purchaseState.observeForever(AdsCallback(this, 2))
    }

    // Ordinals of AdsCap.AdCapType map to the set-as, on-resume and category-unlock configurations.
    fun getMaxNumOfImpressions(type: AdsCap.AdCapType): Int {
        // Ordinals beyond 2 throw, so every cap type must keep one of these three positions.
        return when (type.ordinal) {
            0 -> remoteConfigHelper.getAdsOnSetAs().capping
            1 -> remoteConfigHelper.getAdsOnResume().capping
            2 -> remoteConfigHelper.getAdsOnCategoryUnlock().capping
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun getNativeAds(adScreenType: BaseNativeAd.NativeAdScreenType) =
        nativeAdManager.getAdsByScreen(adScreenType)

    fun updateLastSetAsTime() {
        lastSetAsAdTime = Date().time
    }

    /**
     * Builds one category list native ad per configured ID and position, only when the main list
     * config is enabled; an empty ID list still calls addAds with nothing.
     */
    fun loadPrimaryAds() {
        val adsList = arrayListOf<NativeAdWrapper>()
        val adsConfigResponse = nativeAdManager.remoteConfigHelper.getAdsListMain()
        if (adsConfigResponse.isEnabled) {
            for (ad in adsConfigResponse.adIDS)
                adsList.add(
                    CategoryListNativeAd(
                        nativeAdManager.context,
                        ad.adID,
                        ad.position,
                        nativeAdManager.adsRevenueHelper,
                        nativeAdManager.appEventsHelper
                    )
                )
            nativeAdManager.addAds(adsList)
        }
    }

    fun loadNativeAd() {
        val adsList = arrayListOf<NativeAdWrapper>()
        // Reads a single native ID from the bottom configuration and queues one fixed bottom ad
        // for it.
        val adsConfigResponse = nativeAdManager.remoteConfigHelper.getAdsOnBottom().adIDS
        adsList.add(
            FixedBottomNativeAdView(
                nativeAdManager.context,
                adsConfigResponse.native,
                nativeAdManager.adsRevenueHelper,
                nativeAdManager.appEventsHelper
            )
        )
        nativeAdManager.addAds(adsList)
    }

    fun loadSecondaryAds() {
        val adsList = arrayListOf<NativeAdWrapper>()
        val adsConfigResponse = nativeAdManager.remoteConfigHelper.getAdsListSecondary()
        if (adsConfigResponse.isEnabled) {
            for (ad in adsConfigResponse.adIDS)
                adsList.add(
                    RingtoneListNativeAd(
                        nativeAdManager.context,
                        ad.adID,
                        ad.position,
                        nativeAdManager.adsRevenueHelper,
                        nativeAdManager.appEventsHelper
                    )
                )
            nativeAdManager.addAds(adsList)
        }
    }

    fun loadTertiaryAds() {
        val adsList = arrayListOf<NativeAdWrapper>()
        val adsConfigResponse = nativeAdManager.remoteConfigHelper.getAdsListTertiary()
        if (adsConfigResponse.isEnabled) {
            for (ad in adsConfigResponse.adIDS)
                adsList.add(
                    WallpaperListNativeAd(
                        nativeAdManager.context,
                        ad.adID,
                        ad.position,
                        nativeAdManager.adsRevenueHelper,
                        nativeAdManager.appEventsHelper
                    )
                )
            nativeAdManager.addAds(adsList)
        }
    }

    /**
     * A native ad counts as loaded only in the LOADED state; any other state makes the set-as flow
     * skip it.
     */
    fun isNativeAdLoaded(nativeAd: NativeAdWrapper) =
        nativeAd.state == BaseNativeAd.NativeAdState.LOADED

    /** The interstitials, under the name the single ringtone screen reads them by. */
    val interstitialAdManager get() = interstitialHelper

    // What the single ringtone screen asks for on resume: the banner, the native and the overlay ads again.
    fun resumeBannerAds() = reloadBanner()
    fun resumeNativeAds() = loadNativeAd()
    fun resumeOverlayAds() = loadSecondaryAds()

    fun reloadBanner() {
        bannerManager.loadBanner()
    }

    fun loadRewardedVideo() {
        rewordedVideoHelper.loadVideo()
    }

    fun showSetAsAd(adModuleType: AdModuleType) {
        // Passes getMaxNumOfImpressions as the cap source, so the SET_AS ordinal resolves to the
        // set-as capping value.
        val adsCapOnSetAs = AdsCap(AdsCap.AdCapType.SET_AS, ::getMaxNumOfImpressions, sharedPrefsManager)
        // Premium users, a disabled config, or a reached cap end the call before any ad or
        // timestamp changes.
        if (StringUtils.isPremium(context) ||
            !remoteConfigHelper.getAdsOnSetAs().isEnabled ||
            !adsCapOnSetAs.checkIfImpressionIsAllowed()
        ) return

        Log.i("test_block_on_set_as", "blockOnSetAsAdFrequency")

        // Frequency is in seconds. With a frequency of 30, a set-as ad 10 000 ms ago, or a
        // rewarded video shown that recently, gives 10 000 < 30 000 and blocks the ad.
        val blockOnSetAsAdFrequency =
            (Date().time - lastSetAsAdTime < (remoteConfigHelper.getAdsOnSetAs().frequency * 1000)) ||
                    (Date().time - rewordedVideoHelper.lastShownTime < (remoteConfigHelper.getAdsOnSetAs().frequency * 1000))
        if (blockOnSetAsAdFrequency) {
            Log.i("test_block_on_set_as", "blockOnSetAsAdFrequency_true")
            return
        }

        Log.i("test_bottom_set_as", "showAdOnSetAs 4")
        // Takes the first native ad for the set-as bottom slot; the cast fails if that ad is not
        // an OverlayNativeAd.
        val nativeAd =
            nativeAdManager.getAdsByScreen(BaseNativeAd.NativeAdScreenType.SET_AS_BOTTOM)
                .firstOrNull() as OverlayNativeAd?
        if (nativeAd == null || nativeAd.isVisible()) {
            nativeAd?.overlayView?.visibility = View.GONE
            nativeAd?.dismiss()
            val interstitialAdType = InterstitialAdType.ON_SET_AS
            // Each shown ad increments the cap count and stamps lastSetAsAdTime, which feeds the
            // frequency check of the next call.
            if (interstitialHelper.isAdReady(interstitialAdType)) {
                adsCapOnSetAs.incrementNumberOfImpressions()
                updateLastSetAsTime()
                interstitialHelper.showAd(interstitialAdType, adModuleType)
            } else interstitialHelper.onAdShown(interstitialAdType)
        } else {
            // nativeFirst picks the order: native before interstitial, or interstitial with native
            // as fallback. Only ringtone set-as uses the native overlay.
            if (remoteConfigHelper.getAdsOnSetAs().nativeFirst) {
                if (isNativeAdLoaded(nativeAd) && adModuleType == AdModuleType.RINGTONE_TYPE) {
                    adsCapOnSetAs.incrementNumberOfImpressions()
                    updateLastSetAsTime()
                    nativeAd.attachToContainer(adContainerBottom)
                } else {
                    val interstitialAdType = InterstitialAdType.ON_SET_AS
                    if (interstitialHelper.isAdReady(interstitialAdType)) {
                        adsCapOnSetAs.incrementNumberOfImpressions()
                        updateLastSetAsTime()
                        interstitialHelper.showAd(interstitialAdType, adModuleType)
                        return
                    }
                }
                // Reached after the native ad is attached or no interstitial was ready; a shown
                // interstitial returns above instead.
                interstitialHelper.onAdShown(InterstitialAdType.ON_SET_AS)
            } else {
                val interstitialAdType = InterstitialAdType.ON_SET_AS
                if (interstitialHelper.isAdReady(interstitialAdType)) {
                    adsCapOnSetAs.incrementNumberOfImpressions()
                    updateLastSetAsTime()
                    interstitialHelper.showAd(interstitialAdType, adModuleType)
                } else {
                    // onAdShown runs before the native fallback, so completion is signalled even
                    // if the overlay is then attached.
                    interstitialHelper.onAdShown(interstitialAdType)
                    if (isNativeAdLoaded(nativeAd) && adModuleType == AdModuleType.RINGTONE_TYPE) {
                        adsCapOnSetAs.incrementNumberOfImpressions()
                        updateLastSetAsTime()
                        nativeAd.attachToContainer(adContainerBottom)
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Only the main activity, matched by canonical class name, triggers app-open ads.
        if (activity.javaClass.canonicalName != "com.landetor.classes.MainActivity") return

        if (StringUtils.isPremium(context)) return

        if (!this::adsCapOnAppOpen.isInitialized) return

        // With a resume frequency of 5, returning within 5000 ms of the last pause shows nothing.
        if (Date().time - lastPausedTime < (remoteConfigHelper.getAdsOnResume().frequency * 1000))
            return

        if (!remoteConfigHelper.getAdsOnResume().isEnabled) return

        if (!adsCapOnAppOpen.checkIfImpressionIsAllowed()) return

        // Skips the ad if one is already showing or none is cached; the cap counts only ads
        // actually requested.
        if (!appOpenAdManager.showing && appOpenAdManager.isAdAvailable()) {
            adsCapOnAppOpen.incrementNumberOfImpressions()
            appOpenAdManager.showAdIfAvailable(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity.javaClass.canonicalName != "com.landetor.classes.MainActivity") return

        // Re-populate the loaded native ads when a new main activity instance starts
        if (lastStartedActivity != null && lastStartedActivity != activity) {
            nativeAdManager.nativeAds.forEach {
                Logger.debug()
                it.nativeAdInstance?.let { nativeAdInstance ->
                    it.populateAdView(
                        nativeAdInstance,
                        PopulatingFinishedReference(it, 1)
                    )
                }
            }
        }

        // Stored after the comparison so that the next start compares against this instance.
        lastStartedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity.javaClass.canonicalName != "com.landetor.classes.MainActivity") return

        // The pause time is recorded before the cap check so the resume gap works even when
        // app-open ads are inactive.
        lastPausedTime = Date().time

        if (!this::adsCapOnAppOpen.isInitialized) return

        // Preloads an app-open ad while leaving, so one can be ready for the next resume.
        appOpenAdManager.loadAd()
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    @Keep
    enum class AdModuleType(val type: Int, val span: Int) {
        RINGTONE_TYPE(0, 1),
        WALLPAPER_TYPE_SET_AS_WLLP(1, 2),
        WALLPAPER_TYPE_SAVE(2, 3),
        WALLPAPER_TYPE_FAVORITE(3, 4),
        WALLPAPER_TYPE_BACK_FROM_SINGLE(4, 5),
        CALLSCREEN_TYPE_BACK_FROM_SINGLE(5, 6),
        CALLSCREEN_TYPE_SET_AS_CALLSCREEN(6, 7),
        LIVEWALLPAPER_TYPE_SET_AS(7, 8),
        LIVEWALLPAPER_TYPE_BACK_FROM_SINGLE(8, 9),
        CLASSICAL_MUSIC_SET_AS(9, 10)

        ;

        companion object {
        }
    }
}
