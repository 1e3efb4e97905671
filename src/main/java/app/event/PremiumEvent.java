package app.event;

/**
 * Seven stateless instances that differ only by identity. Compare against these constants, not new
 * objects.
 */
public final class PremiumEvent extends PremiumUserEvents {
    public static final PremiumEvent FIRST = new PremiumEvent();
    public static final PremiumEvent SECOND = new PremiumEvent();
    public static final PremiumEvent THIRD = new PremiumEvent();
    public static final PremiumEvent FOURTH = new PremiumEvent();
    public static final PremiumEvent FIFTH = new PremiumEvent();
    public static final PremiumEvent SIXTH = new PremiumEvent();
    public static final PremiumEvent SEVENTH = new PremiumEvent();
}
