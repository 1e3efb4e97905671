/*
 * Toggles a ringtone's favourite flag. Without a favourites record it marks the ringtone as
 * favourite. Otherwise it stops playback if this is the current ringtone, unmarks it, logs
 * rt_remove_fav and bumps a session counter.
 */
package app.ringtones.ui

import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.events.AppEventsHelper

internal class FavoriteRemovalTask(private val data: RingtoneFullData, private val viewModel: RingtonePlayerViewModel) {

    suspend fun run() {
        if(data.ringtoneFavorites == null) {
            viewModel.ringtonesRepository.updateFavorite(true, data.ringtone.id)
        } else {
            if (viewModel.currentRingtoneId == data.ringtone.id) viewModel.musicService.stopPlayback()
            viewModel.ringtonesRepository.updateFavorite(false, data.ringtone.id)
            viewModel.appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "rt_remove_fav")
            viewModel.utils.incrementSessionCount();
            val sessionCount = viewModel.utils.prefsManager.sharedPreferences.getInt(viewModel.utils.favRemoveRingtoneKey, 0);
            // Each removal that reads 5 or more under favRemoveRingtoneKey (0 when unset) also
            // logs remove_from_fav_5x.
            if (sessionCount >= 5) viewModel.appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), true, "remove_from_fav_5x");

        }
    }
}
