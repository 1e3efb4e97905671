package app.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import app.theme.ThemePreferences
import utils.StringUtils
import javax.inject.Inject
import logging.Logger
import prefs.SharedPrefsManager

class LanguageViewModel : ViewModel() {

    init {
        Logger.tag(LanguageViewModel::class.java.getName())
    }
    @Inject
    lateinit var sharedPrefsManager: SharedPrefsManager

    @Inject
    lateinit var context: Context

    lateinit var userSettings: ThemePreferences

    fun setDependencies(sPM: SharedPrefsManager, uS: ThemePreferences, cTX: Context) {
        sharedPrefsManager = sPM
        userSettings = uS
        context = cTX
    }

    /**
     * A language row was chosen: its code becomes the stored choice (MainActivity reads it in
     * attachBaseContext). themeChanged then tells MainActivity whether the language changed (it recreates
     * itself) or not; either way it goes back from the languages screen.
     */
    fun languageItemClicked(code: String, name: String) {
        Logger.logValue(name)
        val changed = getChosenLanguage() != code
        sharedPrefsManager.sharedPrefs.edit().putString("CHOSEN_LANGUAGE_KEY", code).apply()
        ThemePreferences.themeChanged.setValue(changed)
    }

    fun getChosenLanguage(): String{
        // The default language from StringUtils is used only when no choice has been saved under
        // CHOSEN_LANGUAGE_KEY.
        return sharedPrefsManager.sharedPrefs.getString(
            "CHOSEN_LANGUAGE_KEY", StringUtils.defaultLanguage(context)
        ).toString()
    }

}
