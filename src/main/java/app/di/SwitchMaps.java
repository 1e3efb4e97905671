/*
 * Lookup tables that turn enum constants into small case numbers. Each array is indexed by a
 * constant's ordinal and holds that constant's case number. One table covers the system theme type
 * and the other the last active module.
 */
package app.di;

import com.landetor.core.usersettings.UserSettings;
import com.landetor.core.utils.LastActiveModule;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$bra$core$usersettings$UserSettings$SystemThemeType;
    public static final int[] $SwitchMap$com$bra$core$utils$LastActiveModule;

    static {
        // Sized by values().length so every ordinal has a slot. Slots left unfilled stay 0, which
        // matches no numbered case.
        int[] themeMapping = new int[UserSettings.SystemThemeType.values().length];
        // A NoSuchFieldError, raised if the enum in use lacks this constant, is swallowed so the
        // rest of the table still fills. For example, without Dark only SystemDefault's slot
        // becomes 1.
        try {
            themeMapping[UserSettings.SystemThemeType.SystemDefault.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            themeMapping[UserSettings.SystemThemeType.Dark.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$bra$core$usersettings$UserSettings$SystemThemeType = themeMapping;
        // Module case numbers run 1 to 7 in the order listed; for example, CLASSICAL_MUSIC maps to
        // 7 whatever its ordinal is.
        int[] moduleMapping = new int[LastActiveModule.values().length];
        try {
            moduleMapping[LastActiveModule.RINGTONE_MODULE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            moduleMapping[LastActiveModule.WALLPAPER_MODULE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            moduleMapping[LastActiveModule.CALL_SCREEN_MODULE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            moduleMapping[LastActiveModule.LIVE_WALLPAPER_MODULE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            moduleMapping[LastActiveModule.WHATS_APP_STICKERS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            moduleMapping[LastActiveModule.UNIT_CONVERTER_MODULE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            moduleMapping[LastActiveModule.CLASSICAL_MUSIC.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$bra$core$utils$LastActiveModule = moduleMapping;
    }
}
