package app.event;

/**
 * Stateless singleton; observers recognise it by identity with INSTANCE.
 */
public final class RingtoneNavEvent extends DialogEvent {
    public static final RingtoneNavEvent INSTANCE = new RingtoneNavEvent();
}
