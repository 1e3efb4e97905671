package com.landetor.ringtones.ui.viewevent

/** The premium dialog's buttons, as the dialog hands them to its view model (setEvents). */
sealed class PremiumDialogEvent

/** The watch-video button of the first design. */
object PrimaryButtonClicked : PremiumDialogEvent()

/** The free (watch-video) button of the second and third designs. */
object AddViaFreeButtonClicked : PremiumDialogEvent()

/** Go premium. */
object AddViaPremiumButtonClicked : PremiumDialogEvent()
