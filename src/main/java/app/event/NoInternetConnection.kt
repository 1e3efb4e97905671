package app.event

import app.navargs.FragmentCallback
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents

/**
 * Equality compares the lambda instances, so rebuilt handlers make events unequal.
 */
data class NoInternetConnection(
    val openWifi: () -> Unit,
    val cancelAction: () -> Unit,
    val onInternetConnectedAction: () -> Unit,
    val cancelable: Boolean
) : NavigationUserEvents() {
    /** The form the merged callbacks build it in: each action a callback invoked with no value. */
    constructor(openWifi: FragmentCallback, cancelAction: FragmentCallback, onInternetConnectedAction: FragmentCallback, cancelable: Boolean) :
        this({ -> openWifi(null) }, { -> cancelAction(null) }, { -> onInternetConnectedAction(null) }, cancelable)
}
