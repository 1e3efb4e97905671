/*
 * Drives a favorites list of ringtones with preview playback. initDependencies must run first: it
 * takes the repository's favorites LiveData, maps it to a view state, and shares the music
 * service's progress and player-state LiveData. Row callbacks from RingtoneInterfaces only record
 * the id or post events. playStopSounds is the separate step that acts on the player, using
 * currentRingtone to choose between switching track, toggling the same track, or asking for the
 * no-internet dialog.
 */
package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.common.ui.viewstate.FavoritesViewState
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEvents
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.ExoPlayerState
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.utils.Utils
import com.landetor.ringtones.ui.interfaces.RingtoneInterfaces
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent

import kotlinx.coroutines.launch

import timber.log.Timber

class FavoritesViewModel : ViewModel(), RingtoneInterfaces.RingtoneListItem {

    /**
     * Set on a row click and cleared by resetCurrentSongId. currentRingtone instead tracks the
     * ringtone last handed to playStopSounds.
     */
    var currentRingtoneid = ""
    var currentRingtone: Ringtone? = null
    val event = SingleLiveData<RingtoneListViewEvent>()

    override var songProgress: String = ""
    lateinit var data: LiveData<List<RingtoneFullData>>
    lateinit var state: LiveData<FavoritesViewState>
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var musicService: MusicService
    lateinit var durationProgress: MutableLiveData<String>
    lateinit var exoPlayerState: MutableLiveData<ExoPlayerState>
    lateinit var exoPlayerStateError: SingleLiveData<Boolean>
    /**
     * While false, playStopSounds only stops playback, remembers the ringtone and posts
     * FireNoInternetDialog.
     */
    var isOnline = true
    lateinit var appEventsHelper: AppEventsHelper
    lateinit var utils : Utils
    fun initDependencies(
        rR: RingtonesRepository,
        mS: MusicService,
        aEH: AppEventsHelper,
        u: Utils
    ) {
        ringtonesRepository = rR
        musicService = mS
        appEventsHelper = aEH
        utils = u
        data = ringtonesRepository.favorites


        //setup View
        durationProgress = musicService.playerProgress
        // The view state is recomputed each time the favorites list emits.
        state = Transformations.map(data, Favorites_InitDependenciesMapper)

        exoPlayerState = musicService.playerState
        exoPlayerStateError = musicService.playerStateError
    }

    override fun isSoundPlaying(): Boolean {
        Timber.v("isSoundPlaying ${musicService.isPlayerPlayingSound()}")
        return musicService.isPlayerPlayingSound()
    }

    override fun isSoundLoading(): Boolean {
        Timber.v("isSoundLoading ${musicService.isPlayerBuffering()}")
        return musicService.isPlayerBuffering()
    }

    override fun playStopSoundsClicked(ringtone: Ringtone, pos: Int) {
        currentRingtoneid = ringtone.id
        // Uses postValue, so this may be called off the main thread; the value is delivered later
        // on the main thread.
        event.postValue(RingtoneListViewEvent.PlayStopSound(ringtone, pos))
    }

    fun playStopSounds(ringtone: Ringtone) {
        if (!isOnline) {
            // Kept so RetryPlayingLastUrl can replay this ringtone once back online.
            currentRingtone = ringtone
            musicService.stop()
            event.postValue(RingtoneListViewEvent.FireNoInternetDialog)
            return
        }

        // Compared by URL, and a null currentRingtone always differs. Tapping A and then B stops A
        // and plays B.
        if (currentRingtone?.ringtone_url != ringtone.ringtone_url) {
            musicService.stop()
            musicService.play(ringtone)
            currentRingtone = ringtone
            return
        }

        // Same URL as before: buffering or playing stops the track, otherwise it plays. A second
        // tap on a playing track therefore stops it.
        if (isSoundLoading()) musicService.stop()
        else if (isSoundPlaying()) musicService.stop()
        else musicService.play(ringtone)

        currentRingtone = ringtone
    }

    fun stopPlayer() {
        musicService.stop()
    }

    override fun getCurrentSongId() = currentRingtoneid

    override fun resetCurrentSongId() {
        currentRingtoneid = ""
    }

    override fun updateFavoriteStateRingtone(ringtone: RingtoneFullData) {
        viewModelScope.launch {
            // Stores the inverted flag. ringtone.isFavorite still holds the old value, so the
            // event fires only when a ringtone is added to favorites.
            ringtonesRepository.updateFavoriteState(ringtone.copy(isFavorite=!ringtone.isFavorite))
            if(!ringtone.isFavorite) appEventsHelper.createEvent(AppEvents.addToFavorites)
        }
    }

    fun RetryPlayingLastUrl() {
        // Replays through playStopSounds, which checks isOnline again. The URL matches
        // currentRingtone, so an idle player starts and a playing one stops. An empty URL returns
        // early.
        if (currentRingtone?.ringtone_url?.isEmpty()!!) return
        playStopSounds(currentRingtone!!)
    }

    override fun RingtoneClickToSinglePage(ringtone: RingtoneFullData) {
        event.postValue(RingtoneListViewEvent.OpenSingleRingtone(ringtone= ringtone))
    }


}
