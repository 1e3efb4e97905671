/*
 * A navigation user event offered as one shared instance without any state.
 */
package app.event;

import com.landetor.common.ui.communication.viewevents.NavigationUserEvents;

public final class WallpaperNavEvent extends NavigationUserEvents {
    public static final WallpaperNavEvent INSTANCE = new WallpaperNavEvent();
}
