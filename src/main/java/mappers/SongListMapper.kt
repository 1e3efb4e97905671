/*
 * Converts classical-music song rows into UI items one for one, passing the stored fields through
 * as they are.
 */
package mappers

import com.landetor.core.database.classicalmusic.relations.SongFullData
import com.landetor.core.ui.model.classicalmusic.data.SongItem

/** Classical music song rows to UI items (`app.data.UiLambda` kind 24, SONG_ITEMS). */
class SongListMapper {
    /**
     * The favourite argument is null when the song has no favourites row, and otherwise that row's
     * flag. URLs are passed as stored, with no StringUtils rewriting.
     */
    fun map(list: List<SongFullData>): List<SongItem> = list.map { v ->
        SongItem(
            v.song.id,
            v.song.categoryID,
            v.song.name,
            v.song.song_url,
            v.song.image_url,
            v.song.licence,
            v.song.licence_url,
            v.song.author,
            v.song.author_url,
            v.song.bio,
            v.song.compositor,
            v.song.sorting_order,
            v.songFavorites?.favorite
        )
    }
}
