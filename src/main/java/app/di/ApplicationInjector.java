package app.di;

/**
 * Hilt injector marker of BaseApplication, implemented by the component that injects it.
 */
public interface ApplicationInjector {
}
