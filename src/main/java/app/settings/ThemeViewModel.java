package app.settings;

import androidx.lifecycle.ViewModel;

import app.theme.ThemePreferences;
import com.landetor.core.usersettings.UserSettings.SystemThemeType;

/**
 * Holds a ThemePreferences reference in a public field that callers assign and read directly.
 */
final public class ThemeViewModel
        extends ViewModel {

    /**
     * Not final and not set by any constructor, so it stays null until assigned.
     */
    public
    ThemePreferences settings;

    public void injectUserSettings(ThemePreferences userSettings) {
        settings = userSettings;
    }

    public ThemePreferences getUserSettings() {
        return settings;
    }

    /**
     * Stores the theme picked in the dialog, by its row: 0 light, 1 dark, anything else the system default.
     */
    public void saveTheme(int index) {
        SystemThemeType type = index == 0 ? SystemThemeType.Light : index == 1 ? SystemThemeType.Dark : SystemThemeType.SystemDefault;
        settings.saveTheme(type);
        settings.getSystemTheme().setValue(type);
    }
}
