package com.landetor.core.exoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.repository.RingtonesRepository

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

import app.events.AnalyticsLogger
import app.player.PlaybackProgressTimer
import app.player.PlayerEventListener
import player.PlayerStatus
import app.prefs.AppPrefsConstants

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logging.Logger

class MusicService(
    private val exoPlayer: SimpleExoPlayer,
    private val utils: AppPrefsConstants,
    private val ringtonesRepository: RingtonesRepository,
    private val appEventsHelper: AnalyticsLogger
) : LifecycleObserver {

    private val positionLiveData = MutableLiveData<String>()
    private val playingLiveData = MediatorLiveData<Int>()
    private var countDownTimer: PlaybackProgressTimer? = null
    private var initialized = false
    private var isTicking = false
    private val statusLiveData = MediatorLiveData<PlayerStatus>()

    init {
        Logger.logTag(MusicService::class.java.name)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        if (!initialized) {
            initialized = true
            statusLiveData.value = PlayerStatus.PREPARING
            exoPlayer.addListener(PlayerEventListener(this))

        }
    }

    var isRunning: Boolean = false

    val isPlaying get() = exoPlayer.isPlaying

    fun play(ringtone: Ringtone) {
       exoPlayer.pause()
       exoPlayer.setMediaItem(MediaItem.fromUri(ringtone.ringtone_url))
       exoPlayer.prepare()
       exoPlayer.play()

        GlobalScope.launch {
            appEventsHelper.logRingtonePlay(ringtone)
        }
    }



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
