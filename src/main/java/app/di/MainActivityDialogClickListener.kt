/*
 * Performs MainActivity dialog button actions chosen by type, not by which button was pressed. The
 * actions are clearing caches, dismissing the canceled, grace-period or expired dialogs, calling
 * openPlayStoreApp, logging rating answers, and starting the sticker pack flow through the shared
 * view model.
 */
package app.di

import android.content.DialogInterface
import android.util.Log
import android.widget.Toast
import app.event.DefaultLiveDataHolder
import app.theme.ThemePreferences
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.MainActivity
import com.landetor.core.events.AppEventsHelper
import java.io.File

// type selects which dialog button action this listener performs
class MainActivityDialogClickListener(private val activity: MainActivity, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(activity) {
            when (type) {
                0 -> {
                    // Deletes the image cache under cacheDir and three player cache folders under
                    // filesDir. Each is deleted only if it exists, and deleteRecursively removes
                    // the folder itself too.
                    val internalDir = File(cacheDir, "picasso-cache")
                    val exoCorDir = File(filesDir, "exo_player_cache")
                    val exoCorDir2 = File(filesDir, "exo_player_cache_video")
                    val exoCorDir3 = File(filesDir, "exo_player_cache_foreground_player")
                    if (internalDir.exists()) internalDir.deleteRecursively()
                    if (exoCorDir.exists()) exoCorDir.deleteRecursively()
                    if (exoCorDir2.exists()) exoCorDir2.deleteRecursively()
                    if (exoCorDir3.exists()) exoCorDir3.deleteRecursively()
                    // Afterwards it sets systemThemeLock to true and shows a short confirmation
                    // toast.
                    ThemePreferences.systemThemeLock.setValue(true)
                    Toast.makeText(this@MainActivityDialogClickListener.activity, resources.getString(R.string.cache_cleared_massage), Toast.LENGTH_SHORT).show()
                }

                1 -> {
                    with(canceledDialog) {
                        this?.dismiss()
                    }
                }

                2 -> {
                    with(gracePeriodDialog) {
                        this?.dismiss()
                    }
                }

                3 -> {
                    // Opens the store first and then finishes the activity.
                    openPlayStoreApp()
                    this@MainActivityDialogClickListener.activity.finish()
                }

                4 -> {
                    // The "no" and "yes" rating answers both log an event; only "yes" opens the
                    // store.
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "rate_do_you_like_dialog_no")
                }

                5 -> {
                    appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "rate_do_you_like_dialog_yes")
                    openPlayStoreApp()
                }

                6 -> {
                    with(expiredDialog) {
                        this?.dismiss()
                    }
                }

                else -> {
                    // Any type above 6 ends here. viewModel.value must hold an
                    // InterFragmentCommunicationModel, or the cast fails.
                    Log.v("sicker_tag", "startAddingStickerPackProcessClicked")
                    (viewModel.value as DialogViewModel).actionEvent.setValue(DefaultLiveDataHolder.startAddingStickerPack)
                }
            }
        }
    }
}
