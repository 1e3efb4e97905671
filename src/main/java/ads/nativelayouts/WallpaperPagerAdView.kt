/*
 * Inflates a native ad layout into this RelativeLayout, exposes its ad views as fields, and
 * captures the layout params of the image wrapper so applyAspectRatio can resize it.
 * applyAspectRatio makes the wrapper as wide as the screen and as tall as that width gives for the
 * ratio, up to a maximum dimension.
 */
package ads.nativelayouts

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bestringtonesapps.coolringtones.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import utils.StringUtils

class WallpaperPagerAdView constructor(context: ContextThemeWrapper) : RelativeLayout(context, null) {

    private var mainViewWrapper: View?
    var nativeAdView: NativeAdView?
    var ad_headline: TextView?
    var ad_body: TextView?
    var ad_call_to_action: FloatingActionButton?
    var ad_icon: ImageView?
    var mediaView: MediaView?
    var ad_content_wrap: View?
    private var tapToContinueLabel: View?
    var ad_imageWarpper: ConstraintLayout?
    var getAd_imageWarpperLayoutParams: ConstraintLayout.LayoutParams?

    init {
        val inflater = View.inflate(context, R.layout.native_wallpaper_viewpager_ad_layout, this)
        mainViewWrapper = inflater.findViewById(R.id.main_view_wrapper)
        nativeAdView = inflater.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        ad_headline = inflater.findViewById<View>(R.id.appinstall_headline) as TextView
        ad_headline!!.isSelected = true
        ad_body = inflater.findViewById<View>(R.id.ad_body) as TextView
        ad_body!!.isSelected = true
        // No cast here, because the type is inferred from the FloatingActionButton field.
        ad_call_to_action = inflater.findViewById(R.id.floatingActionButton)
        ad_call_to_action!!.isSelected = true
        ad_icon = inflater.findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = inflater.findViewById<View>(R.id.media_view) as MediaView
        ad_content_wrap = findViewById(R.id.ad_content_wrap)
        tapToContinueLabel = findViewById(R.id.tap_to_continue_label)
        ad_imageWarpper = findViewById(R.id.adImageWrapper)
        val existingLayoutParams = findViewById<ConstraintLayout>(R.id.adImageWrapper).layoutParams
        // A view's layout params come from its parent, so this cast holds only while
        // adImageWrapper sits inside a ConstraintLayout. The same object is changed and reassigned
        // in applyAspectRatio.
        getAd_imageWarpperLayoutParams = existingLayoutParams as ConstraintLayout.LayoutParams
    }

    fun applyAspectRatio(aspectRatio: Float) {
        val dm = context.resources.displayMetrics
        val measuredWidth = dm.widthPixels
        // A width of 1080 px at ratio 1.5 gives 720 px. A ratio of 0 gives Infinity, which toInt
        // turns into Int.MAX_VALUE, so the maximum is used.
        val height = (measuredWidth / aspectRatio).toInt()
        val maxHeight =
            StringUtils.getDimenPx(R.dimen.full_screenmedia_view_max_height, context)
        getAd_imageWarpperLayoutParams!!.height = if (height > maxHeight) maxHeight else height
        getAd_imageWarpperLayoutParams!!.width = measuredWidth
        // Reassigning layoutParams makes the wrapper request a new layout, which changing the
        // params in place would not do.
        ad_imageWarpper!!.layoutParams = getAd_imageWarpperLayoutParams
    }
}
