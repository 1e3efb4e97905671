package app.player

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ContentUris
import android.media.RingtoneManager
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.room.Room
import app.events.AnalyticsLogger
import app.prefs.AppPrefsConstants
import app.theme.ThemePreferences
import com.landetor.classes.notifications.NotificationsManager
import com.landetor.classes.notifications.receivers.UserOverAllReceiver
import com.google.android.exoplayer2.ExoPlayer
import com.google.firebase.analytics.FirebaseAnalytics
import com.landetor.core.database.ringtones.RingtonesDatabase
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.exoplayer.MusicService
import com.android.volley.toolbox.Volley
import com.landetor.core.download.SetAsType
import contentserver.ContentServer
import java.io.ByteArrayOutputStream
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SharedPrefsManager
import ringtone.DownloadSoundState
import ringtone.SoundDownloader

/** The ringtone preview player and the ringtone downloader against the content server stand-in; the notifications. */
@RunWith(RobolectricTestRunner::class)
class PlayersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = ContentServer()
    private val base = server.start()

    @After fun stop() = server.stop()

    /** Runs the main looper until [done] holds (players and Room work on their own threads). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5)
        }
        assertTrue(done())
    }

    private fun events(name: String) = FirebaseAnalytics.getInstance(app).loggedEvents.filter { it.name == name }

    @Test
    fun musicServicePlaysARingtoneShowsItsProgressAndLogsTheFirstPlayOnce() {
        val prefs = SharedPrefsManager(app)
        val logger = AnalyticsLogger(app, prefs)
        val repo = RingtonesRepository(app, Room.inMemoryDatabaseBuilder(app, RingtonesDatabase::class.java)
            .build().getCategoryDao())
        val tone = Ringtone("r1", "c1", "Sea Tone", "$base/audio/440/3.wav")
        runBlocking {
            repo.insertAllData(arrayListOf(Category("c1", "img", 1, 1, "#ff0000", 2)),
                arrayListOf(CategoryName("en", "c1", "Nature & Sea")), arrayListOf(tone))
        }
        val service = MusicService(ExoPlayer.Builder(app).build(), AppPrefsConstants(prefs, app, logger), repo, logger)

        // A short tone can end between two checks: what the service published is recorded as it comes.
        val states = ArrayList<PlaybackState>()
        val texts = ArrayList<String>()
        service.exoPlayerState.observeForever { states += it }
        service.durationProgress.observeForever { texts += it }
        service.play(tone)
        idleUntil { PlaybackState.PLAYING in states }
        idleUntil { texts.any { it.endsWith(" / 00:03") } }
        idleUntil { events("ringtone_played_first_time").size == 1 }
        assertEquals("NatureSea", events("ringtone_played_first_time")[0].params.getString("cat_name"))
        assertTrue(runBlocking { repo.wasRingtonePlayed("r1") })

        service.stopPlayback()
        service.play(tone)
        idleUntil { events("ringtone_played_next_time").size == 1 }
        assertEquals(1, events("ringtone_played_first_time").size)
    }

    @Test
    fun soundDownloaderSavesTheSoundInRingtonesAndSetsItAsTheRingtone() {
        val saved = ByteArrayOutputStream()
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        shadowOf(app.contentResolver).registerOutputStream(uri, saved)
        val downloader = SoundDownloader(app)

        downloader.saveSoundToExternalStorage(Volley.newRequestQueue(app), "$base/audio/440/1.wav", "Sea Tone", SetAsType.RINGTONE)
        assertEquals(DownloadSoundState.Started, downloader.downloadState.value)
        idleUntil { downloader.downloadState.value == DownloadSoundState.Finished }

        assertEquals("RIFF", String(saved.toByteArray(), 0, 4))
        val values = shadowOf(app.contentResolver).insertStatements.last().contentValues
        assertEquals("Sea Tone.wav", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals(Environment.DIRECTORY_RINGTONES, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        assertEquals(SetAsType.RINGTONE, downloader.typeOfSetAsType.value)

        downloader.saveSound(Volley.newRequestQueue(app), "Missing", "$base/audio/none.wav")
        idleUntil { downloader.downloadState.value == DownloadSoundState.Error }
    }

    @Test
    fun aScheduledUnlockNotificationIsPostedByTheAlarmReceiverWithItsCategory() {
        val manager = NotificationsManager(app, null, ThemePreferences(app, SharedPrefsManager(app)))
        manager.createNotificationChannel()
        val now = Calendar.getInstance()
        manager.scheduleNotification(now, 65126, "c7")

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(now.timeInMillis + 86400000L, alarm.triggerAtTime)
        UserOverAllReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(65126)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals("c7", opens.getStringExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID"))
        assertEquals(65126, opens.getIntExtra("65126", -1))
    }
}
