/*
 * Routes MainActivity callbacks through a single invoke chosen by type. The types open the nav
 * graph, show the still-listening and Wikipedia dialogs, store the premium flag, track whether
 * playback is running, and load or clear the current song. Type 0 works with
 * SavePlayCountCoroutine: it blocks interaction and launches that coroutine into scopeJob. The
 * coroutine later increments the counter, disables the block and clears scopeJob.
 */
package app.di

import android.content.Context
import android.media.session.PlaybackState
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.lifecycleScope
import app.navigation.InteractionBlockedState
import app.ui.dialog.StillListeningDialog
import app.ui.dialog.WikipediaDialogFragment
import com.landetor.classes.MainActivity
import com.landetor.common.ui.base.BaseDialogClass.Companion.DialogTags
import com.landetor.core.events.AppEventsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// type selects which MainActivity callback this instance handles
class MainActivityCallbacks(private val activity: MainActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> with(activity) {
                val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
                // Reads the counter from the preferences file named after the package; a missing
                // key counts as 0.
                val count = prefs.getInt(autoNavDrawerCountKey, 0)
                // only while the stored counter has not been incremented yet
                if (count == 0) {
                    purchaseEvent.value = InteractionBlockedState
                    // scopeJob keeps the job so clearPendingJobCoroutine can join it later.
                    scopeJob = lifecycleScope.launch { savePlayCountCoroutine(this@with) }
                }
                openNavGraph()
            }

            1 -> with(activity) {
                openNavGraph()
            }

            2 -> with(activity) {
                appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "still_listening_dialog_impression")
                StillListeningDialog().apply { isCancelable = true }.show(supportFragmentManager, DialogTags.StillListeningDialog.toString())
            }

            3 -> with(activity) {
                // Type 3 expects the Wikipedia link as a String; any other value makes the cast
                // fail.
                with(data as String) {
                    WikipediaDialogFragment().apply {
                        isCancelable = true
                        arguments = Bundle().apply {
                            putString("wikipediaLink", this@with)
                        }
                    }.show(supportFragmentManager, DialogTags.WikipediaExternalData.toString())
                }
            }

            4 -> with(activity) {
                this@with.needToOpenPremium = data as Boolean
            }

            5 -> with(activity) {
                // True only when a state exists and equals STATE_PLAYING; null data or a null
                // state gives false.
                musicPlaying = if ((data as PlaybackStateCompat?)?.playbackState != null) {
                    (data?.playbackState as PlaybackState).state == PlaybackState.STATE_PLAYING
                } else {
                    false
                }
            }

            else -> with(activity) {
                // Metadata with a media ID loads the song on the IO dispatcher. Null data or a
                // missing ID clears songTitle and songId.
                if (data != null && (data as MediaMetadataCompat).description.mediaId != null) {
                    lifecycleScope.launch(Dispatchers.IO) { LoadCurrentSongCoroutine(this@with, data as MediaMetadataCompat).invoke(this) }
                } else {
                    songTitle = null
                    songId = null
                }
            }
        }
    }
}
