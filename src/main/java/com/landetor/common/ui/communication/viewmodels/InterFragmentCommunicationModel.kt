package com.landetor.common.ui.communication.viewmodels

import androidx.lifecycle.ViewModel

import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.livedata.SingleLiveData

class InterFragmentCommunicationModel : ViewModel(){

    // Global events (no matter the app)
    companion object{
        /**
         * Companion fields live for the whole process and are shared by every instance of this
         * model, so events posted here reach observers in any module.
         */
        val goProFromPromoNotification = SingleLiveData<PremiumUserEvents>()
        val navigationBetweenModules = SingleLiveData<NavigationUserEvents>()
        val goToCategoryUnlockFromPromoNotification = SingleLiveData<PremiumUserEvents>()
        val entryAdSequenceFinished = SingleLiveData<Boolean>()
        val entryInterstitialFired = SingleLiveData<Boolean>()

        // Fires Still listening dialog
        val fireStillListeningDialog = SingleLiveData<Boolean>()
        val fireWikipediaExternalDialog = SingleLiveData<String>()
        val fireNoInternetDialogFromCustomViewModel = SingleLiveData<Boolean>()

        // The names MainActivity, the splash, the section chooser and the ads code use for the events above.
        /** Section switches (Ringtone/WallpaperNavEvent) from the section chooser and the modules. */
        val moduleChangedEvent get() = navigationBetweenModules
        val shared get() = navigationBetweenModules
        /** The splash's Continue sequence is over: MainActivity opens the nav graph. */
        val navGraphEvent get() = entryAdSequenceFinished
        val navigateNext get() = entryAdSequenceFinished
        val startInterstitialRequested get() = entryInterstitialFired

        val tutorialPopupEvent = SingleLiveData<Boolean>()
        val autoNavDrawerEvent = SingleLiveData<Boolean>()
        val sectionChooserEvent = SingleLiveData<NavigationUserEvents>()
        val showRtuDialog = SingleLiveData<Boolean>()
        val sharedFlag = SingleLiveData<Boolean>()
    }

    /** Dialog requests (app.event dialog events, list events) from fragments to MainActivity. */
    @JvmField
    val dialogEvent = SingleLiveData<Any>()
    val navEvents get() = dialogEvent
    val dialogEvents get() = dialogEvent
    val errorEvent get() = dialogEvent
    val navigationEvent get() = goProEvent
    val premiumEvent get() = goProEvent
    val settings get() = goProEvent
    val backNavigationEvent get() = goHomeEvent
    /** The category-unlocked dialog's konfetti (app.event.CategoryUnlockEvent), which MainActivity fires. */
    val konfettiEvent get() = dialogEvent

    /**
     * Per-instance event, seen only by observers of this same model instance.
     */
    val goProEvent = SingleLiveData<PremiumUserEvents>()

    /**
     * Defaults to PREMIUM_DIALOG until a caller sets another location.
     */
    var goProFromWhere: InAppScreenLocation = InAppScreenLocation.PREMIUM_DIALOG
    val inAppScreenLocation get() = goProFromWhere
    fun setInAppScreenLocation(location: InAppScreenLocation) { goProFromWhere = location }

    val goHomeEvent = SingleLiveData<NavigationUserEvents>()
    val moduleNavigation = SingleLiveData<NavigationUserEvents>()
    val searchFooterReClickEvent = SingleLiveData<NavigationUserEvents>()
    val communicationEvent get() = searchFooterReClickEvent
    val fireAddStickersPackDialog = SingleLiveData<NavigationUserEvents>()
    val actionEvent get() = fireAddStickersPackDialog
    val dismissFullScreenPlayer = SingleLiveData<Boolean>()

    /** The go-pro paywall's close request (paywall.PaywallEvent.CLOSE) to the module home. */
    val paywallEvent = SingleLiveData<paywall.PaywallEvent>()

    /** Set once the single ringtone's download popup was shown by a back press; the next one leaves. */
    var downloadPopupShown = false

    /** Where the Go Pro screen is opened from, for its impression and close events. */
    fun openInAppScreen(location: InAppScreenLocation) {
        goProFromWhere = location
    }

    /** The rate dialog, shown by MainActivity. */
    fun showRateDialog() {
        dialogEvent.value = app.event.RateDialogNavEvent.INSTANCE
    }

    /** The Go Pro screen, for a premium-locked item. */
    fun showPremiumDialog() {
        goProFromWhere = InAppScreenLocation.PREMIUM_DIALOG
        goProEvent.value = app.event.PremiumEvent.OPEN_PREMIUM
    }

    /** The no-internet dialog, shown by MainActivity. */
    fun showNoInternetConnectionDialog(openWifi: () -> Unit, cancel: () -> Unit, onConnected: () -> Unit, cancelable: Boolean) {
        dialogEvent.value = app.event.NoInternetConnection(openWifi, cancel, onConnected, cancelable)
    }

    enum class InAppScreenLocation(val value: Int) {
        PREMIUM_DIALOG(0),
        FOOTER(1),
        IN_APP_NOTIFICATION(2),
        APP_ENTRY_OFFER_DIALOG(3),
        CLASSICAL_MUSIC_NOTIFICATION(4),
        STILL_LISTENING_DIALOG(5);

        companion object {

            /**
             * Throws NoSuchElementException when no entry has that value, e.g. intValue(6); values
             * 0 to 5 map back to their entries.
             */
            fun intValue(value: Int) = values().first { it.value == value }
        }
    }

}
