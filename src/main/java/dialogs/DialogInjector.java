package dialogs;

/**
 * Hilt marker implemented by the generated component of that scope.
 */
public interface DialogInjector {
}
