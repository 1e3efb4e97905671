package app.event;

/**
 * Stateless singleton; observers recognise it by identity with INSTANCE.
 */
public final class WallpaperNavEvent extends DialogEvent {
    public static final WallpaperNavEvent INSTANCE = new WallpaperNavEvent();
}
