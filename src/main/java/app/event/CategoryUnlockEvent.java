package app.event;

/**
 * Stateless singleton; observers recognise it by identity with INSTANCE.
 */
public final class CategoryUnlockEvent extends DialogEvent {
    public static final CategoryUnlockEvent INSTANCE = new CategoryUnlockEvent();
}
