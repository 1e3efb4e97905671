/*
 * Describes the playback state a ringtone list item reads from its view model and the play, delete
 * and click events it reports back; the click also carries the item's position.
 */
package app.ringtones.callbacks;

import com.landetor.core.database.ringtones.entity.Ringtone;
import com.landetor.core.database.ringtones.relations.RingtoneFullData;

public interface RingtoneItemViewModel {
    String getPlayingRingtoneId();
    String getProgressText();
    boolean isBuffering();
    boolean isPlaying();
    void onPlayClick(RingtoneFullData ringtone);
    void onDeleteClick(RingtoneFullData ringtone);
    void onRingtoneClicked(Ringtone ringtone, int position);
}
