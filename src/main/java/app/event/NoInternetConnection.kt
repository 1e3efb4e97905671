package app.event

import com.landetor.common.ui.communication.viewevents.NavigationUserEvents

/**
 * Equality compares the lambda instances, so rebuilt handlers make events unequal.
 */
data class NoInternetConnection(
    val openWifi: () -> Unit,
    val cancelAction: () -> Unit,
    val onInternetConnectedAction: () -> Unit,
    val cancelable: Boolean
) : NavigationUserEvents()
