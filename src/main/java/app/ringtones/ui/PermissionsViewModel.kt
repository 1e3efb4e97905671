package app.ringtones.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.g0_2
import androidx.lifecycle.b1_2
import app.events.AnalyticsLogger
import com.landetor.core.permissions.PermissionsManager

/**
 * Each state is refreshed only by checkPermissions, so values stay stale until it is called again.
 */
class PermissionsViewModel  : b1_2() {

    lateinit var permissionsManager: PermissionsManager
    lateinit var appEventsHelper: AnalyticsLogger

    val storagePermissionState = g0_2(false)
    val phonePermissionState = g0_2(false)
    /**
     * Must be assigned before checkPermissions runs; as a lateinit it throws if it is read or
     * written while unset.
     */
    lateinit var externalStorageDontShowPermission: g0_2<Boolean>
    val  contactsPermissionState =  g0_2(false)
    /**
     * Must also be assigned before checkPermissions, for the same reason as
     * externalStorageDontShowPermission.
     */
    lateinit var contactsDontShowPermission: g0_2<Boolean>
    var selectedIndex = -1

    /**
     * Reads all five checks in one pass, so observers see a consistent snapshot for this activity.
     */
    fun checkPermissions(activity: FragmentActivity) {
        storagePermissionState.i( permissionsManager.isWriteSettingsGranted(activity))
        phonePermissionState.i( permissionsManager.isStoragePermissionGranted(activity))
        externalStorageDontShowPermission.i(permissionsManager.needsSettingsRedirect(activity,2000))
        contactsPermissionState.i(permissionsManager.isContactsPermissionGranted(activity))
        contactsDontShowPermission.i(permissionsManager.needsSettingsRedirect(activity,2001))
    }

}
