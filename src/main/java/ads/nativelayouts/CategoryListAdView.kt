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

/**
 * Custom view that inflates the category list native ad layout into itself and exposes its child
 * views for binding an ad.
 */
class CategoryListAdView(context: ContextThemeWrapper) : RelativeLayout(context, null) {


    var textWarapper: LinearLayout? = null
    @JvmField
    var mainViewWrapper: View? = null
    @JvmField
    var nativeUnifiedAdWrap: NativeAdView? = null
    var ad_headline: TextView? = null
    var ad_body: TextView? = null
    var ad_call_to_action: Button? = null
    var ad_icon: ImageView? = null
    var mediaView: MediaView? = null
    var rating_bar: RatingBar? = null
    var ad_content_wrap: View? = null

    init {

        // Inflating with this as root attaches the layout as a child, so every findViewById below
        // searches that inflated tree.
        inflate(context, R.layout.native_category_list_ad_layout, this)

        textWarapper = findViewById(R.id.text_wrapper_ll)
        mainViewWrapper = findViewById(R.id.main_view_wrapper)
        // Casts throw if an id is missing or has another type, so the layout must keep these ids
        // and widget types.
        nativeUnifiedAdWrap = findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        ad_headline = findViewById<View>(R.id.appinstall_headline) as TextView
        // Selected state is set on the headline, body and button; a TextView needs it for marquee
        // scrolling when the layout enables marquee.
        ad_headline!!.isSelected = true
        ad_body = findViewById<View>(R.id.ad_body) as TextView
        ad_body!!.isSelected = true
        ad_call_to_action = findViewById<View>(R.id.appinstall_call_to_action) as Button
        ad_call_to_action!!.isSelected = true
        ad_icon = findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = findViewById<View>(R.id.media_view) as MediaView
        ad_content_wrap = findViewById(R.id.ad_content_wrap)
        rating_bar = findViewById(R.id.rating_bar)
    }
}
