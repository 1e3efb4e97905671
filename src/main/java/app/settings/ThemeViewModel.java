package app.settings;

import androidx.lifecycle.b1_2;

import app.theme.ThemePreferences;

/**
 * Holds a ThemePreferences reference in a public field that callers assign and read directly.
 */
final public class ThemeViewModel
        extends b1_2 {

    /**
     * Not final and not set by any constructor, so it stays null until assigned.
     */
    public
    ThemePreferences settings;
}
