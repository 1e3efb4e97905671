/*
 * Backs a ringtone list screen with preview playback and favorite toggling. initialize must run
 * first, because most members read the repository, music service, analytics logger and prefs
 * through lateinit fields. Row clicks push OpenRingtoneEvent or PlayStopSoundEvent into
 * actionQueue for an observer to handle. togglePlayback compares the requested ringtone with
 * currentRingtone to stop, switch or resume the preview. Favorite changes run in viewModelScope
 * against the repository and log analytics events.
 */
package app.ringtones.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import com.landetor.common.ui.livedata.SingleLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.OpenRingtoneEvent
import app.analytics.events.PlayStopSoundEvent
import app.analytics.events.RingtoneListRefreshed
import app.events.AnalyticsLogger
import billing.InAppHelper
import logging.Logger
import app.prefs.AppPrefsConstants
import app.player.PlaybackState
import app.ringtones.callbacks.RingtoneItemViewModel
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import kotlinx.coroutines.launch

class RingtonePlayerViewModel2 : ViewModel(), RingtoneItemViewModel {
    lateinit var ringtonesRepository : RingtonesRepository
    lateinit var musicService: MusicService
    lateinit var preferenceStore: InAppHelper
    lateinit var appEventsHelper: AnalyticsLogger
    lateinit var utils: AppPrefsConstants
    /**
     * initialize does not assign these three, so each must be set before it is read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var playbackStateLiveData: MutableLiveData<Boolean>
    lateinit var eventQueueLiveData: SingleLiveData<Any>
    lateinit var favoriteStateLiveData: MutableLiveData<Boolean>
    lateinit var isUserPremium: LiveData<Boolean>

    val actionQueue = SingleLiveData<Any>()

    init {
        Logger.tag(RingtonePlayerViewModel2::class.java.name)
    }

    fun initialize(
        repository: RingtonesRepository,
        service: MusicService,
        inAppHelper: InAppHelper,
        analyticsLogger: AnalyticsLogger,
        prefsConstants: AppPrefsConstants
    ) {
        ringtonesRepository = repository
        musicService = service
        preferenceStore = inAppHelper
        appEventsHelper = analyticsLogger
        utils = prefsConstants
        isUserPremium = inAppHelper.isUserPremium
    }

    /** "elapsed / total" of the playing preview, kept for the playing row. */
    var songProgress: String = ""

    /**
     * Each read goes straight to the music service, so these return its current LiveData and throw
     * if read before initialize.
     */
    val durationProgress: LiveData<String> get() = musicService.durationProgress
    val exoPlayerState: LiveData<PlaybackState> get() = musicService.exoPlayerState
    val exoPlayerStateError: LiveData<Boolean> get() = musicService.exoPlayerStateError

    fun getCategoryNameInEnglish(categoryId: String): LiveData<String?> =
        ringtonesRepository.getCategoryNameInEnglishLiveData(categoryId)

    fun getRingtonesForCategory(categoryId: String): LiveData<List<RingtoneFullData>> =
        ringtonesRepository.getAllRingtonesById(categoryId)

    override fun getProgressText(): String = songProgress

    val currentRingtoneId: String = ""
    /**
     * Set by onRingtoneClicked and returned as the playing id for list rows; currentRingtoneId
     * above stays empty.
     */
    var selectedRingtoneId: String = ""
    override fun getPlayingRingtoneId() = selectedRingtoneId

    /**
     * When false, togglePlayback stops any preview and only asks the list to refresh.
     */
    var isPlaybackEnabled = true

    override fun onPlayClick(ringtone: RingtoneFullData) {

        val event = OpenRingtoneEvent(ringtone)
        actionQueue.setValue(event)
    }
    /**
     * Toggles the favorite rather than deleting. A non-null ringtoneFavorites on the passed object
     * counts as a favorite and is removed; otherwise the ringtone is added. The object is not
     * re-read from the repository.
     */
    override fun onDeleteClick(ringtone: RingtoneFullData) {
        viewModelScope.launch {
            if (ringtone.ringtoneFavorites != null) {
                ringtonesRepository.updateFavorite(false, ringtone.ringtone.id)
                appEventsHelper.logEvent2(
                    listOf(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "rt_remove_fav"
                )

                utils.incrementSessionCount()
                // A missing key reads as 0. With a stored count of 4 nothing extra is logged,
                // while at 5, 6 or more the event is logged on every removal.
                val count  = utils.prefsManager.sharedPreferences.getInt(utils.favRemoveRingtoneKey, 0)
                // Reported once favorites have been removed five times or more
                if(count >= 5)
                    appEventsHelper.logEvent2(listOf(AppEventsHelper.AnalyticsType.Firebase),
                        true,"remove_from_fav_5x")
            } else {
                ringtonesRepository.updateFavorite(true, ringtone.ringtone.id)
                appEventsHelper.logEvent2(
                    listOf(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "rt_add_fav"
                )
            }

        }
    }

    /**
     * Last ringtone handed to togglePlayback, compared by ringtone_url to tell a new selection
     * from a repeat tap.
     */
    var currentRingtone : Ringtone? = null

    override fun onRingtoneClicked(ringtone: Ringtone, position: Int) {

        // Recorded before the event is posted, so getPlayingRingtoneId already returns the new id
        // when observers receive the event.
        selectedRingtoneId = ringtone.id
        val event = PlayStopSoundEvent(ringtone,position)
        actionQueue.setValue(event)
    }

    override fun isBuffering(): Boolean {
        Logger.logValue(musicService.isBuffering)
        return musicService.isBuffering
    }

    override fun isPlaying() = isMusicPlaying()

    fun isMusicPlaying(): Boolean {
        return musicService.isPlaying()
    }

    fun togglePlayback(ringtone: Ringtone) {

        // Playback disabled: stop and only refresh the list
        if (!isPlaybackEnabled) {
            // Remembered even here, so a later tap on the same URL with playback enabled takes the
            // same-ringtone branch and plays if idle.
            currentRingtone = ringtone
            musicService.stopPlayback()
            actionQueue.setValue(RingtoneListRefreshed)
            return
        }

        // A different URL, such as on the first call when currentRingtone is null, stops the old
        // preview before starting this one.
        if (currentRingtone?.ringtone_url != ringtone.ringtone_url) {
            musicService.stopPlayback()
            musicService.play(ringtone)

            currentRingtone = ringtone
            return
        }

        // For the same ringtone, a buffering or playing state stops playback; otherwise playback
        // starts.
        if (isBuffering()) {
            musicService.stopPlayback()
        } else if (isMusicPlaying()) {
            musicService.stopPlayback()
        } else {
            musicService.play(ringtone)
        }

        currentRingtone = ringtone
    }
}
