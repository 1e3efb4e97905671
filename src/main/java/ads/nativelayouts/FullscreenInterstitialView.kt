/*
 * A fullscreen native interstitial that starts hidden and exposes its child views as fields for
 * other code to bind an ad to. Both the tap-to-continue button and the X dismiss icon route clicks
 * through AdCloseClickListener to adClosedCallback, which callers set. resizeMediaView fits the
 * image wrapper to the screen width and an aspect ratio, capped at a maximum height.
 */
package ads.nativelayouts

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bestringtonesapps.coolringtones.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

import app.prefs.AppPrefsConstants
import utils.StringUtils

class FullscreenInterstitialView(context: ContextThemeWrapper) : RelativeLayout(context, null) {

    /**
     * Must be assigned before either close control is clicked; until then, reading it throws, and
     * AdCloseClickListener catches that.
     */
    lateinit var adClosedCallback: () -> Unit
    var ad_imageWarpper: ConstraintLayout? = null
    @JvmField
    var mainViewWrapper: View? = null
    @JvmField
    var nativeUnifiedAdWrap: NativeAdView? = null
    var adHeadline: TextView? = null
    var adBody: TextView? = null
    var tapToContinueButton: Button? = null
    var ctaButton: Button? = null
    var ver1AdLabel: View? = null
    var ver1XDismiss: ImageView? = null
    var adIcon: ImageView? = null
    var mediaView: MediaView? = null
    var ad_content_wrap: View? = null
    var adLabel: View? = null
    /**
     * Layout params of adImageWrapper, captured once in init and reused by resizeMediaView.
     */
    var getAd_imageWarpperLayoutParams: ConstraintLayout.LayoutParams? = null

    init {

        inflate(context, R.layout.native_fullscreen_interstitial, this)

        mainViewWrapper = findViewById(R.id.main_view_wrapper)
        nativeUnifiedAdWrap = findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        adHeadline = findViewById<View>(R.id.appinstall_headline) as TextView
        adHeadline!!.isSelected = true
        adBody = findViewById<View>(R.id.ad_body) as TextView
        adBody!!.isSelected = true
        ctaButton = findViewById(R.id.cta_button)
        ctaButton!!.isSelected = true
        adIcon = findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = findViewById<View>(R.id.media_view) as MediaView
        ad_content_wrap = findViewById(R.id.ad_content_wrap)
        tapToContinueButton = findViewById(R.id.tap_to_continue_button)
        ad_imageWarpper = findViewById(R.id.adImageWrapper)
        // The cast requires adImageWrapper to sit inside a ConstraintLayout, because a view's
        // params type comes from its parent.
        getAd_imageWarpperLayoutParams = findViewById<ConstraintLayout>(R.id.adImageWrapper).layoutParams as ConstraintLayout.LayoutParams

        tapToContinueButton?.setText(context.getString(R.string.tap_to_continue_capitalize))
        // Modes 0 and 1 behave the same in AdCloseClickListener, so both controls close the ad.
        tapToContinueButton?.setOnClickListener(AdCloseClickListener(this, 0))

        adLabel = findViewById(R.id.ad_label)
        ver1XDismiss = findViewById(R.id.ver_1_x_dismiss)
        ver1XDismiss?.setOnClickListener(AdCloseClickListener(this, 1))
        ver1AdLabel = findViewById(R.id.ver_1_ad_label)

        // Hidden until other code makes it visible.
        visibility = GONE
    }

    /**
     * Sets the wrapper to full screen width and height width / aspectRatio, clamped to the dimen
     * maximum; e.g. 1080 px wide at 1.5 gives 720, cut to 600 if that is the maximum.
     */
    fun resizeMediaView(aspectRatio: Float) {

        val widthPixels = context.resources.displayMetrics.widthPixels
        val useNewDesign = AppPrefsConstants.useNewDesign

        val maxHeight: Int = StringUtils.dimenToPx(R.dimen.full_screenmedia_view_max_height, context)


        var height: Int = (widthPixels / aspectRatio).toInt()
        if (height > maxHeight)
            height = maxHeight

        getAd_imageWarpperLayoutParams!!.height = height
        getAd_imageWarpperLayoutParams!!.width = widthPixels
        // Assigning layoutParams again requests a new layout so the changed size takes effect.
        ad_imageWarpper!!.layoutParams = getAd_imageWarpperLayoutParams
    }
}
