/*
 * Builds a FixedBottomAdView for a loaded NativeAd and reports the outcome through a callback.
 * populateAdView creates the layout in a themed wrapper around AdsManager.activity. It fills
 * headline, body or rating, call-to-action and icon, and registers each shown view with the native
 * ad wrapper. It then attaches the ad and invokes the callback with true, or with false if
 * anything throws. getAdView returns the layout built last. Attaching and detaching do nothing
 * here.
 */
package nativead

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import app.events.AnalyticsLogger
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.google.android.gms.ads.nativead.NativeAd
import ads.nativelayouts.FixedBottomAdView
import logging.Logger
import app.prefs.AppPrefsConstants
import ads.nativead.BaseNativeAd
import ads.nativead.PopulatingFinishedReference
import utils.StringUtils

class FixedBottomNativeAdView(context: Context, nativeAdId: String, adsRevenueHelper: AdsRevenueHelper,
                              appEventsHelper: AnalyticsLogger
) : BaseNativeAd(context, NativeAdScreenType.FIXED_BOTTOM_AD, nativeAdId, adsRevenueHelper, appEventsHelper) {

    /**
     * Null until populateAdView runs. It is assigned before the try block, so it holds the layout
     * even when populating failed.
     */
    var nativeAdLayout: FixedBottomAdView? = null

    init {
        Logger.tag(FixedBottomNativeAdView::class.java.name)
    }

    override fun populateAdView(nativeAd: NativeAd, populatingNativeAdViewFinished: PopulatingFinishedReference) {
        // The wrapper applies the app theme, so the layout's themed attributes resolve even though
        // it is built from AdsManager.activity.
        val contextThemeWrapper = ContextThemeWrapper(AdsManager.activity, R.style.Theme_FreeRingtonesForAndroid_NoActionBar)
        val adLayout = FixedBottomAdView(contextThemeWrapper)
        nativeAdLayout = adLayout
        try {
            adLayout.nativeUnifiedAdWrap?.headlineView = adLayout.adHeadline
            adLayout.nativeUnifiedAdWrap?.callToActionView = adLayout.adCallToAction
            // Both views are hidden first and exactly one is then shown: the rating bar when
            // starRating exists, otherwise the body.
            adLayout.adBody!!.visibility = View.GONE
            adLayout.ratingBar!!.visibility = View.GONE
            if (nativeAd.starRating != null) {
                adLayout.ratingBar!!.rating = nativeAd.starRating!!.toFloat()
                adLayout.nativeUnifiedAdWrap?.starRatingView = adLayout.ratingBar
                adLayout.ratingBar!!.visibility = View.VISIBLE
            } else {
                adLayout.nativeUnifiedAdWrap?.bodyView = adLayout.adBody
                adLayout.adBody!!.visibility = View.VISIBLE
            }
            val titleText = nativeAd.headline.toString()
            val bodyText = nativeAd.body.toString()
            adLayout.adHeadline!!.text = titleText

            if (adLayout.adHeadline == null) {
                Logger.log("ad_headline je null")
            } else {
                Logger.log("ad_headline nije null")
            }

            Logger.log("titletext --> $titleText")
            val textView = adLayout.adBody!!
            val spannableString = SpannableString(bodyText)
            val someFlagTest = AppPrefsConstants.newDesignEnabled
            val labelWidth = StringUtils.dpToPx(R.dimen.native_ad_label_width_new_design, adLayout.context)
            // Adds the ad label's width to its right margin, both converted to pixels, so the body
            // text starts after the label.
            val leadingMargin = StringUtils.dpToPx(R.dimen.native_ad_label_right_margin, adLayout.context) + labelWidth

            // Indents only the first line by the margin plus 5; later lines start at 0. For
            // example, a 30px label and a 6px margin give a 41px first-line indent.
            spannableString.setSpan(LeadingMarginSpan.Standard(leadingMargin + 5, 0), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannableString
            adLayout.adCallToAction!!.text = nativeAd.callToAction
            val icon = nativeAd.icon
            // The media view is never shown here. The icon is shown and registered only when the
            // ad provides one.
            adLayout.adIcon!!.visibility = View.GONE
            adLayout.mediaView!!.visibility = View.GONE
            if (icon != null) {
                adLayout.adIcon!!.setImageDrawable(icon.drawable)
                adLayout.nativeUnifiedAdWrap?.iconView = adLayout.adIcon
                adLayout.adIcon!!.visibility = View.VISIBLE
            } else {
                // With no icon, the text wrapper's left margin is set to its own dimension.
                // Reassigning layoutParams makes the view apply the change.
                val leftMarginWhenIconIsHidden = StringUtils.dpToPx(R.dimen.native_ad_text_wrapper_left_margin, adLayout.context)
                val layout = adLayout.textWrapper
                if (layout != null) {
                    (layout.layoutParams as LinearLayout.LayoutParams).apply { leftMargin = leftMarginWhenIconIsHidden
                        layout.layoutParams = this
                    }
                }
            }
            // Called after the asset views are registered, so the wrapper binds the ad to them.
            adLayout.nativeUnifiedAdWrap?.setNativeAd(nativeAd)
            populatingNativeAdViewFinished.invoke(true)
        } catch (e: Exception) {
            populatingNativeAdViewFinished.invoke(false)
        }
    }

    override fun attachToView() {}

    override fun detachFromView() {}

    /**
     * Null before the first populateAdView call.
     */
    override fun getAdView(): View? {
        return nativeAdLayout
    }
}
