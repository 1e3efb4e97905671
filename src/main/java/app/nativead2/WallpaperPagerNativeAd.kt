/*
 * Native ad shown as a page of a wallpaper pager and identified by its page index. populateAdView
 * builds a themed WallpaperPagerAdView, sizes it from the ad's image, binds the text, icon, media
 * and call-to-action views to the native ad view, and reports success or failure through the
 * finishing callback. getAdView returns the view from the latest populateAdView call and is null
 * before any call.
 */
package app.nativead2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.events.AppEventsHelper
import com.google.android.gms.ads.nativead.NativeAd
import ads.nativead.BaseNativeAd as NativeAdItem
import ads.nativead.NativeAdListener
import ads.nativead.PopulatingFinishedReference
import ads.nativelayouts.WallpaperPagerAdView
import app.events.AnalyticsLogger
import logging.Logger

class WallpaperPagerNativeAd(
    context: Context,
    nativeAdId: String,
    private val pageIndex: Int,
    adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AnalyticsLogger
) : NativeAdItem(context, BaseNativeAd.NativeAdScreenType.WALLPAPER_VIEWPAGER_NATIVE, nativeAdId, adsRevenueHelper, appEventsHelper), NativeAdListener {

    override fun getCategoryId(): Int = pageIndex
    private var adView: WallpaperPagerAdView? = null

    init {
        Logger.tag(WallpaperPagerNativeAd::class.java.name)
    }

    override fun attachToView() {
        // Logs an analytics event whose name ends with the page index, so page 3 logs a name
        // ending in _3.
        appEventsHelper.logEvent2(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "Ntv_all_wllp_categories_pager_Click_$pageIndex")
    }

    override fun detachFromView() {
    }

    override fun populateAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: PopulatingFinishedReference
    ) {
        // The view's context is AdsManager's activity wrapped in the app theme, not the context
        // given to the constructor.
        val ctx = ContextThemeWrapper(AdsManager.activity, R.style.Theme_FreeRingtonesForAndroid_NoActionBar)
        val adView = WallpaperPagerAdView(ctx)
        this.adView = adView
        try {
            val isVideoMedia = (nativeAd.mediaContent?.videoController?.hasVideoContent() == true)
            // -1 means no known ratio. It becomes positive only for an image ad whose first image
            // has a drawable, for example 1200 by 600 pixels gives 2.0. An ad with no images
            // throws at images[0], and the outer catch reports failure.
            var aspectRatio = -1f
            if (!isVideoMedia) {
                val primaryImage = nativeAd.images[0]
                try {
                    val d: Drawable? = primaryImage.drawable
                    if (d != null) {
                        aspectRatio = d.intrinsicWidth.toFloat() / d.intrinsicHeight.toFloat()
                    }
                } catch (e: Exception) { }
            }
            if (aspectRatio > 0f) {
                adView.applyAspectRatio(aspectRatio)
            }
            val nativeAdView = adView.nativeAdView
            // The asset views are registered on the native ad view before setNativeAd is called
            // with the ad.
            nativeAdView?.headlineView = adView.ad_headline
            nativeAdView?.bodyView = adView.ad_body
            nativeAdView?.callToActionView = adView.ad_call_to_action
            nativeAdView?.mediaView = adView.mediaView
            val headline = nativeAd.headline.toString()
            val body = nativeAd.body.toString()
            adView.ad_headline!!.text = headline
            adView.ad_body!!.text = body
            val icon = nativeAd.icon
            // The icon view stays hidden and unregistered when the ad supplies no icon.
            adView.ad_icon!!.visibility = View.GONE
            if (icon != null) {
                adView.ad_icon!!.setImageDrawable(icon.drawable)
                adView.ad_icon!!.visibility = View.VISIBLE
                nativeAdView?.iconView = adView.ad_icon
            }
            nativeAdView?.setNativeAd(nativeAd)
            // true is reported only after every step succeeded; any exception, including from the
            // !! checks on layout views, reports false instead.
            populatingNativeAdViewFinished.invoke(true)
        } catch (exception: Exception) {
            populatingNativeAdViewFinished.invoke(false)
        }

    }

    override fun getAdView(): View? {
        return adView
    }

}
