/*
 * Routes numeric request codes to the matching Android permission flow. Depending on the code,
 * that is a runtime permission dialog shown through a Fragment, a system settings screen for
 * write-settings or overlay, the call-screening role request, or the app's details page when a
 * launch fails or a flag says so. requestPermission dispatches on the code; for the
 * runtime-permission codes it first asks needsSettingsRedirect, which reads a per-code flag that
 * markSettingsDialogRequired stores in shared preferences, so that flag must be set before the
 * settings path can be taken. Results come back to the passed Fragment under the same code, except
 * for the vendor editor path and the notification request. The companion holds the permission
 * checks, which the instance re-exposes under several names.
 */
package com.landetor.core.permissions

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.core.content.ContextCompat
import logging.Logger
import prefs.SharedPrefsManager

/**
 * The constructor's context is used only for its package name in openAppSettings; permission
 * checks and intents use the Activity passed to each method.
 */
class PermissionsManager(context: Context, sharedPrefsManager: SharedPrefsManager) : LifecycleObserver {
    val context: Context
    val requestNumPrefixKey: String
    /**
     * Prefix of the preference keys; the request code is appended, so 2004 gives
     * permission_settings_dialog_required_prefsKey2004 and each code has its own flag.
     */
    val settingsDialogPrefsKey: String
    val sharedPrefsManager: SharedPrefsManager

    init {
        this.context = context
        this.sharedPrefsManager = sharedPrefsManager
        Logger.tag(PermissionsManager::class.java.name)
        Logger.debug()
        requestNumPrefixKey = "permission_req_num_prefix_key"
        settingsDialogPrefsKey = "permission_settings_dialog_required_prefsKey"
    }

    /**
     * Each branch handles one request code and returns; codes not listed do nothing. With a null
     * fragment no branch launches anything, since every launch, including the fallback in
     * openAppSettings, goes through the fragment.
     */
    fun requestPermission(activity: Activity, requestNum: Int, fragment: Fragment?) {
        // MIUI keeps its own permission editor
        if (requestNum == 10020 || requestNum == 10021) {
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", activity.packageName)
                // Started with startActivity rather than for result, so no answer for 10020 or
                // 10021 reaches the fragment; if the editor activity cannot be started, the catch
                // falls back to the app details screen.
                fragment?.startActivity(intent)
            } catch (e: Exception) {
                e.toString()
                Logger.error()
                openAppSettings(fragment, requestNum)
            }
            return
        }
        if (requestNum == 2002) {
            try {
                val intent2 = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                // The package URI scopes the settings screen to this app; the answer returns to
                // the fragment under 2002, where isWriteSettingsGranted can recheck it.
                intent2.setData(Uri.fromParts("package", activity.packageName, null as String?))
                if (fragment != null) {
                    fragment.startActivityForResult(intent2, requestNum)
                }
            } catch (e2: Exception) {
                e2.toString()
                Logger.error()
                openAppSettings(fragment, requestNum)
            }
            return
        }
        if (requestNum == 2003) {
            try {
                val intent3 = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                // Same pattern as code 2002, for drawing over other apps, with the answer under
                // 2003.
                intent3.setData(Uri.fromParts("package", activity.packageName, null as String?))
                if (fragment != null) {
                    fragment.startActivityForResult(intent3, requestNum)
                }
            } catch (e3: Exception) {
                e3.toString()
                Logger.error()
                openAppSettings(fragment, requestNum)
            }
            return
        }
        if (requestNum == 2005) {
            // RoleManager exists only from API 29, so below that code 2005 returns without
            // launching anything.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    val systemService = activity.getSystemService("role") as RoleManager

                    // Asks the system to make this app the call-screening role holder; the user's
                    // answer returns under 2005.
                    val intent5 = systemService.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
                    if (fragment != null) {
                        fragment.startActivityForResult(intent5, requestNum)
                    }
                } catch (e5: Exception) {
                    e5.toString()
                    Logger.error()
                    openAppSettings(fragment, requestNum)
                }
            }
            return
        }
        if (requestNum == 2000) {
            val arrayList = ArrayList<String>()
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE")
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE")
            // A stored flag plus a still-missing permission sends the user to the app details page
            // instead of the runtime dialog.
            if (needsSettingsRedirect(activity, requestNum)) {
                Logger.error()
                openAppSettings(fragment, requestNum)
            } else if (fragment != null && fragment.shouldShowRequestPermissionRationale(arrayList[0])) {
                Logger.debug()
                val array = arrayList.toTypedArray()
                if (fragment != null) {
                    fragment.requestPermissions(array, requestNum)
                }
            } else if (arrayList.isNotEmpty()) {
                Logger.debug()
                if (fragment != null) {
                    val array2 = arrayList.toTypedArray()
                    fragment.requestPermissions(array2, requestNum)
                }
            }
            return
        }
        if (requestNum == 2001) {
            val arrayList2 = ArrayList<String>()
            arrayList2.add("android.permission.WRITE_CONTACTS")
            arrayList2.add("android.permission.READ_CONTACTS")
            // Same three-way choice as code 2000, for the contacts pair; needsSettingsRedirect
            // checks only WRITE_CONTACTS for this code.
            if (needsSettingsRedirect(activity, requestNum)) {
                Logger.error()
                openAppSettings(fragment, requestNum)
            } else if (fragment != null && fragment.shouldShowRequestPermissionRationale(arrayList2[0])) {
                Logger.debug()
                val array3 = arrayList2.toTypedArray()
                if (fragment != null) {
                    fragment.requestPermissions(array3, requestNum)
                }
            } else if (arrayList2.isNotEmpty()) {
                Logger.debug()
                if (fragment != null) {
                    val array4 = arrayList2.toTypedArray()
                    fragment.requestPermissions(array4, requestNum)
                }
            }
            return
        }
        if (requestNum == 2004) {
            val arrayList3 = ArrayList<String>()
            arrayList3.add("android.permission.READ_PHONE_STATE")
            arrayList3.add("android.permission.ANSWER_PHONE_CALLS")
            // Same choice for the phone pair; the redirect check looks at READ_PHONE_STATE only,
            // so a denied ANSWER_PHONE_CALLS alone does not trigger it.
            if (needsSettingsRedirect(activity, requestNum)) {
                Logger.error()
                openAppSettings(fragment, requestNum)
            } else if (fragment != null && fragment.shouldShowRequestPermissionRationale(arrayList3[0])) {
                Logger.debug()
                val array5 = arrayList3.toTypedArray()
                if (fragment != null) {
                    fragment.requestPermissions(array5, requestNum)
                }
            } else if (arrayList3.isNotEmpty()) {
                Logger.debug()
                if (fragment != null) {
                    val array6 = arrayList3.toTypedArray()
                    fragment.requestPermissions(array6, requestNum)
                }
            }
        }
    }

    // True when the settings dialog was flagged for this request and the permission is still missing
    fun needsSettingsRedirect(activity: Activity, requestNum: Int): Boolean {
        var isPermissionRequested = false
        // Without a stored flag the result is false whatever the grant state. Example: after
        // markSettingsDialogRequired(2000) on API 28 with storage denied, this returns true; on
        // API 29 or later the storage check reports granted, so it returns false.
        if (sharedPrefsManager.preferences.getBoolean(settingsDialogPrefsKey + requestNum, false)) {
            var isPermGranted: Boolean
            if (requestNum != 2000) {
                if (requestNum != 2001) {
                   if (requestNum == 2004) {
                       // 0 is PackageManager.PERMISSION_GRANTED.
                       isPermGranted =
                           ContextCompat.checkSelfPermission(
                               activity,
                               "android.permission.READ_PHONE_STATE"
                           ) == 0
                   } else {
                       // Codes without a check here count as granted, so a flag stored for them
                       // never triggers a redirect.
                       isPermGranted = true
                   }
                } else {
                    isPermGranted = Companion.isContactsPermissionGranted(activity)
                }
            } else {
                isPermGranted = Companion.isStoragePermissionGranted(activity)
            }
            if (!isPermGranted)
                isPermissionRequested = true
        }
        return isPermissionRequested
    }

    fun markSettingsDialogRequired(requestNum: Int) {
        // apply() writes to disk asynchronously, but the in-memory value is visible to the next
        // needsSettingsRedirect call at once. Nothing in this class clears the flag; once the
        // permission is granted it no longer has any effect.
        sharedPrefsManager.preferences.edit().putBoolean(settingsDialogPrefsKey + requestNum, true).apply()
    }

    fun openAppSettings(fragment: Fragment?, requestNum: Int) {
        // Any failure to launch is swallowed. The answer returns under the original request code,
        // so the caller receives it as the reply to that request.
        try {
            // The package name comes from the constructor's context, so this always opens this
            // app's details page, whichever activity called.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.packageName))
            intent.addCategory("android.intent.category.DEFAULT")
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestNum)
            }
        } catch (e: Exception) {
        }
    }

    // The companion's checks, and the names callers use for them, on the instance.
    fun isStoragePermissionGranted(activity: Activity) = Companion.isStoragePermissionGranted(activity)
    fun isExternalStoragePermissionGranted(activity: Activity) = Companion.isStoragePermissionGranted(activity)
    fun isContactsPermissionGranted(activity: Activity) = Companion.isContactsPermissionGranted(activity)
    fun isReadWriteContactsGranted(activity: Activity) = Companion.isContactsPermissionGranted(activity)
    /**
     * For FragmentActivity arguments Kotlin picks this overload as the more specific one; both
     * overloads end in Settings.System.canWrite.
     */
    fun isWriteSettingsGranted(activity: FragmentActivity) = Companion.isWriteSettingsGranted(activity)
    fun isWriteSettingsGranted(activity: Activity) = Settings.System.canWrite(activity)

    /** needsSettingsRedirect, under the names (and argument orders) callers use. */
    fun shouldGoToSettingsBeFired(requestNum: Int, activity: Activity) = needsSettingsRedirect(activity, requestNum)
    fun isSettingsDialogRequired(activity: Activity, requestNum: Int) = needsSettingsRedirect(activity, requestNum)

    /** From Android 13 on, asks once for the notification permission when it is not granted. */
    fun requestNotificationPermissionIfNeeded(activity: Activity) {
        // Below API 33 this permission is not requested at runtime, so the method does nothing
        // there.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
            // Requested on the activity, not a fragment, so the answer reaches the activity's
            // onRequestPermissionsResult with code 2006.
            activity.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), NOTIFICATIONS_REQUEST_CODE)
        }
    }

    companion object {
        const val NOTIFICATIONS_REQUEST_CODE = 2006

        /**
         * Only WRITE_CONTACTS is checked, although code 2001 also requests READ_CONTACTS.
         */
        fun isContactsPermissionGranted(activity: Activity): Boolean {
            return ContextCompat.checkSelfPermission(
                activity,
                "android.permission.WRITE_CONTACTS"
            ) == 0
        }

        fun isStoragePermissionGranted(activity: Activity): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                // From API 29 storage counts as granted without any check, so the settings
                // redirect for code 2000 never fires there.
                return true
            }
            // Only WRITE_EXTERNAL_STORAGE is checked; READ_EXTERNAL_STORAGE is not.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) != 0
            ) {
                return false
            }
            return true
        }

        fun isWriteSettingsGranted(activity: FragmentActivity): Boolean {
            return if (Settings.System.canWrite(activity)) true else false
        }
    }
}
