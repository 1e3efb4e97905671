package utils

import android.content.Context
import android.os.Process
import android.os.SystemClock
import androidx.lifecycle.LiveData
import app.prefs.FileSizeCounter
import com.landetor.core.usersettings.UserSettings.SystemThemeType
import java.nio.file.Files
import java.nio.file.Path
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's static helpers, one object behind the `StringUtils` names of `utils`, `app.utils`, `app.util`, `util`,
 * `common`, `app.text`, `wc`, `helpers`, `extensions` and `ui.DimenUtils`. Everything reads the app's one preferences
 * file (named after the package), under the keys that `app.prefs.AppPrefsConstants` and the callers name.
 */
object StringUtils {

    /**
     * These key strings must equal the ones the writers use. Renaming one loses the stored value.
     */
    private const val premiumUserKey = "USER_IS_PREMIUM_PREFS_KEY"
    private const val sessionsCountKey = "NUM_OF_SESSIONS_PREFS_KEY"
    private const val chosenLanguageKey = "CHOSEN_LANGUAGE_KEY"
    /**
     * The key "data" is the same one ThemePreferences.saveTheme writes.
     */
    private const val themeKey = "data"
    private const val purchaseTimeKey = "PURCHASE_TIME_PREFS_KEY"

    /**
     * Each call looks the preferences up again. Nothing is cached in this object.
     */
    private fun prefs(context: Context) = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    // Premium state

    @JvmStatic fun isPremium(context: Context): Boolean = prefs(context).getBoolean(premiumUserKey, false)
    /**
     * The aliases read the same premium flag under the names callers use.
     */
    @JvmStatic fun isSubscribed(context: Context): Boolean = isPremium(context)
    /** Premium users load no ads. */
    @JvmStatic fun isAdLoadingBlocked(context: Context): Boolean = isPremium(context)

    // Session number: 1 in the first session; `AppPrefsConstants.increaseSessionsCount()` adds one per session end.

    @JvmStatic fun getSessionCount(context: Context): Long = prefs(context).getLong(sessionsCountKey, 1L)
    /**
     * Returns the session number, not a flag.
     */
    @JvmStatic fun getFlag(context: Context): Long = getSessionCount(context)
    @JvmStatic fun getAppOpenCount(context: Context): Long = getSessionCount(context)
    @JvmStatic fun getLaunchCount(context: Context): Long = getSessionCount(context)

    // Language: the one the user chose in the languages screen, else the device's.

    @JvmStatic fun defaultLanguage(context: Context): String = Locale.getDefault().language.ifEmpty { "en" }
    /**
     * A stored language wins. Otherwise the device language is used, and "en" when that is empty.
     */
    @JvmStatic fun getLanguageCode(context: Context): String =
        prefs(context).getString(chosenLanguageKey, null) ?: defaultLanguage(context)
    @JvmStatic fun getLanguage(context: Context): String = getLanguageCode(context)
    @JvmStatic fun getLocaleTag(context: Context): String = getLanguageCode(context)
    @JvmStatic fun fromContext(context: Context): String = getLanguageCode(context)

    // Theme: `ThemePreferences.saveTheme` stores the type's name under "data".

    @JvmStatic fun getSystemTheme(context: Context): SystemThemeType =
        prefs(context).getString(themeKey, null)
            ?.let { name -> SystemThemeType.values().firstOrNull { it.name == name } }
            ?: SystemThemeType.SystemDefault
    /**
     * Like getSystemTheme, a stored name that matches no enum value, or no stored name, gives
     * SystemDefault. Renaming a value resets that choice.
     */
    @JvmStatic fun readThemeSelection(context: Context): SystemThemeType = getSystemTheme(context)
    /**
     * Returns the current value only, null before the first set. It does not observe.
     */
    @JvmStatic fun <T> readValue(liveData: LiveData<T>): T? = liveData.value

    // Text

    /** Keeps the letters only (analytics names), e.g. "Rock & Roll 2" gives "RockRoll". */
    @JvmStatic fun sanitize(text: String): String = text.replace(Regex("[^A-Za-z]"), "")
    /**
     * Letters outside A-Z are dropped too: "Café" gives "Caf".
     */
    @JvmStatic fun toEventName(text: String): String = sanitize(text)

    // Dimensions: a dimension resource in whole pixels.

    @JvmStatic fun dimenToPx(dimenId: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenId)
    @JvmStatic fun getDimenPx(dimenId: Int, context: Context): Int = dimenToPx(dimenId, context)
    /**
     * Takes a dimension resource id, not a dp value, like the other three.
     */
    @JvmStatic fun dpToPx(dimenId: Int, context: Context): Int = dimenToPx(dimenId, context)
    @JvmStatic fun getDimensionPx(dimenId: Int, context: Context): Int = dimenToPx(dimenId, context)

    // Files

    /** Bytes of every file under [path]; unreadable entries are skipped. */
    @JvmStatic fun directorySize(path: Path): Long {
        // An AtomicLong so the visitor adds into a total this method reads back.
        val total = AtomicLong(0)
        // A path that does not exist gives 0.
        if (Files.exists(path)) Files.walkFileTree(path, FileSizeCounter(total))
        return total.get()
    }

    // Subscription timing

    /** Seconds since this process started (the start the cancel events measure from). */
    @JvmStatic fun secondsSinceSubscription(): Long =
        TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())

    /** Whole days since the purchase time the last subscription message stored; 0 when none is stored. */
    @JvmStatic fun daysSinceSubscription(context: Context): Long {
        // Stored as a string of epoch millis. Text that does not parse also gives 0.
        val purchaseTime = prefs(context).getString(purchaseTimeKey, null)?.toLongOrNull() ?: return 0L
        // Truncates: 47 hours gives 1.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - purchaseTime)
    }

    // Media URLs of call screens and live wallpapers: the feed gives each URL in its final form.

    @JvmStatic fun previewImageUrl(url: String): String = url
    @JvmStatic fun previewImageLocalPath(url: String): String = url
    @JvmStatic fun videoUrl(url: String): String = url
    @JvmStatic fun videoLocalPath(url: String): String = url
    @JvmStatic fun gridImageThumbUrl(url: String): String = url
    @JvmStatic fun viewpagerThumbUrl(url: String): String = url
    @JvmStatic fun videoUrlMaxQuality(url: String): String = url
    @JvmStatic fun videoUrlPreview(url: String): String = url
}

/**
 * These extensions return the string unchanged, as the StringUtils methods they call do.
 */
fun String.toGridThumbUrl(): String = StringUtils.gridImageThumbUrl(this)
fun String.toPreviewUrl(): String = StringUtils.viewpagerThumbUrl(this)
fun String.toVideoDownloadUrl(): String = StringUtils.videoUrlMaxQuality(this)
fun String.toVideoStreamUrl(): String = StringUtils.videoUrlPreview(this)
