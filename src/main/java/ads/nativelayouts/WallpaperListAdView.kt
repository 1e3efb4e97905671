/*
 * Inflates a native ad layout into this RelativeLayout and exposes its headline, body,
 * call-to-action button, icon, media view, text wrapper and rating bar as public fields for the
 * code that binds ad content.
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

class WallpaperListAdView constructor(context: ContextThemeWrapper) : RelativeLayout(context, null) {

    private var mainViewWrapper: View?
    var textWrapper: LinearLayout?
    var nativeAdView: NativeAdView?
    var adHeadline: TextView?
    var adBody: TextView?
    var adCallToAction: Button?
    var adIcon: ImageView?
    var mediaView: MediaView?
    var ad_content_wrap: View?
    var ratingBar: RatingBar?

    init {
        // Because this is passed as root, the layout is attached here and the returned view is
        // this itself, so lookups on it and plain findViewById search the same tree.
        val inflater = View.inflate(context, R.layout.native_wallaper_list_ad_layout, this)
        textWrapper = inflater.findViewById(R.id.text_wrapper_ll)
        mainViewWrapper = inflater.findViewById(R.id.main_view_wrapper)
        nativeAdView = inflater.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        adHeadline = inflater.findViewById<View>(R.id.appinstall_headline) as TextView
        adHeadline!!.isSelected = true
        adBody = inflater.findViewById<View>(R.id.ad_body) as TextView
        adBody!!.isSelected = true
        // The call-to-action must be a Button in the layout, otherwise this cast throws
        // ClassCastException during construction.
        adCallToAction = inflater.findViewById<View>(R.id.appinstall_call_to_action) as Button
        adCallToAction!!.isSelected = true
        adIcon = inflater.findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = inflater.findViewById<View>(R.id.media_view) as MediaView
        ad_content_wrap = findViewById(R.id.ad_content_wrap)
        // Unlike the cast fields, ratingBar is found without a cast and is null if the layout has
        // no rating_bar view.
        ratingBar = findViewById(R.id.rating_bar)
    }
}
