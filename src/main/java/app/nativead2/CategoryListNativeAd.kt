/*
 * Builds the category-list native ad view from a Google Mobile Ads NativeAd and logs a Firebase
 * event named after the active section when attachToView runs. populateAdView makes a fresh
 * CategoryListAdView on a themed wrapper of AdsManager.activity and stores it in _adView, which
 * getAdView returns. It then fills the headline, call to action, either the rating or the body,
 * and an icon, and registers the ad last. Success or failure is reported once through the
 * PopulatingFinishedReference callback.
 */
package app.nativead2

import ads.nativead.BaseNativeAd
import ads.nativead.NativeAdListener
import ads.nativead.PopulatingFinishedReference
import ads.nativelayouts.CategoryListAdView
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

class CategoryListNativeAd(
    context: Context,
    nativeAdId: String,
    private val categoryId: Int,
    adsRevenueHelper: AdsRevenueHelper,
    appEventsHelper: AnalyticsLogger
) : BaseNativeAd(context, NativeAdScreenType.CATEGORY_LIST_NATIVE, nativeAdId, adsRevenueHelper, appEventsHelper), NativeAdListener {

    init {
        Logger.tag(this@CategoryListNativeAd.javaClass.name)
    }

    private val appEvents: AnalyticsLogger = appEventsHelper

    override fun getAdView(): View? = _adView

    /**
     * Holds null until populateAdView runs, and each later call replaces it with a new view.
     */
    var _adView: CategoryListAdView? = null;

    override fun getCategoryId(): Int = categoryId

    override fun attachToView() {
        appEvents.logEvent2(
            listOf(AnalyticsType.Firebase),
            false,
            // The event name depends on the currently active section
            when (appEvents.currentSection.ordinal) {
                // Mapping goes by enum ordinal, so reordering that enum renames events; for
                // example ordinal 1 with categoryId 7 gives
                // "Ntv_all_wllp_categories_list_Click_7", and any ordinal above 6 passes an empty
                // name to logEvent2.
                0 -> "Ntv_all_rngt_categories_list_Click_$categoryId"
                1 -> "Ntv_all_wllp_categories_list_Click_$categoryId"
                2 -> "Ntv_all_cs_categories_list_Click_$categoryId"
                3 -> "Ntv_all_lw_categories_list_Click_$categoryId"
                4 -> "Ntv_all_uc_categories_list_Click_$categoryId"
                5 -> "Ntv_all_sticker_categories_list_Click_$categoryId"
                6 -> "Ntv_all_cm_categories_list_Click_$categoryId"
                else -> ""
            }
        )
    }

    override fun detachFromView() {

    }

    override fun populateAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: PopulatingFinishedReference,
    ) {
        // The view is built on AdsManager.activity wrapped in the app theme, not on the context
        // given to the constructor.
        val adContext = ContextThemeWrapper(
            AdsManager.activity,
            R.style.Theme_FreeRingtonesForAndroid_NoActionBar
        )
        _adView = CategoryListAdView(adContext)
        // Any exception while binding, including a null child view hit by !!, ends in a false
        // result; Picasso's later asynchronous download runs outside this block.
        try {
            _adView?.let { adView ->
                adView.nativeUnifiedAdWrap?.headlineView = adView.adHeadline
                adView.nativeUnifiedAdWrap?.callToActionView = adView.adCallToAction

                // Both views start hidden so exactly one is shown: the rating bar when starRating
                // exists, otherwise the body, which is registered as bodyView only in that case.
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
                val spannableString = SpannableString(adBody)
                // The indent is the label width plus the label's right margin plus 5 px; with 40
                // px and 8 px the body's first line starts 53 px in.
                val firstLineIndent =
                    StringUtils.getDimensionPx(R.dimen.native_ad_label_width_new_design, adView.context) + StringUtils.getDimensionPx(
                        R.dimen.native_ad_label_right_margin,
                        adView.context
                    ) + 5
                // Standard(first, rest) indents only the first line of each paragraph in the span;
                // later lines start at 0.
                spannableString.setSpan(
                    LeadingMarginSpan.Standard(firstLineIndent, 0),
                    0,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                adView.adBody!!.text = spannableString
                adView.adCallToAction!!.text = nativeAd.callToAction
                val adIcon = nativeAd.icon
                // The media view stays hidden in every case, so only the icon shows an image.
                adView.mediaView!!.visibility = View.GONE
                // A real icon is registered as iconView; the fallback image below is loaded but
                // never registered.
                if (adIcon != null) {
                    adView.adIcon!!.setImageDrawable(adIcon.drawable)
                    adView.nativeUnifiedAdWrap?.iconView = adView.adIcon
                    adView.adIcon!!.visibility = View.VISIBLE
                } else {
                    // No icon in the ad: load a randomly picked default icon
                    val nativeListDefaultIconUrls = adView.resources
                        .getStringArray(R.array.native_list_default_icon_urls)
                    // nextInt(size) throws when the array is empty, and the catch below turns that
                    // into a false result.
                    val urlIdx = Random.Default.nextInt(nativeListDefaultIconUrls.size)
                    val urlPicked = nativeListDefaultIconUrls[urlIdx]
                    // The placeholder drawable shows until the picked URL finishes loading.
                    Picasso.get().load(urlPicked)
                        .placeholder(R.drawable.native_ad_default_icon_1)
                        .into(adView.adIcon!!)
                }

                // Registration comes after every asset view has been assigned and filled.
                adView.nativeUnifiedAdWrap?.setNativeAd(nativeAd)
            }
            // _adView was just assigned, so the let block always runs before true is reported.
            populatingNativeAdViewFinished.invoke(true)
        } catch (e: Exception) {
            populatingNativeAdViewFinished.invoke(false)
        }
    }
}
