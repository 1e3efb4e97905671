package app.theme

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.landetor.common.ui.livedata.SingleLiveData
import logging.Logger
import prefs.SharedPrefsManager
import utils.StringUtils
import languages.LanguageList
import com.landetor.core.usersettings.UserSettings.SystemThemeType

class ThemePreferences(
    val context: Context,
    val sharedPrefsManager: SharedPrefsManager
) {

    companion object {
        /**
         * Both locks are shared by every instance, as they live in the companion object.
         */
        val systemThemeLock = SingleLiveData<Boolean>()
        val themeLock = SingleLiveData<Boolean>()

        /** Fires when a stored preference changed (set after the caches are cleared). */
        val preferenceUpdates: SingleLiveData<Boolean> get() = systemThemeLock
        val themeChanged: SingleLiveData<Boolean> get() = themeLock

        @JvmStatic fun getSystemThemeType(context: Context): SystemThemeType = StringUtils.getSystemTheme(context)
    }

    val themeLiveData: MutableLiveData<SystemThemeType> = MutableLiveData()
    val systemTheme: MutableLiveData<SystemThemeType> get() = themeLiveData

    init {
        Logger.tag(javaClass.name)
        Logger.debug()
        // No stored "data" key means the user never chose a theme, so SystemDefault is shown
        // without reading settings.
        if (!sharedPrefsManager.prefs.contains("data")) {
            themeLiveData.value = SystemThemeType.SystemDefault
        } else {
            themeLiveData.value = StringUtils.getSystemTheme(context)
        }
    }

    fun saveTheme(type: SystemThemeType?) {
        // A null type is stored as the string "null", which also makes the key present.
        sharedPrefsManager.prefs.edit().putString("data", type.toString()).apply()
    }

    /** The notifications switch as the user sets it; MainActivity's notifications manager schedules on it. */
    val notificationsOn = SingleLiveData<Boolean>()

    fun setNotifs(on: Boolean) {
        sharedPrefsManager.prefs.edit().putBoolean("NOTIFS_ON_KEY", on).apply()
        notificationsOn.setValue(on)
    }

    fun setUseDefaultContactPhoto(on: Boolean) {
        sharedPrefsManager.prefs.edit().putBoolean("CS_USE_DEFAULT_CONTACT_PHOTO_ON_KEY", on).apply()
    }

    /** Both settings are on until the user turns them off. */
    fun getNotificationsON(): Boolean = sharedPrefsManager.prefs.getBoolean("NOTIFS_ON_KEY", true)

    fun getCsDefaultContactPhotoON(): Boolean = sharedPrefsManager.prefs.getBoolean("CS_USE_DEFAULT_CONTACT_PHOTO_ON_KEY", true)

    /** The chosen language's own name, as the languages screen lists it (its code if the list lacks it). */
    fun returnCurrentLanguageName(): String {
        val code = StringUtils.getLanguageCode(context)
        return LanguageList.languages.firstOrNull { it.code == code }?.name ?: code
    }
}
