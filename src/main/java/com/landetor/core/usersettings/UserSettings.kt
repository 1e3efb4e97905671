package com.landetor.core.usersettings

/**
 * Holder of the theme choice type under the name its users spell. The user settings themselves are
 * `app.theme.ThemePreferences`.
 */
object UserSettings {
    /**
     * Each constant's ordinal follows this order, so reordering changes any ordinal a caller
     * relies on.
     */
    enum class SystemThemeType { SystemDefault, Dark, Light }
}
