/*
 * Theme table like the one in SwitchMaps, built on its own. SystemDefault maps to 1, Dark to 2,
 * and any other theme constant stays 0, so its lookup matches no case.
 */
package app.di;

import com.landetor.core.usersettings.UserSettings;

public abstract class SystemThemeSwitchMap {
    public static final int[] $SwitchMap$com$bra$core$usersettings$UserSettings$SystemThemeType;

    static {
        // Slots are indexed by ordinal, so reordering the enum changes which slot is filled but
        // not the case number each constant gets.
        int[] mapping = new int[UserSettings.SystemThemeType.values().length];
        try {
            mapping[UserSettings.SystemThemeType.SystemDefault.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[UserSettings.SystemThemeType.Dark.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$bra$core$usersettings$UserSettings$SystemThemeType = mapping;
    }
}
