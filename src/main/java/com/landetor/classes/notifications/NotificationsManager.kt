package com.landetor.classes.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.theme.ThemePreferences
import app.ui.NotificationScheduleLambda
import kotlinx.coroutines.launch
import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.notifications.receivers.UserOverAllReceiver
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.utils.LastActiveModule
import java.util.Calendar

/**
 * The app's notifications: their channel, the "music paused" notification MainActivity fires when
 * a non-premium user leaves the foreground player (656129), and the scheduled re-engage (65127)
 * and unlock-for-free (65126) notifications, which UserOverAllReceiver posts when their alarm
 * fires. Each opens MainActivity with the extra its launch handler reads.
 */
class NotificationsManager(
    val context: Context,
    val ringtonesRepository: RingtonesRepository?,
    val userSettings: ThemePreferences
) {

    val preferences: SharedPreferences get() = userSettings.sharedPrefsManager.preferences

    init {
        // At each start of its activity, the unlock-for-free notification is set a day ahead for
        // the first category a rewarded video unlocks.
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            NotificationScheduleLambda(this@NotificationsManager, Calendar.getInstance()).schedule()
        }
    }

    fun createNotificationChannel() {
        // Notification channels exist only from API 26; earlier versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.notifications_channel_name), NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel with an existing id does not duplicate it; only its name is
            // updated.
            manager(context).createNotificationChannel(channel)
        }
    }

    /**
     * Tells the user that [title] stopped at [currentSongPositionMillis] of
     * [totalSongDurationMillis] and that premium keeps it playing in the background.
     */
    fun fireMusicServiceNotification(
        module: LastActiveModule,
        title: String?,
        songId: String? = null,
        currentSongPositionMillis: Long? = null,
        totalSongDurationMillis: Long? = null
    ) {
        val intent = mainActivityIntent(context)
            .putExtra("GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID", MUSIC_SERVICE_NOTIFICATION_ID)
            .putExtra("SONG_ID", songId)
        // The notification id is also the PendingIntent request code, so each kind of notification
        // keeps its own pending intent.
        val builder = builder(context, MUSIC_SERVICE_NOTIFICATION_ID, intent)
            .setContentTitle(title ?: context.getString(R.string.notification_music_paused_title))
            .setContentText(context.getString(R.string.notification_music_paused_text))
        // Progress is shown only with a positive duration and a known position.
        if (totalSongDurationMillis != null && totalSongDurationMillis > 0 && currentSongPositionMillis != null) {
            // toInt truncates values above Int.MAX_VALUE ms (about 24.8 days).
            builder.setProgress(totalSongDurationMillis.toInt(), currentSongPositionMillis.toInt(), false)
        }
        manager(context).notify(MUSIC_SERVICE_NOTIFICATION_ID, builder.build())
    }

    /**
     * Sets an alarm, one day after [calendar], that posts notification [notificationId] (with
     * [categoryId], the category an unlock-for-free notification offers).
     */
    fun scheduleNotification(calendar: Calendar, notificationId: Int, categoryId: String?) {
        val intent = Intent(context, UserOverAllReceiver::class.java)
            .putExtra(NOTIFICATION_ID_EXTRA, notificationId)
            .putExtra(CATEGORY_ID_EXTRA, categoryId)
        // notificationId is the request code, so a later schedule for the same id replaces this
        // one's extras (FLAG_UPDATE_CURRENT). AlarmManager.set then replaces the alarm tied to the
        // equal PendingIntent.
        val broadcast = PendingIntent.getBroadcast(
            context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Cloned so the caller's calendar is not moved.
        val time = calendar.clone() as Calendar
        // DAY_OF_YEAR rolls over into the next year: 31 December gives 1 January.
        time.add(Calendar.DAY_OF_YEAR, 1)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // set() is inexact from API 19 on, so the system may deliver the alarm later to batch
        // alarms. RTC_WAKEUP wakes the device when it fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time.timeInMillis, broadcast)
    }

    companion object {
        const val CHANNEL_ID = "app_notifications"
        const val MUSIC_SERVICE_NOTIFICATION_ID = 656129
        const val REENGAGE_NOTIFICATION_ID = 65127
        const val UNLOCK_FOR_FREE_NOTIFICATION_ID = 65126
        const val NOTIFICATION_ID_EXTRA = "NOTIFICATION_ID"
        const val CATEGORY_ID_EXTRA = "NOTIF_BUNDLE_PREMIUM_CAT_ID"

        private fun manager(context: Context) =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        private fun mainActivityIntent(context: Context) =
            Intent().setClassName(context, "com.landetor.classes.MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        private fun builder(context: Context, id: Int, intent: Intent) =
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setAutoCancel(true)
                .setContentIntent(
                    PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                )

        /**
         * Posts scheduled notification [id] unless the user turned notifications off in the
         * settings meanwhile. The launch intent carries the id under the key MainActivity's handler
         * reads for it ("65126" unlock for free, "65123" re-engage), and the offered category.
         */
        fun showScheduledNotification(context: Context, id: Int, categoryId: String?) {
            val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            // A missing preference counts as on.
            if (!prefs.getBoolean("NOTIFS_ON_KEY", true)) return
            val unlock = id == UNLOCK_FOR_FREE_NOTIFICATION_ID
            // The unlock notification is sent under the key "65126"; every other id is sent under
            // "65123".
            val intent = mainActivityIntent(context).putExtra(if (unlock) id.toString() else "65123", id).putExtra(CATEGORY_ID_EXTRA, categoryId)
            val notification = builder(context, id, intent)
                .setContentTitle(context.getString(if (unlock) R.string.notification_unlock_title else R.string.notification_reengage_title))
                .setContentText(context.getString(if (unlock) R.string.notification_unlock_text else R.string.notification_reengage_text))
                .build()
            manager(context).notify(id, notification)
        }
    }
}
