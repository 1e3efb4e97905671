/*
 * Ringtone-list view event for toggling playback of a ringtone at a list position. Two events are
 * equal only when both the ringtone and the position match.
 */
package app.analytics.events

import com.landetor.core.database.ringtones.entity.Ringtone

class PlayStopSoundEvent(
    val ringtone: Ringtone, val position: Int
) :
    RingtoneListViewEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayStopSoundEvent) return false
        if (ringtone != other.ringtone) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ringtone.hashCode()
        // Mixes in position with the usual multiplier of 31. For example, a ringtone hash of 10
        // and position 2 give 31*10+2 = 312.
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "PlayStopSound(ringtone=$ringtone, position=$position)"
    }
}
