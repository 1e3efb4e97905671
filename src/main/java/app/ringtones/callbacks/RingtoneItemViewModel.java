package app.ringtones.callbacks;

import com.landetor.core.database.ringtones.entity.Ringtone;
import com.landetor.core.database.ringtones.relations.RingtoneFullData;

/**
 * State and callbacks a ringtone list item binds to. Clicks pass the full row data.
 */
public interface RingtoneItemViewModel {
    String getTitle();
    String getSubtitle();
    boolean isFavorite();
    boolean isPlaying();
    void onRingtoneClick(RingtoneFullData ringtone);
    void onRingtoneLongClick(RingtoneFullData ringtone);
    void onRingtoneSet(Ringtone ringtone, int type);
}
