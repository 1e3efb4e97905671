/*
 * Defines navigation and dialog events as subclasses of one abstract base, so a receiver can
 * branch on the concrete type. Because the base is abstract rather than sealed, a when over these
 * types needs an else branch. The objects carry no data, while the data classes carry the text,
 * flags, ids or callbacks that the receiver needs.
 */
package com.landetor.common.ui.communication.viewevents

import android.text.Spanned

abstract class NavigationUserEvents {
    object RateAppDialog : NavigationUserEvents()
    object ClearCacheDialog : NavigationUserEvents()
    data class CreditsDialogEvent(
        val creditsText: Spanned
    ) : NavigationUserEvents()

    data class AddStickerPackDialog(
        val cancelable: Boolean,
        val stickerPackName: String
    ) : NavigationUserEvents()

    object ContinueFlowAfterLoader : NavigationUserEvents()
    object GoToUnitCoverter : NavigationUserEvents()
    object GoToWallpapers : NavigationUserEvents()
    object GoToLiveWallpapers : NavigationUserEvents()
    object GoToRingtones : NavigationUserEvents()
    object GoToClassicalMusic : NavigationUserEvents()
    object GoToHomeFromFavorites : NavigationUserEvents()
    object GoToHomeFromSearch : NavigationUserEvents()
    object GoToHomeFromPremium : NavigationUserEvents()
    object GoToHomeRootFromFavorites : NavigationUserEvents()
    object GoToHomeRootFromPremium : NavigationUserEvents()
    object GoToHomeRootFromSearch : NavigationUserEvents()
    object GoToCallScreen : NavigationUserEvents()
    object GoToWhatsAppStickers : NavigationUserEvents()
    object InitState : NavigationUserEvents()
    object SectionChooserOpened : NavigationUserEvents()
    object SectionChooserClosed : NavigationUserEvents()
    object SearchFooterReClicked : NavigationUserEvents()
    object UserSubscribed : NavigationUserEvents()
    object StartAddingStickersProcess : NavigationUserEvents()
    object ForceUpdate : NavigationUserEvents()
    /**
     * Kotlin compares lambdas by identity, so two of these events built with fresh lambdas are
     * never equal, even if their cancelable flags match.
     */
    data class ErrorGettingDataEvent(
        val retryAction: () -> Unit,
        val cancelAction: () -> Unit,
        val cancelable: Boolean
    ) : NavigationUserEvents()

    /**
     * Same payload as GoProFromHeader, but a separate type lets the receiver tell which entry
     * point sent the category id.
     */
    data class GoProFromList(
        val catID: String
    ) : NavigationUserEvents()

    data class GoProFromHeader(
        val catID: String
    ) : NavigationUserEvents()

    /**
     * The receiver calls whichever of the three callbacks matches the user's action, so the sender
     * never needs a reference to the dialog.
     */
    data class NoInternetConnection(
        val openWifi: () -> Unit,
        val cancelAction: () -> Unit,
        val onInternetConnectedAction: () -> Unit,
        val cancelable: Boolean
    ) : NavigationUserEvents()

    object CategoryUnlockedKonfetti : NavigationUserEvents()
}
