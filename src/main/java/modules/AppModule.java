package modules;

/**
 * The app's Hilt module; the singleton component only stores its instances.
 */
public final class AppModule {
}
