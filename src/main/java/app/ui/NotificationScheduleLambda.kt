/*
 * Schedules a notification for the given calendar time, carrying the id of the first category
 * unlockable by video. Nothing is scheduled when the repository is null or the id is null or
 * empty.
 */
package app.ui

import com.landetor.classes.notifications.NotificationsManager
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import java.util.Calendar

class NotificationScheduleLambda(val manager: NotificationsManager, val calendar: Calendar) {
    suspend fun schedule() {
        val repo: RingtonesRepository? = manager.ringtonesRepository
        if (repo == null) return
        val firstCatId = repo.getFirstCatIDForUnlockingOnVideo()
        if (!firstCatId.isNullOrEmpty()) {
            manager.scheduleNotification(calendar, 65126, firstCatId)
        }
    }
}
