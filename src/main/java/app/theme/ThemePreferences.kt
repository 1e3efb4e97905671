package app.theme

import android.content.Context
import androidx.lifecycle.f0_2
import androidx.lifecycle.g0_2
import app.logging.Logger
import app.storage.SharedPrefsManager
import app.utils.StringUtils
import com.landetor.core.usersettings.UserSettings.SystemThemeType

class ThemePreferences(
    val context: Context,
    val sharedPrefsManager: SharedPrefsManager
) {

    companion object {
        /**
         * Both locks are shared by every instance, as they live in the companion object.
         */
        val systemThemeLock = f0_2(1)
        val themeLock = f0_2(1)
    }

    val themeLiveData: g0_2<SystemThemeType> = g0_2()

    init {
        Logger.tag(javaClass.name)
        Logger.debug()
        // No stored "data" key means the user never chose a theme, so SystemDefault is shown
        // without reading settings.
        if (!sharedPrefsManager.prefs.contains("data")) {
            themeLiveData.i(SystemThemeType.SystemDefault)
        } else {
            themeLiveData.i(StringUtils.getSystemTheme(context))
        }
    }

    fun saveTheme(type: SystemThemeType?) {
        // A null type is stored as the string "null", which also makes the key present.
        sharedPrefsManager.prefs.edit().putString("data", type.toString()).apply()
    }
}
