package app.event;

/**
 * Stateless singleton; observers recognise it by identity with INSTANCE.
 */
public final class ProFeatureState extends DialogEvent {
    public static final ProFeatureState INSTANCE = new ProFeatureState();
}
