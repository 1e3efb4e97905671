/*
 * Applies a MainActivity's observed state changes to its views, its touch handling and its
 * notification setup, picking the handler from the kind fixed at construction. Kinds 0 and 1 are
 * handled inline in invoke, while kind 2 and every other kind go through onUserFlagChanged, which
 * switches on kind a second time. Shared preferences are used to count the tutorial popup and to
 * make sure the LTV notification alarm is set up at most once.
 */
package app.di

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as FirebaseRemoteConfigHolder
import com.landetor.classes.MainActivity
import com.landetor.classes.notifications.receivers.UserOverAllReceiver
import app.navigation.HiddenNavigationState
import app.navigation.IdleNavigationState
import app.navigation.InteractionBlockedState
import app.navigation.InteractionDisabledState
import app.navigation.NavigationState
import app.navigation.UserInteractionEnabledState
import app.navigation.VisibleNavigationState
import java.util.Calendar

/**
 * Callback bound to a [MainActivity]. [kind] selects the handler that [invoke] runs:
 * 0 for navigation state changes, 1 for user interaction state changes,
 * 2 for user language changes and any other value for a finished remote config fetch.
 */
class MainActivityCallback(private val receiver: MainActivity, val kind: Int) :
    Function1<Any?, Unit> {
    /**
     * The argument is cast to the type the kind expects, so passing a value of another type throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as NavigationState
                val isVisible = state is VisibleNavigationState
                // Only a visible navigation state shows both the header and the settings button.
                if (isVisible) {
                    receiver.binding.headerInclude.rootLayout.setVisibility(View.VISIBLE)
                    receiver.binding.settingsButton.setVisibility(View.VISIBLE)
                    val sharedPreferences = receiver.getSharedPreferences(receiver.packageName, Context.MODE_PRIVATE)
                    val key = receiver.tutorialPopupCountKey
                    // The count in the package-named preferences only moves from 0 to 1 here; once
                    // it is nonzero this handler leaves it alone.
                    val count = sharedPreferences.getInt(key, 0)
                    if (count == 0) {
                        sharedPreferences.edit().putInt(key, count + 1).apply()
                    }
                } else if (state is HiddenNavigationState) {
                    receiver.binding.settingsButton.setVisibility(View.INVISIBLE)
                    receiver.binding.headerInclude.rootLayout.setVisibility(View.INVISIBLE)
                } else if (state is IdleNavigationState) {
                    receiver.binding.settingsButton.setVisibility(View.INVISIBLE)
                    receiver.binding.headerInclude.rootLayout.setVisibility(View.INVISIBLE)
                } else {
                    // Any navigation state other than visible, hidden or idle hides the header but
                    // keeps the settings button visible.
                    receiver.binding.headerInclude.rootLayout.setVisibility(View.INVISIBLE)
                    receiver.binding.settingsButton.setVisibility(View.VISIBLE)
                }
                return
            }
            1 -> {
                val state = p1 as UserInteractionEnabledState
                val enabled: Boolean
                // Touch is turned off only for InteractionBlockedState; every other interaction
                // state, InteractionDisabledState included, sets touchEnabled to true.
                if (state is InteractionDisabledState) {
                    enabled = true
                } else if (state is InteractionBlockedState) {
                    enabled = false
                } else {
                    enabled = true
                }
                receiver.touchEnabled = enabled
                return
            }
            2 -> {
                // Kind 2 and every other kind both pass the Boolean on, and onUserFlagChanged then
                // branches on kind again.
                onUserFlagChanged(p1 as Boolean)
                return
            }
            else -> {
                onUserFlagChanged(p1 as Boolean)
                return
            }
        }
    }

    /**
     * Kind 2: recreates the activity when the language changed, then goes back.
     * Other kinds: once the remote config is fetched, schedules the one-time LTV notification alarm.
     */
    fun onUserFlagChanged(flag: Boolean) {
        when (kind) {
            2 -> {
                if (flag) {
                    receiver.recreate()
                }
                // onBackPressed runs whether or not the activity was recreated, so false still
                // goes back.
                receiver.onBackPressed()
                return
            }
            else -> {
                if (flag) {
                    val manager = receiver.notificationsManager
                    // With no notifications manager nothing is scheduled and the preference flag
                    // stays unset, so a later call can still schedule the alarm.
                    if (manager != null) {
                        val configHelper = receiver.remoteConfigHelper
                        val delayMinutes: Int
                        val cached = configHelper.cachedCount
                        // The delay is read from remote config at most once per helper and cached;
                        // later calls reuse the cached minutes.
                        if (cached != null) {
                            delayMinutes = cached
                        } else {
                            val remoteConfig = FirebaseRemoteConfigHolder.getInstance()
                            val remoteKeys = configHelper.remoteKeys
                            // getLong returns 0 when the key has no value, which schedules the
                            // alarm for the current time; the Long is truncated to Int.
                            val fetched = remoteConfig.getLong(remoteKeys.ltvNotificationDelay.key).toInt()
                            configHelper.cachedCount = fetched
                            delayMinutes = fetched
                        }
                        val prefs: SharedPreferences = manager.preferences
                        val alreadyScheduled = prefs.getBoolean("FIREBASE_LTV_EVENT_NOTIFICATION_PREFS_KEY", false)
                        if (!alreadyScheduled) {
                            // The flag is saved before the alarm is set, so even if scheduling
                            // fails, this code never tries again for the same preferences.
                            prefs.edit().putBoolean("FIREBASE_LTV_EVENT_NOTIFICATION_PREFS_KEY", true).apply()
                            val context: Context = manager.context
                            val intent = Intent(context, UserOverAllReceiver::class.java)
                            // Repeated calls reuse and update the same PendingIntent for request
                            // code 656128.
                            val broadcast = PendingIntent.getBroadcast(context, 656128, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                            val instance = Calendar.getInstance()
                            // For example a delay of 30 fires the alarm 30 minutes from now.
                            instance.add(Calendar.MINUTE, delayMinutes)
                            val timeInMillis = instance.timeInMillis
                            // The string "alarm" is the service name that Context.ALARM_SERVICE
                            // also holds.
                            val alarmManager = context.getSystemService("alarm") as AlarmManager
                            // An inexact wall-clock alarm that wakes the device.
                            alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
                        }
                    }
                }
                return
            }
        }
    }
}
