package com.landetor.core.exoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.exoplayer2.SimpleExoPlayer

import app.player.PlayerEventListener

import logging.Logger

class VideoService(private val exoPlayer: SimpleExoPlayer) :
         LifecycleObserver {

    private val videoLiveData = MediatorLiveData<Int>()

    init {
        Logger.logTag(VideoService::class.java.name)
        Logger.flush()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        exoPlayer.addListener(PlayerEventListener(this))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        exoPlayer.release()
    }

  }
