/*
 * Translates ExoPlayer callbacks into playback states on one of two services, chosen by type. Type
 * 0 casts target to MusicService and updates its statusLiveData and isBuffering, while any other
 * value casts it to VideoService and updates videoLiveData. On the music side, reaching ready
 * starts a PlaybackProgressTimer unless isTicking says one is already running. Reaching the end
 * cancels that timer and clears isTicking, so the next ready starts a fresh one. Both casts throw
 * ClassCastException if target does not match type.
 */
package app.player

import androidx.lifecycle.LifecycleObserver
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import logging.Logger
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.exoplayer.VideoService

// type 0 drives a MusicService, any other value a VideoService
class PlayerEventListener(private val target: LifecycleObserver, private val type: Int) : Player.Listener {
    /**
     * On error the music service gets playingLiveData set to true rather than a status change,
     * while the video service gets the ERROR state.
     */
    override fun onPlayerError(error: PlaybackException) {
        when (type) {
            0 -> (target as MusicService).playingLiveData.value = true
            else -> (target as VideoService).videoLiveData.value = PlaybackState.ERROR
        }
    }

    /**
     * Playing or not maps only to PLAYING or PAUSED; the buffering, ready, stopped and ended
     * states come from onPlaybackStateChanged.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (type) {
            0 -> {
                val service = target as MusicService
                if (isPlaying) {
                    // isBuffering is cleared whether playback starts or pauses, and only the status
                    // differs.
                    service.isBuffering = false
                    service.statusLiveData.value = PlaybackState.PLAYING
                } else {
                    service.isBuffering = false
                    service.statusLiveData.value = PlaybackState.PAUSED
                }
            }
            else -> {
                val video = target as VideoService
                if (isPlaying) {
                    video.videoLiveData.value = PlaybackState.PLAYING
                } else {
                    video.videoLiveData.value = PlaybackState.PAUSED
                }
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (type) {
            0 -> {

                val service = target as MusicService
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        service.isBuffering = false

                        // Idle shows only the formatted total duration, not the elapsed/total pair
                        // that the timer writes.
                        val playerTotalDuration = service.exoPlayer.duration
                        service.positionLiveData.value = service.utils.formatDuration(playerTotalDuration)
                        service.statusLiveData.value = PlaybackState.STOPPED
                        Logger.debug()

                    }
                    Player.STATE_BUFFERING -> {
                        Logger.debug()
                        // isBuffering is true only while buffering, and every other state clears it.
                        service.isBuffering = true
                        service.statusLiveData.value = PlaybackState.BUFFERING
                    }
                    Player.STATE_READY -> {
                        service.isBuffering = false
                        service.statusLiveData.value = PlaybackState.READY
                        // isTicking stops a second timer from starting each time the player
                        // re-enters ready, for example after buffering, which would otherwise
                        // write competing progress strings.
                        if (!service.isTicking) {
                            service.isTicking = true
                            val playerTotalDuration = service.exoPlayer.duration
                            // The countdown length is the player's duration as read at the moment
                            // ready is reached.
                            service.countDownTimer = PlaybackProgressTimer(service, playerTotalDuration)
                            service.countDownTimer?.start()

                        }
                    }
                    Player.STATE_ENDED -> {
                        try {
                            val playerTotalDuration = service.exoPlayer.duration
                            service.positionLiveData.value = service.utils.formatDuration(playerTotalDuration)
                            // Clearing isTicking here lets the next STATE_READY create a new timer
                            // for the next playback.
                            service.isTicking = false
                            service.countDownTimer?.cancel()
                        } catch (e: Exception) { // failures while reading the player are ignored
                        }
                        // ENDED is published even if reading the player or cancelling the timer
                        // threw.
                        service.statusLiveData.value = PlaybackState.ENDED
                    }
                    else -> {
                        service.isBuffering = false
                        service.statusLiveData.value = PlaybackState.STOPPED
                    }
                }
            }
            else -> {
                val video = target as VideoService
                // The video side only mirrors states: it keeps no buffering flag or timer, and
                // STATE_ENDED leaves videoLiveData unchanged.
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        video.videoLiveData.value = PlaybackState.STOPPED
                    }
                    Player.STATE_BUFFERING -> {
                        video.videoLiveData.value = PlaybackState.BUFFERING
                    }
                    Player.STATE_READY -> {
                        video.videoLiveData.value = PlaybackState.READY
                    }
                    Player.STATE_ENDED -> {

                    }
                    else -> {
                        video.videoLiveData.value = PlaybackState.STOPPED
                    }
                }
            }
        }
    }
}
