/*
 * Measures four cache directories in the app's cache and files storage and reports their combined
 * size as a readable string. On Android O and later each directory is measured through
 * StringUtils.directorySize on its Path. Older versions fall back to the private helpers, which
 * walk at most two levels with java.io.File. The companion function needs only a Context, so
 * callers can use it without a ViewModel instance.
 */
package app.settings

import android.content.Context
import android.os.Build
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.AppPrefsConstants
import app.theme.ThemePreferences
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

    companion object {
        @JvmStatic
        fun formatCacheSize(context: Context): String {
            // Only the image cache sits under cacheDir; the three player caches sit under
            // filesDir.
            val imagesCacheDir = File(context.cacheDir, "picasso-cache")
            val audioCacheDir = File(context.filesDir, "exo_player_cache")
            val videoCacheDir = File(context.filesDir, "exo_player_cache_video")
            val exoPlayerTempCacheDir = File(context.filesDir, "exo_player_cache_foreground_player")

            // Before O the image cache is summed one level deep with getFilesSize, while the
            // player caches go two levels deep with getDirectorySize.
            val imageCacheSize: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StringUtils.directorySize(imagesCacheDir.toPath())
            } else {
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

            // The four byte counts are summed before formatting, and a directory that does not
            // exist adds 0 to the total.
            return Formatter.formatFileSize(context, audioCacheSize + videoCacheSize + imageCacheSize + exoPlayerTempCacheSize)
        }

        // Sums the sizes of the entries directly inside the directory
        private fun getFilesSize(dir: File): Long {
            var size = 0L
            // A missing directory yields 0.
            if (dir.exists()) {
                for (file in dir.listFiles()) {
                    // For a subdirectory this adds the length of the entry itself, not the sizes
                    // of the files inside it.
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
                            // Only the direct children of a subdirectory are counted, and their
                            // length is added without descending further.
                            for (child in file.listFiles()) {
                                size += child.length()
                            }
                        } else {
                            size += file.length()
                        }
                    } else {
                        // Sizes counted before this point are lost. For example, 100 bytes, then
                        // an entry that has vanished, then 50 bytes gives a total of 50.
                        size = 0L
                    }
                }
            }
            return size
        }
    }
}
