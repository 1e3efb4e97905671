/*
 * Routes ad callbacks back to the ad that requested them, chosen by mode. Mode 0 casts owner to
 * BannerAd and any other mode casts it to NativeAdHelper, so a mismatched owner throws
 * ClassCastException. Banner callbacks keep loaded current and reload after the banner closes.
 * Native callbacks set NativeAdState in both the state field and its LiveData, and attach or
 * detach the ad view.
 */
package app.ads3

import app.ads.AdIdProvider
import logging.Logger
import ads.nativead.BaseNativeAd as NativeAdHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import java.util.Date

// mode 0 serves a BannerAd, any other mode a NativeAdHelper
class AdEventListener(val owner: AdIdProvider, val mode: Int) : AdListener() {

    /**
     * A banner open counts as a click: it logs ad_click, with the flag false, to three analytics
     * targets. A native open only moves the ad to OPENED.
     */
    override fun onAdOpened() {
        when (mode) {
            0 -> (owner as BannerAd).appEventsHelper.logMultipleAnalyticsEvent(
                listOf(AnalyticsType.Firebase, AnalyticsType.Flurry, AnalyticsType.AppsFlyer),
                false,
                "ad_click"
            )
            else -> {
                super.onAdOpened()
                Logger.debug()
                val nativeAd = owner as NativeAdHelper
                val state = NativeAdState.OPENED
                nativeAd.state = state
                nativeAd.stateLiveData.setValue(state)
            }
        }
    }

    /**
     * Only mode 1 detaches the native ad from its view; mode 0 and any mode other than 0 or 1 just
     * call super.
     */
    override fun onAdImpression() {
        when (mode) {
            1 -> {
                super.onAdImpression()
                Logger.debug()
                (owner as NativeAdHelper).detachFromView()
            }
            else -> super.onAdImpression()
        }
    }

    /**
     * A banner load failure is ignored and leaves loaded unchanged; a native failure sets
     * NOT_LOADED in the field and the LiveData together.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (mode) {
            0 -> {
            }
            else -> {
                Logger.debug()
                val nativeAd = owner as NativeAdHelper
                val state = NativeAdState.NOT_LOADED
                nativeAd.state = state
                nativeAd.stateLiveData.setValue(state)
            }
        }
    }

    /**
     * Stamps the banner's load time in epoch milliseconds, then sets loaded, whose setter also
     * posts true to loadingState.
     */
    override fun onAdLoaded() {
        when (mode) {
            0 -> {
                Logger.debug()
                val banner = owner as BannerAd
                banner.lastLoadedTime = Date().time
                banner.loaded = true
            }
            else -> {
                super.onAdLoaded()
                Logger.debug()
            }
        }
    }

    /**
     * loaded must be cleared first, or loadBanner returns early while the ad is unexpired. Native
     * ads get onAdLoaded on the owner before a fresh load starts.
     */
    override fun onAdClosed() {
        when (mode) {
            0 -> {
                Logger.debug()
                val banner = owner as BannerAd
                banner.loaded = false
                banner.loadBanner()
            }
            else -> {
                super.onAdClosed()
                Logger.debug()
                val nativeAd = owner as NativeAdHelper
                nativeAd.onAdLoaded()
                nativeAd.loadNativeAd()
            }
        }
    }

    /**
     * A native click reattaches the view, then logs Native_all_Click and ad_click; a banner click
     * only writes a debug log.
     */
    override fun onAdClicked() {
        when (mode) {
            0 -> Logger.debug()
            else -> {
                super.onAdClicked()
                Logger.debug()
                val nativeAd = owner as NativeAdHelper
                nativeAd.attachToView()
                val appEventsHelper = nativeAd.eventHelper
                appEventsHelper.logMultipleAnalyticsEvent(
                    listOf(AnalyticsType.Firebase, AnalyticsType.Flurry, AnalyticsType.AppsFlyer),
                    false,
                    "Native_all_Click"
                )
                appEventsHelper.logMultipleAnalyticsEvent(
                    listOf(AnalyticsType.Firebase, AnalyticsType.Flurry, AnalyticsType.AppsFlyer),
                    false,
                    "ad_click"
                )
            }
        }
    }
}
