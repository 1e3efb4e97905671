/*
 * Routes clicks on the wallpaper home screen by action number. Action 0 goes back through the
 * activity. Any other value builds an HTML credits text for the wallpaper held in
 * SingleWallpaperFragment.currentWallpaper and posts it as a CreditsDialogEvent on the fragment's
 * dialogEvent.
 */
package wallpapers.ui.callbacks

import android.text.Html
import android.text.TextUtils
import android.view.View
import app.event.CreditsDialogEvent
import com.bestringtonesapps.coolringtones.R
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import com.landetor.wallpapers.ui.fragments.WllpHomeFragment

class HomeClickListener(private val fragment: WllpHomeFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.requireActivity().onBackPressed()
            else -> {
                val currentWallpaper = SingleWallpaperFragment.currentWallpaper
                // Each link's URL and label are HTML-escaped, so quotes or angle brackets in the
                // wallpaper data cannot break the anchor markup.
                val text = "<a href=\"" + encode(currentWallpaper.wallpaper.author_url) + "\"> " +
                        encode(currentWallpaper.wallpaper.author) + "</a>"
                val str = "<a href=\"" + encode(currentWallpaper.wallpaper.licence_url) + "\"> " +
                        encode(currentWallpaper.wallpaper.licence) + "</a>"

                val template = fragment.resources.getString(R.string.dialog_credits_text)
                // This is plain placeholder replacement. The name goes in as escaped text, and the
                // author and licence go in as the anchor strings built above. A placeholder that
                // the template lacks is simply skipped.
                val formattedText = template.replace("{{CONTENT_NAME}}", encode(currentWallpaper.wallpaper.name))
                    .replace("{{AUTHOR_NAME}}", text)
                    .replace("{{LICENCE_LABEL}}", str)

                fragment.communicationModel.dialogEvent.setValue(CreditsDialogEvent(Html.fromHtml(formattedText)))
            }
        }
    }

    // Escapes wallpaper data before it is placed into the HTML credits text
    private fun encode(value: Any?): String = TextUtils.htmlEncode(value.toString())
}
