package app.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import common.StringUtils
import javax.inject.Inject
import logging.Logger
import storage.SharedPrefsManager

class LanguageViewModel : ViewModel() {

    init {
        Logger.tag(LanguageViewModel::class.java.getName())
    }
    @Inject
    lateinit var sharedPrefsManager: SharedPrefsManager

    @Inject
    lateinit var context: Context

    fun getChosenLanguage(): String{
        // The default language from StringUtils is used only when no choice has been saved under
        // CHOSEN_LANGUAGE_KEY.
        return sharedPrefsManager.sharedPrefs.getString(
            "CHOSEN_LANGUAGE_KEY", StringUtils.defaultLanguage(context)
        ).toString()
    }

}
