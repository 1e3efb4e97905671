package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file, named after the package (the file every direct
 * `getSharedPreferences(packageName, MODE_PRIVATE)` call in the app opens too).
 * Callers read the same [SharedPreferences] as `preferences`, `prefs`, `sharedPreferences`, `shared` and `sharedPrefs`.
 */
class SharedPrefsManager(context: Context) {

    /**
     * Opened once per instance with MODE_PRIVATE.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * All aliases return this one instance, so an edit made through any of them is seen through
     * all.
     */
    val prefs: SharedPreferences get() = preferences
    val sharedPreferences: SharedPreferences get() = preferences
    val shared: SharedPreferences get() = preferences
    val sharedPrefs: SharedPreferences get() = preferences

    /**
     * Returns default when the key is absent.
     */
    fun getString(key: String, default: String?): String? = preferences.getString(key, default)
}
