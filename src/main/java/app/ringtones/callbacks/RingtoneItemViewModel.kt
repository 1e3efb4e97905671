package app.ringtones.callbacks

import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.RingtoneFullData

/**
 * State and callbacks a ringtone list item binds to: the row plays or stops its preview, the arrow
 * opens the single ringtone, the heart toggles the favorite. Each list's view model implements the
 * members under the names it uses; the others fall through to them.
 */
interface RingtoneItemViewModel {
    /** Id of the ringtone whose preview was last started from this list. */
    val currentRingtoneId: String

    val selectedRingtoneId: String
        get() = currentRingtoneId

    var searchQuery: String
        get() = ""
        set(value) {}

    /** Opens the single ringtone screen. */
    fun onRingtoneClicked(ringtone: RingtoneFullData) = openRingtone(ringtone)

    fun openRingtone(ringtone: RingtoneFullData) {}

    /** A tap on the row: plays or stops its preview. */
    fun onRingtoneClicked(ringtone: Ringtone, position: Int) = playRingtone(ringtone, position)

    fun playRingtone(ringtone: Ringtone, position: Int) = playStopSound(ringtone, position)

    fun playStopSound(ringtone: Ringtone, position: Int) {}

    fun toggleFavorite(ringtone: RingtoneFullData) = removeFavorite(ringtone)

    fun removeFavorite(ringtone: RingtoneFullData) {}

    /** The row's arrow. */
    fun onPlayClick(ringtone: RingtoneFullData?) {
        if (ringtone != null) onRingtoneClicked(ringtone)
    }

    /** The row's heart. */
    fun onDeleteClick(ringtone: RingtoneFullData?) {
        if (ringtone != null) toggleFavorite(ringtone)
    }

    fun getPlayingRingtoneId(): String = selectedRingtoneId

    fun isServiceRunning(): Boolean = false

    fun isMusicPlaying(): Boolean = false

    fun isPlaying(): Boolean = isServiceRunning()

    fun isPreparing(): Boolean = isMusicPlaying()

    fun isLoading(): Boolean = isPreparing()

    /** "elapsed / total" of the playing preview. */
    fun getProgressText(): String = ""
}
