package app.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.format.Formatter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.event.ClearCacheNavEvent
import app.prefs.AppPrefsConstants
import app.theme.ThemePreferences
import com.landetor.classes.BaseApplication
import com.landetor.classes.BuildConfig
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.usersettings.UserSettings
import utils.StringUtils
import java.io.File
import javax.inject.Inject

class CacheViewModel : ViewModel() {

    @Inject
    lateinit var userSettings: ThemePreferences

    @Inject
    lateinit var appSettings: AppPrefsConstants

    @Inject
    lateinit var lifecycleHelper: MutableLiveData<UserSettings.SystemThemeType>

    /** The theme the settings screen shows: the user settings' theme LiveData. */
    val userThemeSelection: MutableLiveData<UserSettings.SystemThemeType>
        get() = lifecycleHelper

    fun setDependencies(uS: ThemePreferences, u: AppPrefsConstants) {
        userSettings = uS
        appSettings = u
        // Call before observing userThemeSelection, which stays uninitialized until this runs.
        lifecycleHelper = userSettings.systemTheme
    }

    /**
     * Asks the activity (its dialog hub) for the clear-cache confirmation; the activity deletes the
     * caches once the user confirms.
     */
    fun clearCache(context: Context) {
        ViewModelProvider(context as ViewModelStoreOwner)[InterFragmentCommunicationModel::class.java]
            .dialogEvent.setValue(ClearCacheNavEvent.INSTANCE)
    }

    fun getAppVersion(): String = BuildConfig.VERSION_NAME

    /**
     * Tries the Play Store app first and falls back to the web page when starting the activity
     * throws, such as when no app can handle it.
     */
    fun openRateApp(act: Activity) {
        try {
            val uri: Uri =
                Uri.parse("market://details?id=com.example.ringtones")
            val gotoMarket =
                Intent(Intent.ACTION_VIEW, uri)
            // Pinning the package keeps other market handlers from taking the intent; without the
            // store app this start throws and the catch handles it.
            gotoMarket.setPackage("com.android.vending")
            act.startActivity(gotoMarket)
        } catch (e: Exception) {
            // A failure here is swallowed, so the tap has no visible effect.
            try {
                act.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.ringtones")
                    )
                )
            } catch (e: Exception) {
                // no app can open the store page; ignored
            }
        }
    }

    fun shareApp(act: Activity) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "De beste app")
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"
        )

        // The chooser lets the user pick a target app each time instead of a remembered default.
        act.startActivity(Intent.createChooser(sendIntent, "Share De beste app :)"))
    }

    /**
     * Same store-app-then-browser fallback as openRateApp, using the same link for both attempts.
     */
    fun openMoreApps(act: Activity) {
        try {
            val uri: Uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
            val gotoMarket = Intent(Intent.ACTION_VIEW, uri)
            gotoMarket.setPackage("com.android.vending")
            act.startActivity(gotoMarket)
        } catch (e: Exception) {
            try {
                act.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
                    )
                )
            } catch (e: Exception) {
                // no app can open the store page; ignored
            }
        }
    }

    fun openPrivacyPolicy(act: Activity) {
        appSettings.openPrivacyPolicy(act as AppCompatActivity)
    }

    fun openTermsOfUse(act: Activity) {
        appSettings.openTermsAndConditions(act as AppCompatActivity)
    }

    /** Shows the consent form again (the settings row shows only while one is loaded). */
    fun showConsentForm(act: Activity) {
        BaseApplication.consentForm?.show(act) { }
    }

    companion object {
        @JvmStatic
        fun formatCacheSize(context: Context): String {
            val imagesCacheDir = File(context.cacheDir, "picasso-cache")
            val audioCacheDir = File(context.filesDir, "exo_player_cache")
            val videoCacheDir = File(context.filesDir, "exo_player_cache_video")
            val exoPlayerTempCacheDir = File(context.filesDir, "exo_player_cache_foreground_player")

            // From API 26 the java.nio path walk is used; older devices fall back to the
            // File-based helpers.
            val imageCacheSize: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StringUtils.directorySize(imagesCacheDir.toPath())
            } else {
                // The image cache is summed one level deep only, unlike the other three
                // directories.
                getFilesSize(imagesCacheDir)
            }
            val audioCacheSize: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StringUtils.directorySize(audioCacheDir.toPath())
            } else {
                getDirectorySize(audioCacheDir)
            }
            val videoCacheSize: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StringUtils.directorySize(videoCacheDir.toPath())
            } else {
                getDirectorySize(videoCacheDir)
            }
            val exoPlayerTempCacheSize: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StringUtils.directorySize(exoPlayerTempCacheDir.toPath())
            } else {
                getDirectorySize(exoPlayerTempCacheDir)
            }

            // The four totals are added and then formatted for display, for example 1536 bytes
            // becomes about 1.5 kB.
            return Formatter.formatFileSize(context, audioCacheSize + videoCacheSize + imageCacheSize + exoPlayerTempCacheSize)
        }

        // Sums the sizes of the entries directly inside the directory
        private fun getFilesSize(dir: File): Long {
            var size = 0L
            if (dir.exists()) {
                // listFiles() returns null when the directory cannot be read, so an unreadable
                // directory would throw here.
                for (file in dir.listFiles()) {
                    size += file.length()
                }
            }
            return size
        }

        // Sums the sizes of the files in the directory and in its direct subdirectories;
        // an entry that no longer exists resets the total
        private fun getDirectorySize(dir: File): Long {
            var size = 0L
            if (dir.exists()) {
                for (file in dir.listFiles()) {
                    if (file.exists()) {
                        if (file.isDirectory) {
                            for (child in file.listFiles()) {
                                size += child.length()
                            }
                        } else {
                            size += file.length()
                        }
                    } else {
                        // An entry that disappears mid-scan drops everything counted so far, so
                        // the result can be too low when files change during the walk.
                        size = 0L
                    }
                }
            }
            return size
        }
    }
}
