package musicservice

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData

/**
 * The app's view of the foreground music player's media session: its playback state, what it is
 * playing, and a way to send it commands. Until a session controller is attached (the foreground
 * player service is not in the tree), nothing plays and commands go nowhere.
 */
open class MusicServiceConnection(val context: Context) {

    /**
     * Starts at STATE_NONE with position 0 and speed 0, so observers get a value before any
     * session reports.
     */
    val playbackState = MutableLiveData<PlaybackStateCompat>(EMPTY_PLAYBACK_STATE)
    val nowPlaying = MutableLiveData<MediaMetadataCompat>(NOTHING_PLAYING)

    /**
     * Null until a session controller is attached; sendCommand checks it on every call.
     */
    var mediaController: MediaControllerCompat? = null

    /** Sends a custom command to the player's session; false when no session is attached. */
    fun sendCommand(command: String, parameters: Bundle? = null): Boolean {
        val controller = mediaController ?: return false
        // No result receiver is passed, so nothing comes back from the player; true only means the
        // command was sent.
        controller.sendCommand(command, parameters, null)
        return true
    }

    /**
     * songDuration lives in the companion, so every connection shares it; it holds no value until
     * first set.
     */
    companion object {
        /** Total duration in ms of the song the foreground player has loaded, as its session reports it. */
        @JvmField
        val songDuration = MutableLiveData<Long>()

        @JvmField
        val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
            .build()

        /** No media id: MainActivity's now-playing handler then clears the song instead of looking it up. */
        @JvmField
        val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
            .build()
    }
}
