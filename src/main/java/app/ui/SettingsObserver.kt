/*
 * One Observer class serves three targets, chosen by selector. With 0, a true value schedules a
 * notification for the current time. With 1, the value is pushed into a promo view as the premium
 * flag. Any other selector shows the matching theme label in the settings screen. The target and
 * the value are cast per branch, so a mismatched target, or a null value on branches 0 and 1,
 * throws in onChanged.
 */
package app.ui

import androidx.lifecycle.Observer
import app.databinding2.SettingsBindingBase
import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.notifications.NotificationsManager
import com.landetor.classes.ui.customview.PromoNotificationView
import com.landetor.classes.ui.fragment.SettingsFragment
import com.landetor.core.usersettings.UserSettings.SystemThemeType
import java.util.Calendar
import app.di.SwitchMaps

class SettingsObserver(val target: Any, val selector: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (selector) {
            0 -> {
                val notificationsManager = target as NotificationsManager
                val on = t as Boolean
                // A false value does nothing here and cancels nothing already scheduled.
                if (on) {
                    notificationsManager.scheduleNotification(Calendar.getInstance(), 65127, null)
                }
            }
            1 -> {
                val promoNotificationView = target as PromoNotificationView
                val isPremium = t as Boolean
                // The flag is set before updateVisibility so the redraw reads the new premium state.
                promoNotificationView.userIsPremium = isPremium
                promoNotificationView.updateVisibility()
            }
            else -> {
                val settingsFragment = target as SettingsFragment
                // The nullable cast lets null through, and it maps to -1 below.
                val value = t as SystemThemeType?
                // index of the theme type in the compiled enum switch table
                when (if (value == null) -1 else SwitchMaps.`$SwitchMap$com$bra$core$usersettings$UserSettings$SystemThemeType`[
                    value.ordinal
                ]) {
                    // Both the value 1 and the fallback branch show the default theme text, so a
                    // null value or an unmapped ordinal also reads as default.
                    1 -> {
                        (settingsFragment.binding as SettingsBindingBase).themeChoice.setText(
                            settingsFragment.resources.getString(R.string.dialog_theme_default)
                        )
                    }
                    2 -> {
                        (settingsFragment.binding as SettingsBindingBase).themeChoice.setText(
                            settingsFragment.resources.getString(R.string.dialog_theme_dark)
                        )
                    }
                    3 -> {
                        (settingsFragment.binding as SettingsBindingBase).themeChoice.setText(
                            settingsFragment.resources.getString(R.string.dialog_theme_light)
                        )
                    }
                    else -> {
                        (settingsFragment.binding as SettingsBindingBase).themeChoice.setText(
                            settingsFragment.resources.getString(R.string.dialog_theme_default)
                        )
                    }
                }
            }
        }
    }
}
