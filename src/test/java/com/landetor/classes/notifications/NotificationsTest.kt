/*
 * Robolectric test that a notification scheduled through NotificationsManager sets one alarm a day
 * after the given time. The alarm's receiver, run by hand with the alarm's intent, then posts the
 * notification with an open intent that carries the category and the ID.
 */
package com.landetor.classes.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import app.theme.ThemePreferences
import com.landetor.classes.notifications.receivers.UserOverAllReceiver
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SharedPrefsManager

/** The notifications: a scheduled one is posted by the alarm's receiver. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aScheduledUnlockNotificationIsPostedByTheAlarmReceiverWithItsCategory() {
        val manager = NotificationsManager(app, null, ThemePreferences(app, SharedPrefsManager(app)))
        manager.createNotificationChannel()
        val now = Calendar.getInstance()
        manager.scheduleNotification(now, 65126, "c7")

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // One day later: 24 × 3600 × 1000 = 86,400,000 ms past the time that was passed in.
        assertEquals(now.timeInMillis + 86400000L, alarm.triggerAtTime)
        // Calling the receiver with the PendingIntent's saved intent does what the alarm firing
        // would do.
        UserOverAllReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(65126)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals("c7", opens.getStringExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID"))
        // The ID travels under a key that is the ID itself written as text.
        assertEquals(65126, opens.getIntExtra("65126", -1))
    }
}
