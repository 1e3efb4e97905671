/*
 * Navigation event that bundles retry and cancel actions with a cancelable flag.
 */
package app.event

import com.landetor.common.ui.communication.viewevents.NavigationUserEvents

data class ErrorGettingDataEvent(
    val retryAction: () -> Unit,
    val cancelAction: () -> Unit,
    val cancelable: Boolean
): NavigationUserEvents()
