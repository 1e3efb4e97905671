/*
 * Shows a loaded native ad as a fullscreen overlay. populateAdView builds a
 * FullscreenInterstitialView, fills it from the NativeAd and reports success or failure through
 * the supplied reference. attachToGroup then stores the sequence listener as adClosedCallback,
 * moves the view into the given group and makes it visible. Closing the view calls dismiss, which
 * runs that callback, hides the view and loads the next ad; onAdLoaded also runs the callback and
 * hides the view. attachToView and detachFromView only log click and impression events, and for
 * the start-of-app subtype they keep counters in shared preferences.
 */
package app.ads.overlay

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import ads.nativead.BaseNativeAd
import ads.nativead.NativeAdOverlay
import ads.nativead.PopulatingFinishedReference
import ads.nativelayouts.FullscreenInterstitialView
import app.events.AnalyticsLogger
import app.prefs.AppPrefsConstants
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayNativeAdSubType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.google.android.gms.ads.nativead.NativeAd
import logging.Logger
import sequence.AdSequenceListener
import utils.StringUtils

class OverlayNativeAd(
    anAdSubType: OverlayNativeAdSubType,
    context: Context,
    nativeAdId: String,
    adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AnalyticsLogger,
    private val utils: AppPrefsConstants
) : BaseNativeAd(
    context,
    NativeAdScreenType.FULLSCREEN_NATIVE,
    nativeAdId,
    adsRevenueHelper,
    appEventsHelper), NativeAdOverlay {

    private val subType: OverlayNativeAdSubType = anAdSubType

    /**
     * Stays null until populateAdView runs, so until then getAdView returns null and isVisible
     * returns false.
     */
    private var adView: FullscreenInterstitialView? = null

    init {
        Logger.tag(OverlayNativeAd::class.java.name)
    }

    override fun getSubType(): OverlayNativeAdSubType {
        return subType
    }

    override fun dismiss() {
        // adClosedCallback is lateinit and set only by attachToGroup, so a dismiss before that
        // throws UninitializedPropertyAccessException, which this catch swallows; hiding the view
        // and reloading still happen.
        try {
            adClosedCallback.invoke()
        } catch (ex: Exception) {
        }
        adView?.visibility = View.GONE
        loadNativeAd()
    }

    override fun attachToView() {
        appEventsHelper.logEvent(
            listOf(AnalyticsType.Firebase, AnalyticsType.Flurry, AnalyticsType.AppsFlyer),
            false,
            "Interstitial_all_Click")

        if (subType == OverlayNativeAdSubType.FULLSCREEN_ON_START) {
            // The extra Firebase click event, with its second argument true, is sent only when
            // getFlag returns exactly 1.
            val isFirstSession = StringUtils.getFlag(context) == 1L
            if (isFirstSession) {
                appEventsHelper.logEvent(listOf(AnalyticsType.Firebase),
                    true,
                    "Interstitial_all_Click")
            }
        }

        if (subType == OverlayNativeAdSubType.FULLSCREEN_ON_START) {
            // apply writes to disk later but updates the in-memory preferences at once, so the
            // re-read below sees the new value. The first click stores 1 and logs the first-time
            // event; later clicks store 2, 3 and so on and log the other event.
            val count = utils.prefsManager.shared.getInt(utils.startNativeClickCountKey, 0)
            utils.prefsManager.shared.edit().putInt(utils.startNativeClickCountKey, count+1).apply()
            val afterInc = utils.prefsManager.shared.getInt(utils.startNativeClickCountKey, 0)
            if (afterInc == 1) {
                appEventsHelper.logEvent(listOf(AnalyticsType.Firebase),
                    true,
                    "Interst_ulaz_prvi_put_ntv_Click")
            } else {
                appEventsHelper.logEvent(listOf(AnalyticsType.Firebase),
                    false,
                    "Interst_ulaz_sl_put_ntv_Click")
            }
        }
    }

    override fun detachFromView() {
        // Impressions are logged and counted only for FULLSCREEN_ON_START; for other subtypes this
        // method does nothing.
        if (subType == OverlayNativeAdSubType.FULLSCREEN_ON_START) {
            appEventsHelper.logEvent(listOf(AnalyticsType.Firebase, AnalyticsType.Flurry, AnalyticsType.AppsFlyer),
                false,
                "Interstitial_all_Impression")

            // Works the same way as the click counter, but uses its own key, so impressions and
            // clicks are counted separately.
            val count = utils.prefsManager.shared.getInt(utils.startNativeImpCountKey, 0)
            utils.prefsManager.shared.edit().putInt(utils.startNativeImpCountKey, count+1).apply()
            val afterInc = utils.prefsManager.shared.getInt(utils.startNativeImpCountKey, 0)
            if (afterInc == 1) {
                appEventsHelper.logEvent(listOf(AnalyticsType.Firebase),
                    true,
                    "Interst_ulaz_prvi_put_ntv_Impres")
            } else {
                appEventsHelper.logEvent(listOf(AnalyticsType.Firebase),
                    false,
                    "Interst_ulaz_sl_put_ntv_Impres")
            }
        }
    }

    override fun onAdLoaded() {
        // Uses the same swallowed-exception guard as dismiss, but does not start another load.
        try {
            adClosedCallback.invoke()
        } catch (ex: Exception) {
        }
        adView?.visibility = View.GONE
    }

    override fun isVisible(): Boolean {
        return try {
            // A null adView makes !! throw, and the catch turns that into false.
            adView!!.visibility == View.VISIBLE
        } catch (e: Exception) {
            false
        }
    }

    override fun populateAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: PopulatingFinishedReference
    ) {
        // Each call builds a new view and replaces the previous reference.
        adView = FullscreenInterstitialView(ContextThemeWrapper(AdsManager.activity, R.style.Theme_FreeRingtonesForAndroid_NoActionBar))

        val nativeAdView = adView!!

        // The view's close action goes through dismiss, so closing always reaches the sequence
        // callback and starts the next load.
        nativeAdView.adClosedCallback = {
            this@OverlayNativeAd.dismiss()
        }

        //loading nt ad into pop up
        try {
            val mediaContent = nativeAd.mediaContent
            val videoContent = mediaContent?.videoController?.hasVideoContent()?: false
            var aspectRatio = -1f
            if (!videoContent) {
                // An empty image list throws here, and the outer catch reports false. A 1200x628
                // image gives a ratio of about 1.91. A drawable with no intrinsic size reports -1,
                // which gives a negative ratio that the check below skips.
                val firstImageInfoHolder = nativeAd.images[0]
                try {
                    val firstImage = firstImageInfoHolder.drawable
                    if (firstImage != null) {
                        aspectRatio = firstImage.intrinsicWidth.toFloat() / firstImage.intrinsicHeight
                    }
                } catch (e: Exception) {
                    aspectRatio = -1f
                }
            }
            if (aspectRatio > 0f) {
                nativeAdView.resizeMediaView(aspectRatio)
            }

            nativeAdView.nativeUnifiedAdWrap?.headlineView = nativeAdView.adHeadline
            nativeAdView.nativeUnifiedAdWrap?.bodyView = nativeAdView.adBody
            nativeAdView.nativeUnifiedAdWrap?.callToActionView = nativeAdView.ctaButton
            nativeAdView.nativeUnifiedAdWrap?.mediaView = nativeAdView.mediaView

            val adMobHeadline = "${nativeAd.headline}"
            val body = "${nativeAd.body}"
            nativeAdView.adHeadline!!.text = adMobHeadline
            nativeAdView.adBody!!.text = body
            nativeAdView.ctaButton!!.text = nativeAd.callToAction
            val icon = nativeAd.icon
            // The icon stays hidden, and is not registered as iconView, unless the ad supplies
            // one.
            nativeAdView.adIcon!!.visibility = View.GONE
            if (icon != null) {
                nativeAdView.adIcon!!.setImageDrawable(icon.drawable)
                nativeAdView.adIcon!!.visibility = View.VISIBLE
                nativeAdView.nativeUnifiedAdWrap?.iconView = nativeAdView.adIcon
            }
            // All asset views are assigned before setNativeAd, as the Google Mobile Ads SDK
            // expects, so that clicks and impressions are tracked on them.
            nativeAdView.nativeUnifiedAdWrap?.setNativeAd(nativeAd)

            // Reports true only if every step above succeeded. Any exception reports false
            // instead, and the visibility changes below run in both cases.
            populatingNativeAdViewFinished.invoke(true)
        } catch (ex: Exception) {
            populatingNativeAdViewFinished.invoke(false)
        }

        nativeAdView.tapToContinueButton!!.visibility = View.INVISIBLE
        nativeAdView.adLabel!!.visibility = View.INVISIBLE

        nativeAdView.apply {
            // hide the ver1 controls first, then show them again
            ver1XDismiss!!.visibility = View.INVISIBLE
            ver1AdLabel!!.visibility = View.INVISIBLE

            ver1XDismiss!!.visibility = View.VISIBLE
            ver1AdLabel!!.visibility = View.VISIBLE
        }
    }

    override fun getAdView(): View? {
        return adView
    }

    fun attachToGroup(group: ViewGroup?, adSequenceFinished: AdSequenceListener) {
        adClosedCallback = adSequenceFinished

        // The view is first removed from any earlier parent. When it has none, the cast fails and
        // the failure is ignored.
        try {
            (adView!!.parent as ViewGroup).removeView(adView)
        } catch (ignore: Exception) {
        }

        try {
            group?.removeAllViews()
        } catch (ignore: Exception) {
        }

        group?.addView(adView)

        // If group is null, the view ends up detached from any parent even though it is marked
        // visible.
        adView?.visibility = View.VISIBLE
    }

    /**
     * Set here by attachToGroup and read by dismiss and onAdLoaded.
     */
    lateinit var adClosedCallback: () -> Unit
}
