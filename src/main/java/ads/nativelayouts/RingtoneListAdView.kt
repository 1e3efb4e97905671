/*
 * A native ad row for ringtone lists that inflates its layout and keeps its child views in public
 * fields for binding. buildLabelText also sets the subtitle icon's visibility from hasIcon. It
 * returns the label text with a leading indent, so the first line starts past the icon's space.
 * hasIcon should be set before calling it.
 */
package ads.nativelayouts

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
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

import app.prefs.AppPrefsConstants
import utils.StringUtils

class RingtoneListAdView(context: ContextThemeWrapper) : RelativeLayout(context, null) {

    /**
     * Read only by buildLabelText; it decides whether the subtitle icon shows and whether its
     * width is added to the indent.
     */
    var hasIcon = false
    var textWrapper: LinearLayout? = null
    @JvmField
    var mainViewWrapper: View? = null
    @JvmField
    var nativeUnifiedAdWrap: NativeAdView? = null
    var adHeadline: TextView? = null
    var adBody: TextView? = null
    var ctaButton: Button? = null
    var adIcon: ImageView? = null
    var subtitleAdIcon: ImageView? = null
    var leftAdIcon: TextView? = null
    var mediaView: MediaView? = null
    var ratingBar: RatingBar? = null
    var ad_content_wrap: View? = null

    init {

        inflate(context, R.layout.native_ringtone_list_ad_layout, this)

        textWrapper = findViewById(R.id.text_wrapper_ll)
        mainViewWrapper = findViewById(R.id.main_view_wrapper)
        nativeUnifiedAdWrap = findViewById<View>(R.id.native_unified_ad_wrap) as NativeAdView
        adHeadline = findViewById<View>(R.id.appinstall_headline) as TextView
        adHeadline!!.isSelected = true
        adBody = findViewById<View>(R.id.ad_body) as TextView
        adBody!!.isSelected = true
        ctaButton = findViewById<View>(R.id.appinstall_call_to_action) as Button
        ctaButton!!.isSelected = true
        adIcon = findViewById<View>(R.id.appinstall_app_icon) as ImageView
        // Unlike its name, left_ad_icon is cast to TextView, so the layout must declare it as one.
        leftAdIcon = findViewById<View>(R.id.left_ad_icon) as TextView
        subtitleAdIcon = findViewById<View>(R.id.subtitle_ad_icon) as ImageView
        mediaView = findViewById<View>(R.id.media_view) as MediaView
        ad_content_wrap = findViewById(R.id.ad_content_wrap)
        ratingBar = findViewById(R.id.rating_bar)
    }

    fun buildLabelText(adLabelText: String): SpannableString {

        // Made visible first and hidden below when there is no icon; INVISIBLE still keeps its
        // space in the layout.
        subtitleAdIcon!!.visibility = VISIBLE

        val useNewDesign = AppPrefsConstants.useNewDesign
        var width = StringUtils.dimenToPx(R.dimen.native_ad_label_width_new_design, context)

        if (!hasIcon) {
            subtitleAdIcon!!.visibility = INVISIBLE
            width = 0
        }

        val spannableString = SpannableString(adLabelText);
        val start = 0;
        val count = spannableString.length;
        // The first line is indented by icon width + right margin + 5 px and later lines by 0;
        // e.g. a 40 px width and 8 px margin give 53 px, or 13 px without an icon.
        val leadingMarginSpan = LeadingMarginSpan.Standard(width + StringUtils.dimenToPx(R.dimen.native_ad_label_right_margin, context) + 5, 0);
        // The span covers the whole string, from 0 to its length.
        spannableString.setSpan(leadingMarginSpan, start, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString
    }
}
