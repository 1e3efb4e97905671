/*
 * Drives the favourites list and its playback. After initialize, it exposes the repository's
 * favourites, whether that list is empty, and the music service's progress and player state, and
 * it sends clicks to the UI through eventQueue. playRingtone decides whether to start, stop or
 * restart playback, based on the last ringtone it saw. Removals run FavoriteRemovalTask in
 * viewModelScope, which reads this view model's repository, service, analytics logger, prefs and
 * currentRingtoneId.
 */
package app.ringtones.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.landetor.common.ui.livedata.SingleLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.map
import model.FavoriteState
import app.events.AnalyticsLogger
import logging.Logger
import app.player.PlaybackState
import app.prefs.AppPrefsConstants
import app.analytics.events.OpenRingtoneEvent
import app.analytics.events.PlayStopSoundEvent
import app.analytics.events.RingtoneListRefreshed
import app.ringtones.callbacks.RingtoneItemViewModel
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.exoplayer.MusicService
import kotlinx.coroutines.launch

class RingtonePlayerViewModel : ViewModel(), RingtoneItemViewModel {

    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var musicService: MusicService
    lateinit var appEventsHelper: AnalyticsLogger
    lateinit var utils: AppPrefsConstants
    /**
     * Carries one-shot UI events of mixed types: OpenRingtoneEvent, PlayStopSoundEvent and
     * RingtoneListRefreshed.
     */
    val eventQueue = SingleLiveData<Any>()
    lateinit var data: LiveData<List<RingtoneFullData>>
    lateinit var state: LiveData<FavoriteState>

    /** Must run before any other member is used: the favourites and the list-or-empty state follow the repository. */
    fun initialize(
        repository: RingtonesRepository,
        service: MusicService,
        analyticsLogger: AnalyticsLogger,
        prefsConstants: AppPrefsConstants
    ) {
        ringtonesRepository = repository
        musicService = service
        appEventsHelper = analyticsLogger
        utils = prefsConstants
        data = ringtonesRepository.getFavorites()
        // EMPTY_CHECK yields EmptyFavoriteItem for an empty list and NonEmptyFavoriteItem
        // otherwise, and the cast requires both to be FavoriteState values.
        state = data.map { RingtoneFilter.EMPTY_CHECK(it) as FavoriteState }
    }

    /**
     * These getters read musicService on each access, so they throw until initialize has run.
     */
    val durationProgress: LiveData<String> get() = musicService.durationProgress
    val exoPlayerState: LiveData<PlaybackState> get() = musicService.exoPlayerState
    val exoPlayerStateError: LiveData<Boolean> get() = musicService.exoPlayerStateError

    override fun onPlayClick(ringtone: RingtoneFullData) {
        val event = OpenRingtoneEvent(ringtone)
        eventQueue.value = event
    }

    override fun onRingtoneClicked(ringtone: Ringtone, position: Int) {
        // The id is stored before the event is sent, so FavoriteRemovalTask can stop playback when
        // the clicked ringtone is removed.
        currentRingtoneId = ringtone.id

        val event = PlayStopSoundEvent(ringtone, position)
        eventQueue.value = event
    }

    override fun onDeleteClick(ringtone: RingtoneFullData) {
        // The coroutine is tied to viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch { FavoriteRemovalTask(ringtone, this@RingtonePlayerViewModel).run() }
    }

    lateinit var isPlayingLiveData: LiveData<Boolean>
    lateinit var playingStateLiveData: MutableLiveData<PlaybackState>
    override fun isBuffering() = isMusicBuffering()
    fun isMusicBuffering(): Boolean{
        musicService.isBuffering.also { Logger.debug() }
        // Reads the flag that PlayerEventListener sets to true only while the player is buffering.
        return this.musicService.isBuffering
    }
    lateinit var currentLiveData: LiveData<Ringtone>
    lateinit var currentStateLiveData: MutableLiveData<PlaybackState>
    override fun isPlaying() = isMusicPlaying()
    fun isMusicPlaying(): Boolean {
        musicService.isPlaying().also { Logger.debug() }
        return musicService.isPlaying()
    }
    lateinit var errorEvents: SingleLiveData<Any>

    var searchQuery: String = ""
    var currentRingtoneId: String = ""
    override fun getPlayingRingtoneId() = currentRingtoneId

    /** The playing row's progress text (FragmentCallbackBridge 8). */
    var songProgress: String = ""
    override fun getProgressText(): String = songProgress

    var autoPlay: Boolean = true
    var currentRingtone: Ringtone? = null

    /**
     * With autoPlay, a different URL restarts playback with the new ringtone. The same URL
     * toggles: it stops if buffering or playing, and plays otherwise.
     */
    fun playRingtone(ringtone: Ringtone) {
        if(autoPlay) {
            // A null currentRingtone counts as a different URL, so the first call stops playback
            // and then plays.
            if(currentRingtone?.ringtone_url != ringtone.ringtone_url) {
                musicService.stopPlayback()
                musicService.play(ringtone) //new ringtone is being set
                currentRingtone = ringtone
            } else {
                // Buffering is checked before playing, so a ringtone that is still loading is
                // stopped rather than restarted.
                if(isMusicBuffering()) musicService.stopPlayback()
                else if(isMusicPlaying()) {
                    musicService.stopPlayback()
                } else {
                    musicService.play(ringtone)
                }
                currentRingtone = ringtone
            }
        } else {
            // Without autoPlay nothing plays: the ringtone is only remembered, playback stops and
            // the list is told to refresh.
            currentRingtone = ringtone
            musicService.stopPlayback()
            eventQueue.value = RingtoneListRefreshed
        }
    }
}
