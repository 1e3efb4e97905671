/*
 * Flips a ringtone's favorite status, deciding from the repository's stored state rather than from
 * the passed object. Either branch calls favoriteState.i with the new value, writes it through
 * updateFavorite and logs an add or remove event. Removal also increments the session count and
 * may log remove_from_fav_5x, while adding finishes with favoriteAdded.i(true).
 */
package app.ringtones.ui

import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.events.AppEventsHelper

suspend fun toggleFavorite(viewModel: SingleRingtoneViewModel, ringtoneFullData: RingtoneFullData) {
    val isFavorite = viewModel.ringtonesRepository.isFavorite(ringtoneFullData.ringtone.id)

    if (isFavorite) {
        viewModel.favoriteState.i(false)
        viewModel.ringtonesRepository.updateFavorite(false, ringtoneFullData.ringtone.id)
        viewModel.appEventsHelper.logEvent2(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "rt_remove_fav")
        viewModel.utils.incrementSessionCount()
        // A missing key reads as 0, so no 5x event is logged until a count of at least 5 is
        // stored.
        val count = viewModel.utils.prefsManager.sharedPreferences.getInt(viewModel.utils.favRemoveRingtoneKey, 0)
        // Reported once favorites have been removed five times or more
        if (count >= 5) {
            viewModel.appEventsHelper.logEvent2(listOf(AppEventsHelper.AnalyticsType.Firebase),
                true, "remove_from_fav_5x")
        }
    } else {
        viewModel.favoriteState.i(true)
        viewModel.ringtonesRepository.updateFavorite(true, ringtoneFullData.ringtone.id)
        viewModel.appEventsHelper.logEvent2(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "rt_add_fav")
        viewModel.favoriteAdded.i(true)
    }
}
