/*
 * Handles toolbar clicks on the home screen. Kind 0 acts as a back press. Any other kind shows a
 * credits dialog for the last ringtone used. The dialog text comes from a string resource
 * template, with the ringtone's name, author link and licence link filled in.
 */
package app.navargs

import android.text.Html
import android.view.View
import app.event.CreditsDialogEvent
import logging.Logger
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment

class HomeToolbarClickListener(val fragment: HomeRingtonesFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(vieww: View) {
        when (kind) {
            0 -> {
                Logger.logD()
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                val ringtoneData: RingtoneFullData = SingleRingtoneFragment.lastUsedRingtone
                // The author and licence become HTML anchors whose text starts with a space.
                // Html.fromHtml below turns them into links in the dialog text.
                val authorName =
                    "<a href=\"" + ringtoneData.ringtone.author_url + "\"> " + ringtoneData.ringtone.author + "</a>"
                val licenceLabel =
                    "<a href=\"" + ringtoneData.ringtone.licence_url + "\"> " + ringtoneData.ringtone.licence + "</a>"
                // String.replace swaps every occurrence of a placeholder. When a placeholder is
                // absent from the template, its value simply does not appear.
                var creditText =
                    fragment.resources.getString(R.string.dialog_credits_text).replace(
                        "{{CONTENT_NAME}}",
                        ringtoneData.ringtone.name
                    ).replace("{{AUTHOR_NAME}}", authorName).replace("{{LICENCE_LABEL}}", licenceLabel)
                @Suppress("DEPRECATION")
                fragment.viewModel.dialogEvents.setValue(
                    CreditsDialogEvent(
                        Html.fromHtml(creditText)
                    )
                )
            }
        }
    }
}
