package app.prefs

import android.content.Context
import com.landetor.core.utils.RateHelper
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

    /**
     * The rate prompt is due at [location] while the user has not answered it and it was not yet
     * offered there; each offer is remembered.
     */
    fun isRateLimitExpired(context: Context, location: RateHelper.RateLocation): Boolean {
        val prefs = prefsManager.preferences
        val offeredKey = "rate_offered_" + location.name
        if (prefs.getBoolean(AppPrefsConstants.RateApp.USER_RATE_APP, false) || prefs.getBoolean(offeredKey, false)) return false
        prefs.edit().putBoolean(offeredKey, true).apply()
        return true
    }

}
