/*
 * Shows a Google Mobile Ads native ad as a full-screen layout with a dismiss control. Construction
 * inflates the layout, caches its child views and hides the whole view.
 * populateNativeUnifiedAdView then sizes the image area from the ad image's aspect ratio, binds
 * the ad's text, icon and media to the NativeAdView, and reports success or failure through a
 * callback. Last it switches on the X-dismiss style. The tap-to-continue button and the X image
 * both call CloseInterstititial, which runs the callback stored during population.
 */
package com.landetor.core.ui.customviews.listitems

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landetor.core.R
import com.landetor.core.utils.Utils
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class FullScreenNativeAdView : RelativeLayout {

    var ad_call_to_action: Button? = null
    var ad_body: TextView? = null
    var ad_headline: TextView? = null
    var ad_icon: ImageView? = null
    private var nativeAdView: NativeAdView? = null

    var mediaView: MediaView? = null

    /**
     * Assigned only in populateNativeUnifiedAdView. A tap before that reads it uninitialized, and
     * the exception this throws is caught and ignored in CloseInterstititial.
     */
    lateinit var adClosedCallback: () -> Unit

    var ad_content_wrap: View? = null

    var tap_toContinue: Button? = null

    var ad_imageWarpper: ConstraintLayout? = null

    var ad_label: View? = null

    var ver_1_x_dismiss: ImageView? = null
    var ver_1_ad_label: View? = null

    /**
     * These layout params of the image wrapper are cached once here, then changed and set again in
     * SetNewWidthHeightForAdImageWrapper.
     */
    var getAd_imageWarpperLayoutParams: ConstraintLayout.LayoutParams? = null

    private var main_view_wrapper: View? = null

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

    private fun initView() {
        // Passing this as the root attaches the inflated children to this layout and returns this
        // view, so view and this find the same children.
        val view = View.inflate(context, R.layout.native_fullscreen_interstitial, this)
        main_view_wrapper = view.findViewById(R.id.main_view_wrapper)
        nativeAdView =
            view.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        ad_headline =
            view.findViewById<View>(R.id.appinstall_headline) as TextView
        // The selected state is what a TextView needs to run a marquee ellipsize, if the layout
        // sets one.
        ad_headline!!.isSelected = true
        ad_body = view.findViewById<View>(R.id.ad_body) as TextView
        ad_body!!.isSelected = true
        ad_call_to_action =
            view.findViewById<View>(R.id.cta_button) as Button?
        ad_call_to_action!!.isSelected = true
        ad_icon = view.findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = view.findViewById<View>(R.id.media_view) as MediaView
        ad_content_wrap = findViewById(R.id.ad_content_wrap)
        tap_toContinue = findViewById<View>(R.id.tap_to_continue_button) as Button?
        ad_imageWarpper = findViewById<View>(R.id.adImageWrapper) as ConstraintLayout?
        getAd_imageWarpperLayoutParams =
            (findViewById<View>(R.id.adImageWrapper) as ConstraintLayout).layoutParams as ConstraintLayout.LayoutParams

        tap_toContinue?.text = context.getString(com.landetor.common.R.string.tap_to_continue_capitalize)
        tap_toContinue?.setOnClickListener {
            CloseInterstititial()
        }
        ad_label = findViewById(R.id.ad_label)

        ver_1_x_dismiss = findViewById<View>(R.id.ver_1_x_dismiss) as ImageView?
        ver_1_x_dismiss?.setOnClickListener {
            CloseInterstititial()
        }
        ver_1_ad_label = findViewById(R.id.ver_1_ad_label)
        // Starts hidden, and no method in this class makes it visible.
        setVisibility(GONE)
    }

    fun populateNativeUnifiedAdView(
        nativeAdObject: NativeAd,
        populatingNativeAdViewFinished: (Boolean) -> Unit,
        AdClosedCallback: () -> Unit
    ) {
        // -1 means the image aspect ratio is unknown
        var screen_width_to_screen_height_ratio: Float = -1.0f
        // The callback is stored before any binding, so closing still works if binding throws
        // later.
        adClosedCallback = AdClosedCallback
        try {
            var video_has_video_content = false
            val mediaContent = nativeAdObject.mediaContent

            if (mediaContent != null) {
                val vc = mediaContent.videoController
                // A controller can exist for an ad without video, so hasVideoContent decides which
                // case applies.
                video_has_video_content = vc != null && vc.hasVideoContent()

            }
            if (!video_has_video_content) {
                // This is reached only without video. An empty image list throws here, the outer
                // catch reports false, and the wrapper keeps its layout size.
                val image: NativeAd.Image = nativeAdObject.images[0]
                try {
                    screen_width_to_screen_height_ratio =
                        image.drawable?.let { image_aspect_ratio_image ->
                            image_aspect_ratio_image.intrinsicWidth.toFloat() /
                                    image_aspect_ratio_image.intrinsicHeight.toFloat()
                        } ?: -1.0f
                } catch (e: Exception) {
                }
            }
            // The ratio stays -1 for video ads or a missing drawable, and then the wrapper is not
            // resized. For example, a 1200x628 image gives about 1.91.
            if (screen_width_to_screen_height_ratio > 0.0f) {
                SetNewWidthHeightForAdImageWrapper(screen_width_to_screen_height_ratio)
            }

            nativeAdView?.headlineView = ad_headline
            nativeAdView?.bodyView = ad_body
            nativeAdView?.callToActionView = ad_call_to_action
            nativeAdView?.mediaView = mediaView
            // The string template turns a null headline or body into the text "null" instead of
            // failing.
            val HeadlineText = "${nativeAdObject.headline}"
            val BodyText = "${nativeAdObject.body}"

            ad_headline!!.text = HeadlineText
            ad_body!!.text = BodyText
            ad_call_to_action!!.text = nativeAdObject.callToAction

            val icon = nativeAdObject.icon
            // The icon is hidden first, so an ad without an icon shows no leftover image.
            ad_icon!!.visibility = View.GONE
            if (icon != null) {
                ad_icon!!.setImageDrawable(icon.drawable)
                ad_icon!!.visibility = View.VISIBLE
                nativeAdView?.iconView = ad_icon
            }
            // setNativeAd comes after every asset view is registered, so the SDK can track those
            // views.
            nativeAdView?.setNativeAd(nativeAdObject)

            populatingNativeAdViewFinished.invoke(true)
        } catch (e: Exception) {
            populatingNativeAdViewFinished.invoke(false)
        }
        // This runs after both success and failure, so the dismiss controls appear either way.
        setupNativeDesign()
    }

    fun CloseInterstititial() {
        try {
            adClosedCallback.invoke()
        } catch (e: Exception) {
        }
    }

    /**
     * Both dismiss styles are hidden first, so only the X style is visible afterwards.
     */
    fun setupNativeDesign() {
        tap_toContinue!!.visibility = View.INVISIBLE
        ad_label!!.visibility = View.INVISIBLE

        ver_1_x_dismiss!!.visibility = View.INVISIBLE
        ver_1_ad_label!!.visibility = View.INVISIBLE

        SetupNativeWithXDismissStyle()
    }

    private fun SetupNativeDefaultStyle() {
        tap_toContinue!!.visibility = View.VISIBLE
        ad_label!!.visibility = View.VISIBLE
    }

    private fun SetupNativeWithXDismissStyle() {
        ver_1_x_dismiss!!.visibility = View.VISIBLE
        ver_1_ad_label!!.visibility = View.VISIBLE
    }

    /**
     * The height is the screen width divided by the ratio, capped at the max-height dimen
     * converted to pixels. For example, 1080 px wide at ratio 1.91 gives 565 px, unless the cap is
     * lower.
     */
    private fun SetNewWidthHeightForAdImageWrapper(screen_width_to_screen_height_ratio: Float) {

        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels

        val full_screenmedia_view_max_height = Utils.ReturnPixelValueFromDimensDP(
            R.dimen.full_screenmedia_view_max_height,
            context
        )

        val calculcated_height =
            (width / screen_width_to_screen_height_ratio).toInt()
        val default_max_height: Int
        // This takes the smaller of the computed height and the cap.
        default_max_height = if (calculcated_height <= full_screenmedia_view_max_height) {
            calculcated_height
        } else {
            full_screenmedia_view_max_height
        }
        getAd_imageWarpperLayoutParams!!.height = default_max_height
        getAd_imageWarpperLayoutParams!!.width = width
        // Assigning the params again makes the wrapper lay out with the new size.
        ad_imageWarpper!!.layoutParams = getAd_imageWarpperLayoutParams
    }


}
