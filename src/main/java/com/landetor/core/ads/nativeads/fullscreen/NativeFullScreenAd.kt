/*
 * Wraps a full-screen overlay native ad. populateNativeAdView builds a FullScreenNativeAdView, and
 * showFullScreenAd later moves that view into a caller's container and makes it visible. Every
 * close runs through hideAdView, which invokes the stored adClosedCallback and then sets the view
 * to GONE. A forced close, whether from the view's own close action or from ForceCloseAd, also
 * calls loadNativeAd afterwards. The click and impression hooks log analytics events, and for the
 * start-screen subtype they add events chosen from stored counters.
 */
package com.landetor.core.ads.nativeads.fullscreen

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import com.landetor.common.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayNativeAdSubType
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayScreenInterface
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.AppEventsHelper.AnalyticsType.AppsFlyer
import com.landetor.core.events.AppEventsHelper.AnalyticsType.Firebase
import com.landetor.core.events.AppEventsHelper.AnalyticsType.Flurry
import com.landetor.core.ui.customviews.listitems.FullScreenNativeAdView
import com.landetor.core.utils.Utils
import com.google.android.gms.ads.nativead.NativeAd
import timber.log.Timber

class NativeFullScreenAd(
    private val anAdSubType: OverlayNativeAdSubType, context: Context,
    nativeAdId: String, adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper:AppEventsHelper, val utils: Utils
) : BaseNativeAd(
    context, NativeAdScreenType.FULLSCREEN_NATIVE,
    nativeAdId, adsRevenueHelper, appEventsHelper
), OverlayScreenInterface {

    /**
     * Null until populateNativeAdView runs, so every method below that touches it uses a safe call
     * or catches the failure.
     */
    private var fullScreenNativeAdView: FullScreenNativeAdView? = null

    /**
     * Set only by showFullScreenAdWithCallback. If it was never set, reading it in hideAdView
     * throws, and that exception is swallowed so hiding still completes.
     */
    lateinit var adClosedCallback: () -> Unit

    init {
        // Timber applies a tag only to the next log call on the current thread, so this gives the
        // instance no lasting tag.
        Timber.tag(this.javaClass.name)
    }

    override fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: (Boolean) -> Unit
    ) {
        // A new view is built on each call and replaces the earlier reference. The theme wrapper
        // applies the given style over AdsManager.activity.
        fullScreenNativeAdView = FullScreenNativeAdView(
            ContextThemeWrapper(
                AdsManager.activity,
                R.style.Theme_FreeRingtonesForAndroid_NoActionBar
            )
        )

        // The third argument is the view's own close action, so closing from inside the ad goes
        // through the same forced-close path as ForceCloseAd.
        fullScreenNativeAdView?.populateNativeUnifiedAdView(
            nativeAd,
            populatingNativeAdViewFinished, { fireForcedAdClosing() }
        )
    }

    override fun returnViewForInflating(): View? {
        return fullScreenNativeAdView
    }

    override fun PerformAdditionalHideOfAds() {
        // Hides the view and invokes adClosedCallback, but unlike ForceCloseAd it does not call
        // loadNativeAd.
        hideAdView()
    }

    override fun AdClicked() {
        // Logged for every subtype. The checks below add events only for FULLSCREEN_ON_START.
        appEventsHelper.logEvent(listOf(Firebase, Flurry, AppsFlyer), false, "Interstitial_all_Click")
        if (anAdSubType == OverlayNativeAdSubType.FULLSCREEN_ON_START) {
            // The extra Firebase event, with its flag set to true, is sent only when the app entry
            // number is exactly 1.
            if (Utils.getAppEntryNum(context) == 1L)
                appEventsHelper.logEvent(listOf(Firebase), true, "Interstitial_all_Click")

        }

        if (anAdSubType == OverlayNativeAdSubType.FULLSCREEN_ON_START) {
            // The count is stored before it is read back, so the read includes this click. A value
            // of 1 selects the first-time event, and any other value selects the other event.
            utils.storeStartNativeClickCount()
            if (utils.returnStartNativeClickCount() == 1)
                appEventsHelper.logEvent(listOf(Firebase), true, "Interst_ulaz_prvi_put_ntv_Click")
            else
                appEventsHelper.logEvent(listOf(Firebase), false, "Interst_ulaz_sl_put_ntv_Click")
        }
    }

    override fun AdImpression() {
        // Unlike clicks, impressions log nothing at all for subtypes other than
        // FULLSCREEN_ON_START.
        if (anAdSubType == OverlayNativeAdSubType.FULLSCREEN_ON_START) {
            appEventsHelper.logEvent(listOf(Firebase, Flurry, AppsFlyer), false, "Interstitial_all_Impression")
            utils.storeStartNativeImpCount()
            if (utils.returnStartNativeImpCount() == 1)
                appEventsHelper.logEvent(listOf(Firebase), true, "Interst_ulaz_prvi_put_ntv_Impres")
            else
                appEventsHelper.logEvent(listOf(Firebase), false, "Interst_ulaz_sl_put_ntv_Impres")
        }

    }

    override fun getOverlayNativeAdSubType(): OverlayNativeAdSubType {
        return anAdSubType
    }

    override fun ForceCloseAd() {
        fireForcedAdClosing()
    }

    override fun isVisible(): Boolean {
        return try {
            // Returns false both when the view is hidden and when it has not been built, because
            // the null assertion throws and is caught.
            fullScreenNativeAdView!!.visibility == View.VISIBLE
        } catch (e: Exception) {
            false
        }
    }

    fun showFullScreenAdWithCallback(
        viewGropuForInserting: ViewGroup?,
        adSequenceFinished: () -> Unit
    ) {
        // The callback is stored before showing, so a later hide invokes it.
        adClosedCallback = adSequenceFinished
        showFullScreenAd(viewGropuForInserting)
    }

    fun showFullScreenAd(viewGropuForInserting: ViewGroup?) {
        // A View can have only one parent, so the ad is detached from any earlier container first.
        // If it has no parent or is null, the exception is ignored.
        try {
            (fullScreenNativeAdView!!.parent as ViewGroup).removeView(fullScreenNativeAdView)
        } catch (_: Exception) {
        }
        try {
            // Clearing the target leaves the ad as its only child.
            viewGropuForInserting?.removeAllViews()
        } catch (_: Exception) {
        }
        // With a null container nothing is added, yet the view is still marked visible.
        viewGropuForInserting?.addView(fullScreenNativeAdView)
        revealAdView()
    }

    fun fireForcedAdClosing() {
        hideAdView()
        // Runs after hideAdView, so adClosedCallback fires before loadNativeAd is called.
        loadNativeAd()
    }

    private fun revealAdView() {
        fullScreenNativeAdView?.visibility = View.VISIBLE
    }

    private fun hideAdView() {
        try {
            // The callback runs before the view is set to GONE.
            adClosedCallback.invoke()
        } catch (_: Exception) {
        }
        fullScreenNativeAdView?.visibility = View.GONE
    }
}
