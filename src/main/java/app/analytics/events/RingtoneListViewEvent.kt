package app.analytics.events

/**
 * What a ringtone list asks its fragment to do: open a ringtone, play or stop a preview, or redraw.
 */
abstract class RingtoneListViewEvent

/** The list must be redrawn (playback was stopped without starting another preview). */
object RingtoneListRefreshed : RingtoneListViewEvent()
