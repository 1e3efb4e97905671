/*
 * Plays ringtones by URL through one ExoPlayer and publishes its state, error flag and position
 * text as LiveData. At construction it registers with the process lifecycle and hands itself to a
 * PlayerEventListener on the player. play swaps in the ringtone's URL and starts playback, then
 * logs the play in a background coroutine. stopPlayback and the process ON_PAUSE handler both
 * pause, record the position and cancel the progress timer. ON_DESTROY releases the player, after
 * which it cannot be used.
 */
package com.landetor.core.exoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.landetor.common.ui.livedata.SingleLiveData

import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.repository.RingtonesRepository

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer

import app.events.AnalyticsLogger
import app.player.PlaybackProgressTimer
import app.player.PlaybackState
import app.player.PlayerEventListener
import app.player.RingtonePlayLogger
import app.prefs.AppPrefsConstants

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logging.Logger

class MusicService(
    val exoPlayer: ExoPlayer,
    val utils: AppPrefsConstants,
    val ringtonesRepository: RingtonesRepository,
    val appEventsHelper: AnalyticsLogger
) : LifecycleObserver {

    /**
     * Filled from utils.formatDuration with the player position in milliseconds.
     */
    val positionLiveData = MutableLiveData<String>()
    val playingLiveData = SingleLiveData<Boolean>()
    var countDownTimer: PlaybackProgressTimer? = null
    private var initialized = false
    var isTicking = false
    val statusLiveData = MediatorLiveData<PlaybackState>()

    // The player's state, its error flag and its "elapsed / total" text, under the names the
    // ringtone screens read them by.
    val exoPlayerState: LiveData<PlaybackState> get() = statusLiveData
    val exoPlayerStateError: LiveData<Boolean> get() = playingLiveData
    val durationProgress: LiveData<String> get() = positionLiveData
    /**
     * These return the same objects as above with their mutable types, so holders can also write
     * to them.
     */
    val playerState get() = statusLiveData
    val playerStateError get() = playingLiveData
    val playerProgress get() = positionLiveData

    init {
        Logger.logTag(MusicService::class.java.name)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        if (!initialized) {
            initialized = true
            // Observers see PREPARING before the player reports any event.
            statusLiveData.value = PlaybackState.PREPARING
            exoPlayer.addListener(PlayerEventListener(this, 0))

        }
    }

    var isBuffering: Boolean = false

    fun isPlaying() = exoPlayer.isPlaying
    fun isPlayerPlayingSound() = isPlaying()
    fun stop() = stopPlayback()

    fun play(ringtone: Ringtone) {
       // The pause stops the current sound, then the new item is prepared; play() only sets
       // play-when-ready, so sound starts once preparation finishes.
       exoPlayer.pause()
       exoPlayer.setMediaItem(MediaItem.fromUri(ringtone.ringtone_url))
       exoPlayer.prepare()
       exoPlayer.play()

        // RingtonePlayLogger runs in GlobalScope, so it outlives this call and onPause does not
        // cancel it.
        GlobalScope.launch {
            RingtonePlayLogger(this@MusicService, ringtone).run()
        }
    }



    /**
     * Pausing rather than stopping keeps the media and its position, so the position text matches
     * where playback halted.
     */
    fun stopPlayback() {
        exoPlayer.pause()
        positionLiveData.value = utils.formatDuration(exoPlayer.currentPosition)
        isTicking = false
        countDownTimer?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        exoPlayer.release()
    }

    /**
     * Repeats stopPlayback's steps when the whole app goes to the background; any exception they
     * throw is dropped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        try{
       exoPlayer.pause()
        positionLiveData.value = utils.formatDuration(exoPlayer.currentPosition)
        isTicking = false
        countDownTimer?.cancel()
    }catch (e:Exception){}
    }

}
