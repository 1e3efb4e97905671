/*
 * Back-press callback built enabled through super(true), so it receives back presses while
 * registered; each one only calls Logger.d().
 */
package wallpapers.ui.callbacks;

import androidx.activity.OnBackPressedCallback;

import oh.Logger;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
        Logger.d();
    }
}
