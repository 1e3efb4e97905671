/*
 * A bottom-anchored native ad layout that inflates its layout into itself, then stores its child
 * views in public fields so other code can bind a native ad to them. Lookups must come after
 * inflate, since they search the inflated children.
 */
package ads.nativelayouts

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.bestringtonesapps.coolringtones.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class FixedBottomAdView(context: ContextThemeWrapper) : RelativeLayout(context, null) {


    var textWrapper: LinearLayout? = null
    @JvmField
    var mainViewWrapper: View? = null
    @JvmField
    var nativeUnifiedAdWrap: NativeAdView? = null
    var adHeadline: TextView? = null
    var adBody: TextView? = null
    var adCallToAction: Button? = null
    var adIcon: ImageView? = null
    var mediaView: MediaView? = null
    var ratingBar: RatingBar? = null
    var ad_content_wrap: View? = null

    init {

        inflate(context, R.layout.native_fixed_bottom_ad_layout, this)

        textWrapper = findViewById(R.id.text_wrapper_ll)
        mainViewWrapper = findViewById(R.id.main_view_wrapper)
        // Each `as` cast fails at construction if the layout lacks the id or uses a different view
        // class for it.
        nativeUnifiedAdWrap = findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        adHeadline = findViewById<View>(R.id.appinstall_headline) as TextView
        // The headline, body and button are marked selected so that marquee ellipsizing, where the
        // layout enables it, can scroll.
        adHeadline!!.isSelected = true
        adBody = findViewById<View>(R.id.ad_body) as TextView
        adBody!!.isSelected = true
        adCallToAction = findViewById<View>(R.id.appinstall_call_to_action) as Button
        adCallToAction!!.isSelected = true
        adIcon = findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = findViewById<View>(R.id.media_view) as MediaView
        // These uncast lookups yield null rather than throwing when the id is missing.
        ad_content_wrap = findViewById(R.id.ad_content_wrap)
        ratingBar = findViewById(R.id.rating_bar)
    }
}
