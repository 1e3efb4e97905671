package app.event;

/**
 * Eight instances with no state. Only reference identity tells them apart, so compare against
 * these constants rather than creating new instances.
 */
public final class DefaultLiveDataHolder extends DialogEvent {
    public static final DefaultLiveDataHolder FIRST = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder SECOND = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder THIRD = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder FOURTH = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder FIFTH = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder SIXTH = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder SEVENTH = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder EIGHTH = new DefaultLiveDataHolder();
}
