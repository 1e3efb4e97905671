package app.navargs;

import androidx.activity.OnBackPressedCallback;

/**
 * Enabled as soon as it is created, so once registered it takes back presses away from callbacks
 * added before it.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback() {
        super(true); // enabled from the start
    }
    /**
     * Left empty on purpose, so back presses are absorbed while this callback is enabled.
     */
    @Override
    public final void handleOnBackPressed() {
        // Back press does nothing
    }
}
