package eventbus

import androidx.lifecycle.MutableLiveData

/** The screen the user opened last, for whoever follows screen changes. */
object ScreenEventBus {
    /**
     * LiveData keeps the last value, so a new observer gets the screen opened before it
     * subscribed.
     */
    val screenEvent = MutableLiveData<Any>()
}

/** The single ringtone screen was opened. */
object SingleRingtoneScreenOpened
