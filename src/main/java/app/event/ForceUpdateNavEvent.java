package app.event;

/**
 * Stateless singleton; observers recognise it by identity with INSTANCE.
 */
public final class ForceUpdateNavEvent extends DialogEvent {
    public static final ForceUpdateNavEvent INSTANCE = new ForceUpdateNavEvent();
}
