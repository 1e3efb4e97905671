package app.event;

/**
 * Stateless singleton; observers recognise it by identity with INSTANCE.
 */
public final class ClearCacheNavEvent extends DialogEvent {
    public static final ClearCacheNavEvent INSTANCE = new ClearCacheNavEvent();
}
