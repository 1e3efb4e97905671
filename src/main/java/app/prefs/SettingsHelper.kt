package app.prefs

import android.content.Context
import logging.Logger
import prefs.SharedPrefsManager

/**
 * Contains shared preferences used by the app.
 */
class SettingsHelper(
    val context: Context,
    val prefsManager: SharedPrefsManager,
) {
    /**
     * Only tags the logger. The class has no other setup.
     */
    init {
        Logger.tag(javaClass.name)
    }

}
