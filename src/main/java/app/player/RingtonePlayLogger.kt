/*
 * Records a ringtone play in analytics. It asks the repository whether this ringtone was played
 * before and, if so, logs ringtone_played_next_time. Otherwise it stores a PlayedRingtone row and
 * logs ringtone_played_first_time. Both events carry the sanitized, truncated English category
 * name and ringtone name.
 */
package app.player

import app.events.EventParameter
import app.prefs.AppPrefsConstants
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import utils.StringUtils

internal class RingtonePlayLogger(private val service: MusicService, private val ringtone: Ringtone) {

    suspend fun run() {
        val wasPlayed = service.ringtonesRepository.wasRingtonePlayed(ringtone.id)
        val categoryName = service.ringtonesRepository.getCategoryNameInEnglish(ringtone.categoryID)
        val ringtoneName = ringtone.name
        val sessionNumber = AppPrefsConstants.sessionFlag;
        // A null category name becomes an empty string before sanitizing, so the cat_name
        // parameter is still sent.
        val cleanCategory = StringUtils.sanitize(categoryName ?: "");
        // Values are cut to their first 40 characters, so a 55-character name keeps characters 0
        // to 39.
        val safeCategory = if (cleanCategory.length > 40) cleanCategory.substring(0, 40) else cleanCategory
        val cleanRingtone = StringUtils.sanitize(ringtoneName);
        val safeRingtone = if (cleanRingtone.length > 40) cleanRingtone.substring(0, 40) else cleanRingtone
        if (wasPlayed)
        {
            service.appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false,
                "ringtone_played_next_time", EventParameter("cat_name", safeCategory), EventParameter("rngt_name", safeRingtone))
        }
        else {
            // The row is inserted before the event is logged, so a later run reports next_time.
            service.ringtonesRepository.insertPlayedRingtone(PlayedRingtone(ringtone.id))
            service.appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase),
                false, "ringtone_played_first_time",
                EventParameter("cat_name", safeCategory),
                EventParameter("rngt_name", safeRingtone)
            )

        }
    }
}
