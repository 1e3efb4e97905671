/*
 * Builds the ringtone-list native ad view from a NativeAd and logs a fixed Firebase event carrying
 * categoryId when attachToView runs. populateAdView creates a RingtoneListAdView on a themed
 * wrapper of AdsManager.activity and keeps it in _adView, which getAdView returns. Binding follows
 * the category-list flow, but the call to action is ctaButton. A missing icon toggles leftAdIcon
 * instead of downloading a default. The body text comes from adView.buildLabelText.
 */
package app.nativead2

import ads.nativead.BaseNativeAd
import ads.nativead.NativeAdListener
import ads.nativead.PopulatingFinishedReference
import ads.nativelayouts.RingtoneListAdView
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import app.events.AnalyticsLogger
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.google.android.gms.ads.nativead.NativeAd
import logging.Logger

class RingtoneListNativeAd(
    context: Context,
    nativeAdId: String,
    private val categoryId: Int,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsLogger
) : BaseNativeAd(context, NativeAdScreenType.RINGTONE_LIST_NATIVE, nativeAdId, adsRevenueHelper, appEventsHelper), NativeAdListener {

    init {
        Logger.tag(this@RingtoneListNativeAd.javaClass.name)
    }

    private val appEvents: AnalyticsLogger = appEventsHelper

    override fun getAdView(): View? = _adView

    /**
     * Null until populateAdView runs; every call swaps in a new view.
     */
    var _adView: RingtoneListAdView? = null;

    override fun getCategoryId(): Int = categoryId

    override fun attachToView() {
        appEvents.logEvent2(
            listOf(AnalyticsType.Firebase),
            false,
            "Ntv_category_rngt_list_Click_$categoryId"
        )
    }

    override fun detachFromView() {

    }

    override fun populateAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: PopulatingFinishedReference,
    ) {
        val adContext = ContextThemeWrapper(
            AdsManager.activity,
            R.style.Theme_FreeRingtonesForAndroid_NoActionBar
        )
        _adView = RingtoneListAdView(adContext)
        try {
            _adView?.let { adView ->
                adView.nativeUnifiedAdWrap?.headlineView = adView.adHeadline
                adView.nativeUnifiedAdWrap?.callToActionView = adView.ctaButton

                // Both start hidden; a present starRating shows the rating bar, otherwise the body
                // becomes the registered bodyView.
                adView.adBody!!.visibility = View.GONE
                adView.ratingBar!!.visibility = View.GONE
                val starRating: Double? = nativeAd.starRating
                if (starRating != null) {
                    adView.ratingBar!!.rating = starRating.toFloat()
                    adView.nativeUnifiedAdWrap?.starRatingView = adView.ratingBar
                    adView.ratingBar!!.visibility = View.VISIBLE
                } else {
                    adView.nativeUnifiedAdWrap?.bodyView = adView.adBody
                    adView.adBody!!.visibility = View.VISIBLE
                }

                val adHeadline = nativeAd.headline.toString()
                val adBody = nativeAd.body.toString()
                adView.adHeadline!!.text = adHeadline
                val adIcon = nativeAd.icon
                adView.mediaView!!.visibility = View.GONE
                // hasIcon is set before buildLabelText is called further down.
                adView.hasIcon = adIcon != null
                if (adView.hasIcon) {
                    // hasIcon being true means adIcon is non-null here.
                    adView.adIcon!!.setImageDrawable(adIcon!!.drawable)
                    adView.nativeUnifiedAdWrap?.iconView = adView.adIcon
                    adView.adIcon!!.visibility = View.VISIBLE
                    adView.leftAdIcon!!.visibility = View.GONE
                } else {
                    // Without an icon no iconView is registered and nothing is downloaded;
                    // leftAdIcon replaces adIcon.
                    adView.leftAdIcon!!.visibility = View.VISIBLE
                    adView.adIcon!!.visibility = View.GONE
                }
                adView.adBody!!.text = adView.buildLabelText(adBody)
                adView.ctaButton!!.text = nativeAd.callToAction
                // The ad is registered only after all assets are bound.
                adView.nativeUnifiedAdWrap?.setNativeAd(nativeAd)
            }
            populatingNativeAdViewFinished.invoke(true)
        } catch (e: Exception) {
            // An exception thrown anywhere in binding, such as a null child view, reports false.
            populatingNativeAdViewFinished.invoke(false)
        }
    }
}
