/*
 * Shows a native ad inside a pager page. The constructors run initView, which inflates the layout
 * and caches the asset views. populateNativeUnifiedAdView then fills those views from a NativeAd,
 * registers them with the NativeAdView and reports success or failure through its callback. For
 * ads without video, it measures the first image's aspect ratio and resizes the image wrapper to
 * the screen width, capped at a maximum height, reusing the layout params saved at init.
 */
package com.landetor.core.ui.customviews.listitems

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landetor.core.R
import com.landetor.core.utils.Utils
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ViewPagerNativeAdView : RelativeLayout {

    var ad_body: TextView? = null
    var ad_headline: TextView? = null
    var ad_call_to_action: FloatingActionButton? = null
    var ad_icon: ImageView? = null
    var mediaView: MediaView? = null
    private var main_view_wrapper: View? = null
    private var nativeAdView: NativeAdView? = null
    var ad_content_wrap: View? = null
    private var dialog_x: View? = null
    var ad_imageWarpper: ConstraintLayout? = null

    /**
     * Read once in initView and changed in place on each resize, so a size set for one ad stays
     * until a later image ad changes it.
     */
    var getAd_imageWarpperLayoutParams: ConstraintLayout.LayoutParams? = null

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
     * Every constructor calls this, so all fields are set before populating; a missing view or one
     * of another type makes a cast here throw during construction.
     */
    private fun initView() {

        val root =
            View.inflate(context, R.layout.native_wallpaper_viewpager_ad_layout, this)

        main_view_wrapper = root.findViewById<View>(R.id.main_view_wrapper)

        nativeAdView = root.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView

        ad_headline = root.findViewById<View>(R.id.appinstall_headline) as TextView
        ad_headline?.isSelected = true

        ad_body = root.findViewById<View>(R.id.ad_body) as TextView
        ad_body?.isSelected = true

        ad_call_to_action = root.findViewById<FloatingActionButton>(R.id.floatingActionButton)
        ad_call_to_action!!.isSelected = true

        ad_icon = root.findViewById<View>(R.id.appinstall_app_icon) as ImageView

        mediaView = root.findViewById<View>(R.id.media_view) as MediaView

        ad_content_wrap = findViewById<View>(R.id.ad_content_wrap)

        dialog_x = findViewById<View>(R.id.tap_to_continue_label)

        ad_imageWarpper = findViewById<ConstraintLayout>(R.id.adImageWrapper)
        getAd_imageWarpperLayoutParams =
            findViewById<ConstraintLayout>(R.id.adImageWrapper).layoutParams as ConstraintLayout.LayoutParams
    }


    fun populateNativeUnifiedAdView(
        nativeAdObject: NativeAd,
        populatingNativeAdViewFinished: (success: Boolean) -> Unit
    ) {

        try {

            val vc = nativeAdObject.mediaContent?.videoController

            val adHasVideo = vc != null && vc.hasVideoContent()

            // -1 means no resize: it stays for video ads and when the image has no drawable. An
            // empty image list throws at images[0], which the outer catch reports as failure.
            var adAspectRatio = -1f

            if (!adHasVideo) {

                val image = nativeAdObject.images[0]
                adAspectRatio = try {
                    val drawable = image.drawable
                    // For example, a 1200 by 600 drawable gives 2.0.
                    drawable?.intrinsicWidth?.toFloat()?.div(drawable.intrinsicHeight) ?: -1f
                } catch (e: Exception) {
                    -1f
                }
            }


            if (adAspectRatio > 0)
                SetNewWidthHeightForAdImageWrapper(adAspectRatio)

            // Set the media view. Media content will be automatically populated in the media view once
            // adView.setNativeAd() is called.
            nativeAdView?.headlineView = ad_headline
            nativeAdView?.bodyView = ad_body
            nativeAdView?.callToActionView = ad_call_to_action
            nativeAdView?.mediaView = mediaView

            val ad_headlineText = "${nativeAdObject.headline}"
            val ad_bodyText = "${nativeAdObject.body}"

            ad_headline!!.text = ad_headlineText
            ad_body!!.text = ad_bodyText

            val adIcon = nativeAdObject.icon
            // Hidden first so that repopulating this view with an icon-less ad does not keep the
            // previous icon.
            ad_icon!!.visibility = View.GONE
            if (adIcon != null) {
                ad_icon!!.setImageDrawable(adIcon.drawable)
                ad_icon!!.visibility = View.VISIBLE
                nativeAdView?.iconView = ad_icon
            }

            // Runs after every asset view is assigned, so the ad is bound to the views set above.
            nativeAdView?.setNativeAd(nativeAdObject)

            populatingNativeAdViewFinished(true)

        } catch (e: Exception) {
            populatingNativeAdViewFinished(false)
        }
    }

    // Stretches the image wrapper to the screen width, keeping the ad's aspect ratio up to a max height
    private fun SetNewWidthHeightForAdImageWrapper(adAspectRatio: Float) {

        val screenWidth = context.resources.displayMetrics.widthPixels
        val maxHeight = Utils.ReturnPixelValueFromDimensDP(
            R.dimen.full_screenmedia_view_max_height,
            context
        )

        // With a 1080-pixel screen and ratio 2.0 the height is 540; with ratio 1.0 and a 600-pixel
        // cap it is 600 while the width stays 1080, so capped images do not keep their ratio in
        // the wrapper.
        val newHeight = (screenWidth / adAspectRatio).toInt().let {
            if (it > maxHeight)
                maxHeight
            else it
        }

        getAd_imageWarpperLayoutParams!!.height = newHeight
        getAd_imageWarpperLayoutParams!!.width = screenWidth
        ad_imageWarpper!!.layoutParams = getAd_imageWarpperLayoutParams
    }


}
