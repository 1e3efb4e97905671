/*
 * Ringtone-list view event for opening a single ringtone. It wraps the ringtone's full data and
 * compares, hashes and prints by that one value.
 */
package app.analytics.events

import com.landetor.core.database.ringtones.relations.RingtoneFullData

class OpenRingtoneEvent(
    val ringtoneFullData: RingtoneFullData
) : RingtoneListViewEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenRingtoneEvent) return false
        if (ringtoneFullData != other.ringtoneFullData) return false
        return true
    }

    /**
     * The hash is taken from the wrapped data alone, which matches equals checking only that
     * field.
     */
    override fun hashCode(): Int {
        var result = ringtoneFullData.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenSingleRingtone(ringtoneFullData=$ringtoneFullData)"
    }
}
