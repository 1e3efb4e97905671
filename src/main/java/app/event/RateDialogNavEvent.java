package app.event;

/**
 * Stateless singleton; observers recognise it by identity with INSTANCE.
 */
public final class RateDialogNavEvent extends DialogEvent {
    public static final RateDialogNavEvent INSTANCE = new RateDialogNavEvent();
}
