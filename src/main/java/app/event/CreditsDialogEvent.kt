package app.event

import android.text.Spanned

/**
 * Carries already styled text so the dialog shows it without parsing markup.
 */
data class CreditsDialogEvent(
    val creditsText: Spanned
) : DialogEvent()
