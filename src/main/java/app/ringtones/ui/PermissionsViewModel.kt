/*
 * Holds the results of permission checks for the UI to observe. checkPermissions asks the
 * permissions manager about storage, write-settings and contacts access, and whether external
 * storage and contacts each need a settings redirect, then sets all five values. The manager and
 * both redirect fields are lateinit, so they must be assigned first, and the call must run on the
 * main thread because it uses setValue.
 */
package app.ringtones.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.AnalyticsLogger
import com.landetor.core.permissions.PermissionsManager

class PermissionsViewModel  : ViewModel() {

    lateinit var permissionsManager: PermissionsManager
    lateinit var appEventsHelper: AnalyticsLogger

    val storagePermissionState = MutableLiveData(false)
    val phonePermissionState = MutableLiveData(false)
    lateinit var externalStorageDontShowPermission: MutableLiveData<Boolean>
    val  contactsPermissionState =  MutableLiveData(false)
    lateinit var contactsDontShowPermission: MutableLiveData<Boolean>
    var selectedIndex = -1
    /** The code of the last permission request, set by the binding's allow buttons. */
    var requestCode = 0

    fun checkPermissions(activity: FragmentActivity) {
        storagePermissionState.setValue( permissionsManager.isStoragePermissionGranted(activity))
        phonePermissionState.setValue( permissionsManager.isWriteSettingsGranted(activity))
        externalStorageDontShowPermission.setValue(permissionsManager.needsSettingsRedirect(activity,2000))
        contactsPermissionState.setValue(permissionsManager.isContactsPermissionGranted(activity))
        contactsDontShowPermission.setValue(permissionsManager.needsSettingsRedirect(activity,2001))
    }

}
