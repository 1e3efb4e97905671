package services;

/**
 * Hilt marker implemented by the generated component of that scope.
 */
public interface ServiceInjector {
}
