/*
 * Inflates a native ad layout into this RelativeLayout, keeps typed references to its headline,
 * body, call-to-action, icon and media views for the caller to fill, and starts hidden. The close
 * image runs adClosedCallback and then hides the view, so that callback must be assigned before
 * the view is shown. formatHeadlineSpan builds headline text whose first line is indented.
 */
package ads.nativelayouts

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bestringtonesapps.coolringtones.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import utils.StringUtils

class SetAsBottomAdView constructor(context: ContextThemeWrapper) : RelativeLayout(context, null) {

    private var mainViewWrapper: View?
    var nativeAdView: NativeAdView?
    var adHeadline: TextView?
    var adBody: TextView?
    var adCallToAction: TextView?
    var adIcon: ImageView?
    var mediaView: MediaView?
    var ad_content_wrap: View?

    lateinit var adClosedCallback: () -> Unit

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        val inflater = View.inflate(context, R.layout.native_set_as_bottom_ad_layout, this)
        mainViewWrapper = inflater.findViewById(R.id.main_view_wrapper)
        nativeAdView = inflater.findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        adHeadline = inflater.findViewById<View>(R.id.appinstall_headline) as TextView
        // Selecting the headline, body and call-to-action lets a TextView with marquee ellipsizing
        // scroll. Selection has no visible effect otherwise.
        adHeadline!!.isSelected = true
        adBody = inflater.findViewById<View>(R.id.ad_body) as TextView
        adBody!!.isSelected = true
        adCallToAction = inflater.findViewById<View>(R.id.appinstall_call_to_action) as TextView
        adCallToAction!!.isSelected = true
        adIcon = inflater.findViewById<View>(R.id.appinstall_app_icon) as ImageView
        mediaView = inflater.findViewById<View>(R.id.media_view) as MediaView
        ad_content_wrap = findViewById(R.id.ad_content_wrap)
        // adClosedCallback is lateinit, so a click before it is assigned throws
        // UninitializedPropertyAccessException and the view stays visible.
        findViewById<ImageView>(R.id.x_close).setOnClickListener {
            adClosedCallback.invoke()
            visibility = GONE
        }
        visibility = GONE
    }

    fun formatHeadlineSpan(headline: String): SpannableString {
        var headline1 = headline
        // Headlines longer than 90 characters are cut to 90 plus an ellipsis, so a 100-character
        // headline becomes 93 characters.
        if (headline1.length > 90) {
            headline1 = headline1.substring(0, 90) + "..."
        }
        val spannableString = SpannableString(headline1)
        val width: Int =
            StringUtils.getDimenPx(
                R.dimen.native_ad_label_width_new_design,
                context
            ) + StringUtils.getDimenPx(R.dimen.native_ad_label_right_margin, context)
        val extraMarginPadding = 5
        // Only the first line is indented, by the two dimensions plus 5 px, and later lines start
        // at 0. For example, dimensions of 40 and 8 px give a 53 px first-line indent.
        val leadingWidth = width + extraMarginPadding
        spannableString.setSpan(
            LeadingMarginSpan.Standard(leadingWidth, 0),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
