/*
 * Ties one ExoPlayer used for video to the app's process lifecycle. At construction it registers
 * as an observer and adds a PlayerEventListener with mode 1, where MusicService uses 0. The player
 * is released on ON_DESTROY, and videoLiveData holds a PlaybackState for observers.
 */
package com.landetor.core.exoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.exoplayer2.ExoPlayer

import app.player.PlaybackState
import app.player.PlayerEventListener

import logging.Logger

class VideoService(private val exoPlayer: ExoPlayer) :
         LifecycleObserver {

    val videoLiveData = MediatorLiveData<PlaybackState>()

    init {
        Logger.logTag(VideoService::class.java.name)
        Logger.flush()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        exoPlayer.addListener(PlayerEventListener(this, 1))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        exoPlayer.release()
    }

  }
