package app.di;

/**
 * Hilt injector marker of MainActivity, implemented by the component that injects it.
 */
public interface MainActivityInjector {
}
