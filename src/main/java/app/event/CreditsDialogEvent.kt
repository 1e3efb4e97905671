/*
 * Navigation event that carries styled credits text for a dialog.
 */
package app.event

import com.landetor.common.ui.communication.viewevents.NavigationUserEvents

import android.text.Spanned

data class CreditsDialogEvent(
    val creditsText: Spanned
) : NavigationUserEvents()
