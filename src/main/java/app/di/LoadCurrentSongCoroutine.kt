package app.di

import android.support.v4.media.MediaMetadataCompat
import com.landetor.classes.MainActivity
import com.landetor.core.ui.model.classicalmusic.data.SongItem
import kotlinx.coroutines.CoroutineScope

/** Looks up the song described by [metadata] and stores its title and author on [activity]. */
class LoadCurrentSongCoroutine(
    private val activity: MainActivity,
    private val metadata: MediaMetadataCompat
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.classicalMusicRepository
        // Throws NullPointerException when the metadata carries no media id.
        val songId = metadata.description.mediaId!!
        // The suspending lookup runs before either field is set, so title and author are updated
        // together or not at all.
        val songItem: SongItem = repository.getCurrentSongById(songId)
        activity.songTitle = songItem.name
        activity.songAuthor = songItem.author
    }
}
