/*
 * Shows a native ad as a list row. The constructors run initView, which inflates the layout and
 * caches the asset views. populateNativeUnifiedAdView fills them from a NativeAd, registers them
 * with the NativeAdView and calls its callback with true, or false if any step throws. The row
 * shows either the star rating or the body text and keeps the media view hidden. When the ad has
 * no icon, it loads a randomly chosen default icon URL from resources. The body text gets a
 * first-line indent sized from dimension resources.
 */
package com.landetor.core.ui.customviews.listitems

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.landetor.common.ui.bindings.setImageUrl
import com.landetor.core.R
import com.landetor.core.utils.Utils
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.random.Random

class WallpaperNativeAdView : RelativeLayout {

    var ad_body: TextView? = null
    var rating_bar: RatingBar? = null
    var ad_headline: TextView? = null
    var ad_call_to_action: Button? = null

    private var main_view_wrapper: View? = null

    private var nativeAdView: NativeAdView? = null

    var ad_icon: ImageView? = null
    var mediaView: MediaView? = null
    var textWarapper: LinearLayout? = null

    var ad_content_wrap: View? = null

    constructor(context: Context) : super(context, null) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Every constructor calls this, so the fields are set before populating; a missing view or one
     * of another type makes a cast here throw during construction.
     */
    private fun initView() {

        LogToConsole("initView fired for ad_> ")

        val root = View.inflate(context, R.layout.native_wallaper_list_ad_layout, this)

        textWarapper = root.findViewById<LinearLayout>(R.id.text_wrapper_ll)

        main_view_wrapper = root.findViewById<View>(R.id.main_view_wrapper)


        nativeAdView = root.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView


        ad_headline = root.findViewById<View>(R.id.appinstall_headline) as TextView
        ad_headline?.isSelected = true

        ad_body = root.findViewById<View>(R.id.ad_body) as TextView
        ad_body?.isSelected = true

        ad_call_to_action = root.findViewById<View>(R.id.appinstall_call_to_action) as Button
        ad_call_to_action?.isSelected = true

        ad_icon = root.findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = root.findViewById<View>(R.id.media_view) as MediaView

        ad_content_wrap = findViewById<View>(R.id.ad_content_wrap)
        rating_bar = findViewById<RatingBar>(R.id.rating_bar)
    }

    fun populateNativeUnifiedAdView(
        nativeAdObject: NativeAd,
        populatingNativeAdViewFinished: (success: Boolean) -> Unit
    ) {

        try {

            LogToConsole("populateNativeUnifiedAdView ")

            nativeAdView?.headlineView = ad_headline
            nativeAdView?.callToActionView = ad_call_to_action

            // Both start hidden and exactly one is shown below, so a row populated again does not
            // show both. The body is registered with the ad view only when it is shown.
            ad_body!!.visibility = View.GONE
            rating_bar!!.visibility = View.GONE

            // Show the star rating when available, otherwise fall back to the body text
            if (nativeAdObject.starRating != null) {

                rating_bar!!.rating = nativeAdObject.starRating!!.toFloat()
                nativeAdView?.starRatingView = rating_bar
                rating_bar!!.visibility = View.VISIBLE
            } else {

                nativeAdView?.bodyView = ad_body
                ad_body!!.visibility = View.VISIBLE
            }

            val ad_headlineText = "${nativeAdObject.headline}"
            val ad_bodyText = "${nativeAdObject.body}"

            val titletext = FormatNativeAdTitle(ad_headlineText)

            ad_headline!!.text = titletext

            ad_headline.let {
                if (ad_headline == null)
                    LogToConsole("ad_headline je null")
                else
                    LogToConsole("ad_headline nije null")
            }

            LogToConsole("titletext --> $titletext")

            ad_body!!.text = FormatNativeAdBody(ad_bodyText)
            ad_call_to_action!!.text = nativeAdObject.callToAction

            val adIcon = nativeAdObject.icon

            // The media view is hidden for every ad and never registered, so this row shows only
            // text, icon and button.
            mediaView!!.visibility = View.GONE

            if (adIcon != null) {

                ad_icon!!.setImageDrawable(adIcon.drawable)
                nativeAdView?.iconView = ad_icon
                ad_icon!!.visibility = View.VISIBLE
            } else {
                // No icon in the ad: load a random default icon
                val defaultAdIcons =
                    resources.getStringArray(R.array.native_list_default_icon_urls)

                // nextInt's upper bound is exclusive, so any index from 0 to size minus 1 can be
                // picked; an empty array makes nextInt throw and the callback gets false. In this
                // branch the icon view is not registered with the ad view.
                val randomImageUrl =
                    defaultAdIcons[Random.nextInt(0, defaultAdIcons.size)]

                ad_icon!!.setImageUrl(randomImageUrl, R.drawable.native_ad_default_icon_1, null, null, null)
            }


            // Called after the asset views are assigned, so the ad is bound to the views set
            // above.
            nativeAdView?.setNativeAd(nativeAdObject)

            populatingNativeAdViewFinished(true)

        } catch (e: Exception) {
            populatingNativeAdViewFinished(false)
        }
    }

    private fun FormatNativeAdTitle(nativeadTitle: String): String {

        var returnstring = nativeadTitle

        return returnstring
    }

    // Indents the body text to leave room for the ad label
    private fun FormatNativeAdBody(nativeAdBody: String): SpannableString {

        val spanBody = SpannableString(nativeAdBody)

        val leftContentMarginDP = R.dimen.native_ad_label_width_new_design
        val leftContentMarginDPRight = R.dimen.native_ad_label_right_margin

        // Both dimensions are converted to pixels and added, e.g. a 60-pixel label width plus an
        // 8-pixel margin gives 68, and 73 after the extra 5 below.
        val leftContentMarginTotal = Utils.ReturnPixelValueFromDimensDP(leftContentMarginDP, context) + Utils.ReturnPixelValueFromDimensDP(leftContentMarginDPRight, context)

        val leftMargin = leftContentMarginTotal + 5

        // Standard(leftMargin, 0) indents only the first line of the paragraph, and the following
        // lines get no indent. The span covers the whole string.
        spanBody.setSpan(
            LeadingMarginSpan.Standard(leftMargin, 0),
            0,
            spanBody.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        return spanBody
    }


    fun LogToConsole(messageForLog: String) {

    }
}
