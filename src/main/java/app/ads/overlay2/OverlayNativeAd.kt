/*
 * Wraps a loaded native ad in a bottom overlay view and counts how users interact with it.
 * populateAdView builds a SetAsBottomAdView, stores it in overlayView and fills it from the
 * NativeAd. attachToContainer later moves that view into a host container and shows it. onAdLoaded
 * hides the view, and the view's close callback routes to dismiss, which hides it and requests the
 * next ad. attachToView and detachFromView each bump a counter kept in AppPrefsConstants and log
 * an event whose name depends on whether that counter has just reached one.
 */
package app.ads.overlay2

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import app.events.AnalyticsLogger
import app.prefs.AppPrefsConstants
import ads.nativead.BaseNativeAd
import ads.nativead.NativeAdOverlay
import ads.nativead.PopulatingFinishedReference
import ads.nativelayouts.SetAsBottomAdView
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayNativeAdSubType
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.google.android.gms.ads.nativead.NativeAd
import logging.Logger

class OverlayNativeAd(
    private val anAdSubType: OverlayNativeAdSubType,
    context: Context,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AnalyticsLogger,
    private val utils: AppPrefsConstants
) : BaseNativeAd(
    context,
    NativeAdScreenType.SET_AS_BOTTOM,
    nativeAdId,
    adsRevenueHelper,
    appEventsHelper
), NativeAdOverlay {

    init {
        Logger.tag(OverlayNativeAd::class.java.name)
    }

    /**
     * Null until populateAdView runs; the other methods read it through safe calls, return it as
     * is, or catch the failure.
     */
    var overlayView: SetAsBottomAdView? = null

    override fun getSubType(): OverlayNativeAdSubType? {
        return anAdSubType
    }

    /**
     * Used as the view's close callback, so closing the overlay hides it and starts loading a
     * replacement ad right away.
     */
    override fun dismiss() {
        overlayView?.visibility = View.GONE
        loadNativeAd()
    }

    /**
     * Reads the stored click count, writes it back plus one, then rereads it. A value of 1 means
     * the stored count was 0 before, and that first click gets the event flagged true; any later
     * click gets the other event name with false.
     */
    override fun attachToView() {
        appEventsHelper.logEvent(
            listOf(AnalyticsType.Firebase, AnalyticsType.Flurry, AnalyticsType.AppsFlyer),
            false,
            "Interstitial_all_Click"
        )
        val sharedPreferences: AppPrefsConstants = utils
        val nativeClick = sharedPreferences.nativeClickCount()
        sharedPreferences.setNativeClickCount(nativeClick + 1)
        if (sharedPreferences.nativeClickCount() == 1) {
            appEventsHelper.logEvent(
                listOf(AnalyticsType.Firebase),
                true,
                "Interst_set_as_rngt_prvi_put_ntv_Click"
            )
        } else {
            appEventsHelper.logEvent(
                listOf(AnalyticsType.Firebase),
                false,
                "Interst_set_as_rngt_sl_put_ntv_Click"
            )
        }
    }

    /**
     * Same pattern as attachToView but with the impression counter and impression event names; for
     * example a stored 4 becomes 5, so the second branch runs.
     */
    override fun detachFromView() {
        appEventsHelper.logEvent(
            listOf(AnalyticsType.Firebase, AnalyticsType.Flurry, AnalyticsType.AppsFlyer),
            false,
            "Interstitial_all_Impression"
        )
        val sharedPreferences: AppPrefsConstants = utils
        val nativeImp: Int = sharedPreferences.nativeImpCount()
        sharedPreferences.setNativeImpCount(nativeImp + 1)
        if (sharedPreferences.nativeImpCount() == 1) {
            appEventsHelper.logEvent(
                listOf(AnalyticsType.Firebase),
                true,
                "Interst_set_as_rngt_prvi_put_ntv_Impres"
            )
        } else {
            appEventsHelper.logEvent(
                listOf(AnalyticsType.Firebase),
                false,
                "Interst_set_as_rngt_sl_put_ntv_Impres"
            )
        }
    }

    /**
     * Keeps a freshly loaded ad hidden; it becomes visible only when attachToContainer places it.
     */
    override fun onAdLoaded() {
        overlayView?.visibility = View.GONE
    }

    /**
     * The not-null assertion throws when no view has been built yet, and the catch turns that into
     * false.
     */
    override fun isVisible(): Boolean {
        return try {
            overlayView!!.visibility == View.VISIBLE
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Any exception inside the block, such as a missing mediaContent or a null child view hit by
     * !!, reports false to the callback instead of propagating.
     */
    override fun populateAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: PopulatingFinishedReference
    ) {
        // Themed with the app's no-action-bar style on top of the activity held by AdsManager.
        val adView = SetAsBottomAdView(
            ContextThemeWrapper(
                AdsManager.activity,
                R.style.Theme_FreeRingtonesForAndroid_NoActionBar
            )
        )
        overlayView = adView
        adView.adClosedCallback = ::dismiss

        try {
            val vc = nativeAd.mediaContent!!.videoController

            adView.nativeAdView?.headlineView = adView.adHeadline
            adView.nativeAdView?.bodyView = adView.adBody
            adView.nativeAdView?.callToActionView = adView.adCallToAction
            adView.nativeAdView?.iconView = adView.adIcon
            adView.nativeAdView?.mediaView = adView.mediaView
            adView.adBody!!.visibility = View.GONE
            var title = nativeAd.headline.toString()
            val description = nativeAd.body.toString()
            // Headlines over 25 characters are cut to 25 and suffixed, so a 30-character headline
            // shows as 28 characters.
            if (title.length > 25) {
                title = title.substring(0, 25) + "..."
            }
            adView.adHeadline!!.text = title
            adView.adBody!!.text = adView.formatHeadlineSpan(description)
            adView.adCallToAction!!.text =
                nativeAd.getCallToAction()
            val icon = nativeAd.icon
            // Icon and media view start hidden. The icon is shown when present; the media view is
            // shown only when there is no icon and the video controller reports no video content;
            // otherwise both stay hidden.
            adView.adIcon!!.visibility = View.GONE
            adView.mediaView!!.visibility = View.GONE
            if (icon != null) {
                adView.adIcon!!.setImageDrawable(icon.drawable)
                adView.adIcon!!.visibility = View.VISIBLE
            } else if (!vc.hasVideoContent()) {
                adView.mediaView!!.visibility = View.VISIBLE
            }
            // Registers the ad with the native ad view only after all asset views are assigned and
            // filled.
            adView.nativeAdView?.setNativeAd(nativeAd)
            populatingNativeAdViewFinished.invoke(true)
        } catch (e: java.lang.Exception) {
            populatingNativeAdViewFinished.invoke(false)
        }
    }

    override fun getAdView(): View? {
        return overlayView
    }

    /**
     * Removes the view from any previous parent first, since a view cannot have two parents; with
     * no parent or no view the cast or !! throws and that is ignored. The container is then
     * emptied so only this ad remains. With a null container the view is only marked visible.
     */
    fun attachToContainer(container: ViewGroup?) {
        try {
            val vp = overlayView!!.parent as ViewGroup
            vp.removeView(overlayView)
        } catch (ignored: Exception) {
        }
        try {
            container?.removeAllViews()
        } catch (ignored: Exception) {
        }
        container?.addView(overlayView)
        overlayView?.visibility = View.VISIBLE
    }
}
