/*
 * Gives the permissions sheet's views the names its callers use. Three of the icons are looked up
 * by id on every read, so each access searches the view tree again. The other names forward to
 * existing binding fields.
 */
package app.databinding3

import android.view.View
import android.widget.TextView
import com.bestringtonesapps.coolringtones.ringtones.R

// The permissions sheet's views under the names FragmentCallbackBridge 18-22 read them by.

val PermissionsBindingBase.storageAllowedIcon: View get() = root.findViewById(R.id.ex_storage_permission_allowed_rl)
val PermissionsBindingBase.contactsAllowedIcon: View get() = root.findViewById(R.id.contact_permission_allowed_rl)
val PermissionsBindingBase.settingsAllowedIcon: View get() = root.findViewById(R.id.settings_permission_allowed_rl)
/**
 * The "don't show again" names map onto the tap-to-allow texts.
 */
val PermissionsBindingBase.storageDontShowAgainText: TextView get() = storageTapAllowText
val PermissionsBindingBase.contactsDontShowAgainText: TextView get() = contactsTapAllowText
/**
 * This one has no declared type, so it takes the type of systemSettingsAllowButton.
 */
val PermissionsBindingBase.settingsAllowButton get() = systemSettingsAllowButton
val PermissionsBindingBase.settingsDescription: TextView get() = systemSettingsDescription
