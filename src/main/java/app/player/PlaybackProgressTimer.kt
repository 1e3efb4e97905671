/*
 * Counts down a track's length in one-second ticks, and on each tick and on finish it pushes an
 * "elapsed / total" string into the music service's positionLiveData.
 */
package app.player

import android.os.CountDownTimer
import logging.Logger
import com.landetor.core.exoplayer.MusicService

class PlaybackProgressTimer(private val service: MusicService, private val numbers: Long) : CountDownTimer(numbers, 1000) {

    init {
        Logger.tag(PlaybackProgressTimer::class.java.name)
        Logger.debug()
    }

    fun showTotalDuration() {
        updateTime(numbers / 1000);
    }

    // Publishes "elapsed / total" playback time to the service
    fun updateTime(value: Long) {
        // This is the elapsed time in whole seconds: for numbers 30000 with value 12500 left,
        // (30000 - 12500) / 1000 = 17, which is formatted as 17000 ms.
        val duration = ((numbers - value) / 1000).toInt()
        val formattedDuration = service.utils.formatDuration((duration * 1000).toLong())
        val playerTotalDuration = service.exoPlayer.duration
        val s = "$formattedDuration / ${service.utils.formatDuration(playerTotalDuration)}"
        service.positionLiveData.value = s
    }

    override fun onFinish() = showTotalDuration()

    override fun onTick(value: Long) = updateTime(value)
}
