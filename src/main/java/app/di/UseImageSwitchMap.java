package app.di;

/**
 * Hilt injector marker of ConsentActivity, implemented by the component that injects it.
 */
public interface UseImageSwitchMap {
}
