/*
 * Builds the wallpaper-list native ad view from a NativeAd and logs a fixed Firebase event with
 * categoryId when attachToView runs. populateAdView makes a WallpaperListAdView on a themed
 * wrapper of AdsManager.activity and stores it in _adView for getAdView. Binding matches the
 * category-list flow, registering assets through adView.nativeAdView. That flow covers rating or
 * body, the indented body, and a real or randomly downloaded default icon. The callback gets true
 * after binding, or false if any step throws.
 */
package app.nativead2

import ads.nativead.BaseNativeAd
import ads.nativead.NativeAdListener
import ads.nativead.PopulatingFinishedReference
import ads.nativelayouts.WallpaperListAdView
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.ContextThemeWrapper
import android.view.View
import app.events.AnalyticsLogger
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.google.android.gms.ads.nativead.NativeAd
import com.squareup.picasso.Picasso
import logging.Logger
import kotlin.random.Random
import utils.StringUtils

class WallpaperListNativeAd(
    context: Context,
    nativeAdId: String,
    private val categoryId: Int,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsLogger
) : BaseNativeAd(context, NativeAdScreenType.WALLPAPER_LIST_NATIVE, nativeAdId, adsRevenueHelper, appEventsHelper), NativeAdListener {

    init {
        Logger.tag(this@WallpaperListNativeAd.javaClass.name)
    }

    private val appEvents: AnalyticsLogger = appEventsHelper

    override fun getAdView(): View? = _adView

    /**
     * Null until populateAdView runs; each call replaces it.
     */
    var _adView: WallpaperListAdView? = null;

    override fun getCategoryId(): Int = categoryId

    override fun attachToView() {
        appEvents.logEvent2(
            listOf(AnalyticsType.Firebase),
            false,
            "Ntv_category_wllp_list_Click_" + categoryId
        )
    }

    override fun detachFromView() {

    }

    override fun populateAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: PopulatingFinishedReference,
    ) {
        // The view is created on AdsManager.activity under the app theme, not on the constructor's
        // context.
        val adContext = ContextThemeWrapper(
            AdsManager.activity,
            R.style.Theme_FreeRingtonesForAndroid_NoActionBar
        )
        _adView = WallpaperListAdView(adContext)
        try {
            _adView?.let { adView ->
                adView.nativeAdView?.headlineView = adView.adHeadline
                adView.nativeAdView?.callToActionView = adView.adCallToAction

                // Exactly one of rating bar and body ends visible, and the body is registered as
                // bodyView only when there is no rating.
                adView.adBody!!.visibility = View.GONE
                adView.ratingBar!!.visibility = View.GONE
                val starRating: Double? = nativeAd.starRating
                if (starRating != null) {
                    adView.ratingBar!!.rating = starRating.toFloat()
                    adView.nativeAdView?.starRatingView = adView.ratingBar
                    adView.ratingBar!!.visibility = View.VISIBLE
                } else {
                    adView.nativeAdView?.bodyView = adView.adBody
                    adView.adBody!!.visibility = View.VISIBLE
                }

                val adHeadline = nativeAd.headline.toString()
                val adBody = nativeAd.body.toString()
                adView.adHeadline!!.text = adHeadline
                val spannableString = SpannableString(adBody)
                // Label width plus label right margin plus 5 px; with 40 px and 8 px the body's
                // first line is pushed in by 53 px.
                val firstLineIndent =
                    StringUtils.getDimensionPx(R.dimen.native_ad_label_width_new_design, adView.context) + StringUtils.getDimensionPx(
                        R.dimen.native_ad_label_right_margin,
                        adView.context
                    ) + 5
                // The span covers the whole body, and only first lines of its paragraphs are
                // indented.
                spannableString.setSpan(
                    LeadingMarginSpan.Standard(firstLineIndent, 0),
                    0,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                adView.adBody!!.text = spannableString
                adView.adCallToAction!!.text = nativeAd.callToAction
                val adIcon = nativeAd.icon
                // The media view is hidden for every ad in this layout.
                adView.mediaView!!.visibility = View.GONE
                if (adIcon != null) {
                    adView.adIcon!!.setImageDrawable(adIcon.drawable)
                    adView.nativeAdView?.iconView = adView.adIcon
                    adView.adIcon!!.visibility = View.VISIBLE
                } else {
                    // No icon in the ad: load a randomly picked default icon
                    val nativeListDefaultIconUrls = adView.resources
                        .getStringArray(R.array.native_list_default_icon_urls)
                    // An empty URL array makes nextInt throw, which the catch turns into a false
                    // result.
                    val urlIdx = Random.Default.nextInt(nativeListDefaultIconUrls.size)
                    val urlPicked = nativeListDefaultIconUrls[urlIdx]
                    // The placeholder shows until the download completes; this fallback icon is
                    // never registered as iconView.
                    Picasso.get().load(urlPicked)
                        .placeholder(R.drawable.native_ad_default_icon_1)
                        .into(adView.adIcon!!)
                }
                // Registration runs last, after all asset views are set.
                adView.nativeAdView?.setNativeAd(nativeAd)
            }
            populatingNativeAdViewFinished.invoke(true)
        } catch (e: Exception) {
            // Any binding exception, such as a null child view, reports false.
            populatingNativeAdViewFinished.invoke(false)
        }
    }
}
