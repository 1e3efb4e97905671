/*
 * Robolectric tests that download the sample feeds from a local ContentServer, started before each
 * test and stopped after it, and check what the app code stores. NetworkService fetches the
 * ringtones and wallpapers feeds into Room repositories and reports through a Boolean callback.
 * Separate data processors do the same for call screens, classical music, live wallpapers, the
 * unit converter and stickers, and CurrencyConversionHelper fetches rates and keeps them in
 * preferences. Feed URLs are static fields that must be set before each fetch, and load() and
 * done() wait on the main looper for the callback. The repositories are lazy, so the service
 * writes to and the assertions read from the same database objects.
 */
package com.landetor.core.network

import start.idleMainUntil
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.events.AnalyticsLogger
import app.prefs.AppPrefsConstants
import com.belmerel.currencyconverter.CurrencyConversionHelper
import common.BindingAdapters
import com.landetor.core.database.callscreen.CallScreenDatabase
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import com.landetor.core.database.classicalmusic.ClassicalMusicDatabase
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository
import com.landetor.core.database.livewallpapers.LiveWallpaperDatabase
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.RingtonesDatabase
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.stickers.StickersDatabase
import com.landetor.core.database.stickers.repository.StickersRepository
import com.landetor.core.database.unitconverter.UnitConverterDatabase
import com.landetor.core.database.unitconverter.repository.UnitConverterRepository
import com.landetor.core.database.wallpapers.WallpapersDatabase
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.network.parser.callscreen.CallScreenParser
import com.landetor.core.network.parser.classicalmusic.ClassicalMusicParser
import com.landetor.core.network.parser.livewallpaper.LiveWallpaperParser
import com.landetor.core.network.parser.stickers.StickersDataProcessor
import com.landetor.core.network.parser.stickers.StickersParser
import com.landetor.core.network.parser.unitconverter.UnitConverterParser
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import languages.LanguageList
import model.Language
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.SharedPrefsManager
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ContentFeedsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One server per test instance; start() returns its base URL, which every feed and media URL
     * below is built from.
     */
    private val server = ContentServer()
    private lateinit var base: String

    @Before fun start() { base = server.start() }
    @After fun stop() = server.stop()


    /**
     * Keeps the observer registered and idles the main looper until Room has posted at least one
     * value, then returns the latest value.
     */
    private fun <T> LiveData<T>.await(): T {
        val seen = ArrayList<T>()
        observeForever { seen.add(it) }
        idleMainUntil { seen.isNotEmpty() }
        return seen.last()
    }

    /**
     * Both lazies share one analytics logger, so events the service logs show up in
     * analytics.eventQueue.
     */
    private val analytics by lazy { AnalyticsLogger(app, SharedPrefsManager(app)) }
    private val utils by lazy { AppPrefsConstants(SharedPrefsManager(app), app, analytics) }

    // ComponentProvider2 cases 6–8 (ringtones), 23–25 (wallpapers), 26–28 (live wallpapers), 29, 22
    private val ringtones by lazy { RingtonesRepository(app, Room.databaseBuilder(app, RingtonesDatabase::class.java, "ringtones_db").fallbackToDestructiveMigration().build().getCategoryDao()) }
    private val wallpapers by lazy { WallpapersRepository(app, Room.databaseBuilder(app, WallpapersDatabase::class.java, "wallpapers_db").fallbackToDestructiveMigration().build().getCategoryDao()) }
    /**
     * A new NetworkService is built for each load, but over the same lazy repositories and prefs
     * helper; only the live wallpaper database is built anew on each call.
     */
    private fun service() = NetworkService(app, ringtones, wallpapers,
        LiveWallpaperRepository(app, Room.databaseBuilder(app, LiveWallpaperDatabase::class.java, "live_wallpapers_db").fallbackToDestructiveMigration().build().getLiveWallpaperDao()),
        utils, DecryptionHelper(), analytics)

    /**
     * Runs fetch on a new service with a callback that records its Boolean, then idles until that
     * callback has run; the result stays null only if the callback never ran.
     */
    private fun load(fetch: NetworkService.((Boolean) -> Unit) -> Unit): Boolean? {
        var result: Boolean? = null
        service().fetch { result = it }
        idleMainUntil { result != null }
        return result
    }

    @Test fun ringtonesFeedIsStoredInRingtonesDb() = runBlocking {
        // The URL is a static field, so it has to be set before the service starts its fetch.
        NetworkService.ringtonesUrl = "$base/ringtones.txt"
        assertEquals(true, load { fetchAndStoreRingtonesData(it) })
        assertEquals(listOf("r1", "r2", "r3"), ringtones.getAllCategories("en").await().map { it.category.id }.sorted())
        val r1 = ringtones.getAllRingtonesById("r1").await().map { it.ringtone }
        // Sorted by sorting_order, the three ringtones of r1 come in id order.
        assertEquals(listOf("r1-1", "r1-2", "r1-3"), r1.sortedBy { it.sorting_order }.map { it.id })
        // The stored ringtone URL points at the test server's base.
        assertEquals("$base/audio/440/4.wav", r1.first { it.id == "r1-1" }.ringtone_url)
        // After the load, the prefs hold r1 under the single-category key.
        assertEquals("r1", utils.prefsManager.sharedPreferences.getString(utils.singleRingtonesCatIdKey, null))
        // After the load, the logger's queue holds exactly one item, r2-1.
        assertEquals(listOf<Any>("r2-1"), analytics.eventQueue)
    }

    @Test fun wallpapersFeedIsStoredInWallpapersDb() = runBlocking {
        NetworkService.wallpapersUrl = "$base/wallpapers.txt"
        assertEquals(true, load { fetchAndStoreWallpapersData(it) })
        assertEquals(listOf("w1-1", "w1-2", "w1-3"), wallpapers.getAllWallpapersById("w1").await().map { it.wallpaper.id }.sorted())
        assertEquals("w1", utils.prefsManager.sharedPreferences.getString(utils.singleWallpapersCatIdKey, null))
    }

    /** Server down, a body outside the envelope (the catalogue as plain JSON), a category without "en": each reports
     * false and stores nothing. */
    @Test fun failedFeedsReportFalse() = runBlocking {
        // Nothing listens on this loopback port, so the request fails and the callback gets false.
        NetworkService.ringtonesUrl = "http://127.0.0.1:1/ringtones.txt"
        assertEquals(false, load { fetchAndStoreRingtonesData(it) })
        NetworkService.wallpapersUrl = "$base/wallpapers.json"
        assertEquals(false, load { fetchAndStoreWallpapersData(it) })

        // A temporary copy of the ringtones stub with the second category's English name removed,
        // served by a second server from that directory.
        val dir = Files.createTempDirectory("feed").toFile()
        // The stub path is resolved against the test's working directory.
        val feed = JSONArray(File("stubs/contentserver/data/ringtones.json").readText())
        feed.getJSONObject(1).getJSONObject("catname").remove("en")
        File(dir, "ringtones.json").writeText(feed.toString())
        val noEnglish = ContentServer(dir)
        NetworkService.ringtonesUrl = noEnglish.start() + "/ringtones.txt"
        // The second server is stopped even if the assertion fails.
        try {
            assertEquals(false, load { fetchAndStoreRingtonesData(it) })
        } finally { noEnglish.stop() }
        // None of the three failed attempts leaves a ringtone in the database.
        assertEquals(0, ringtones.getRingtonesTotalNum())
    }

    /** The rates' key is hidden in the app: the fetched body is kept, but it does not decrypt, so the parser's catch
     * leaves the rates empty and revenue converts to 0. */
    @Test fun fetchedCurrencyRatesAreKeptButStayEmpty() {
        CurrencyConversionHelper.ratesUrl = "$base/latest-rates.txt"
        // Constructing the helper starts the fetch; the test then waits for the rates body to
        // appear in preferences.
        val helper = CurrencyConversionHelper(app)
        val prefs = BindingAdapters.getPreferences(app)
        idleMainUntil { prefs.contains(com.belmerel.currencyconverter.utils.StaticMembersCurrencyConversation.CURRENT_CURRENCY_JSON) }
        assertTrue(prefs.contains(com.belmerel.currencyconverter.utils.StaticMembersCurrencyConversation.CURRENT_CURRENCY_JSON))
        // 92 EUR converts to exactly 0.0, with zero tolerance, because no rate was loaded.
        assertEquals(0.0, helper.GetRevenueInUSD("EUR", 92.0), 0.0)
    }

    /** Waits for a processor's (Boolean) -> Unit result. */
    private fun done(start: ((Boolean) -> Unit) -> Unit): Boolean? {
        var result: Boolean? = null
        // start gets a callback that records its Boolean, and the loop idles until that callback
        // has run.
        start { result = it }
        idleMainUntil { result != null }
        return result
    }

    /** The data-only processors (ComponentProvider2 cases 36, 53, 34, 46, 48): each feed lands in its own database. */
    @Test fun dataOnlyFeedsAreStoredInTheirDbs() = runBlocking {
        // The global language list is saved and narrowed to English and German, and it is put back
        // at the end of the test.
        val languages = LanguageList.languages
        LanguageList.languages = arrayListOf(Language("English", "en"), Language("Deutsch", "de"))
        val decryption = DecryptionHelper()
        // Local builder: each data-only database is file-backed under its own name, with
        // destructive migration.
        fun <T : androidx.room.RoomDatabase> db(c: Class<T>, name: String) = Room.databaseBuilder(app, c, name).fallbackToDestructiveMigration().build()

        val callScreens = CallScreenRepository(app, db(CallScreenDatabase::class.java, "call_screen_db").getCallScreenDao())
        // Each processor takes the feed URL and a callback, and done() waits for that callback's
        // Boolean.
        assertEquals(true, done { CallScreenDataProcessor(app, utils, decryption, CallScreenParser(app), callScreens).fetchAndStoreData("$base/callscreens.txt", it) })
        val screens = callScreens.getAllCallScreensById("cs1").await()
        assertEquals(listOf("cs1-1", "cs1-2"), screens.map { it.id })
        // caller name and picture come from the app's fake-name arrays, in step
        assertEquals(listOf("Anna" to "cs_fake_contact_1", "Mark" to "cs_fake_contact_2"), screens.map { it.preview_name to it.frame_preview_drawable_name })

        val music = ClassicalMusicRepository(app, db(ClassicalMusicDatabase::class.java, "classical_music_db").getCategoryDao())
        assertEquals(true, done { ClassicalMusicDataProcessor(app, utils, decryption, ClassicalMusicParser(app), music).fetchAndStoreData("$base/classicalmusic.txt", it) })
        val songs = music.getAllSongsById("cm1").await()
        assertEquals(listOf("cm1-1", "cm1-2"), songs.map { it.id })
        val category = music.getCategoryById("cm1", "de")
        // The name is read in German, one of the two languages set above.
        assertEquals("Barock", category.name)
        // a song without an image shows its category's
        assertEquals(category.imageUrl, songs[1].imageUrl)

        val liveWallpapers = LiveWallpaperRepository(app, db(LiveWallpaperDatabase::class.java, "live_wallpapers_db").getLiveWallpaperDao())
        // its feed has no URL ("not_used"): the decrypted catalogue goes straight to parseData
        var stored: Boolean? = null
        // parseData receives the stub file's text directly and reports through the same kind of
        // callback.
        LiveWallpaperDataProcessor(app, utils, decryption, LiveWallpaperParser(app), liveWallpapers)
            .parseData(File("stubs/contentserver/data/livewallpapers.json").readText()) { stored = it }
        assertEquals(true, stored)
        assertEquals(listOf("lw1-1"), liveWallpapers.getAllWallpapersById("lw1").await().map { it.id })

        val units = UnitConverterRepository(app, db(UnitConverterDatabase::class.java, "unit_converter_db").getCategoryDao())
        // This processor takes no URL; with the test server running, its fetch reports true.
        assertEquals(true, done { UnitConverterDataProcessor(app, utils, decryption, UnitConverterParser(app), units).fetchAndStoreData(it) })
        // sorted() uses the unit records' own comparison, and the resulting ids are m, km and ft.
        assertEquals(listOf("m", "km", "ft"), units.getAllUnitsByCatId("length", "de").await().sorted().map { it.id })

        val stickers = StickersRepository(app, db(StickersDatabase::class.java, "stickers_db").getStickersDao())
        assertEquals(true, done { StickersDataProcessor(app, utils, decryption, StickersParser(app), stickers).fetchAndStoreData("$base/stickers.txt", it) })
        assertEquals(listOf("Smiles"), stickers.getAllCategories("en").await().map { it.name })
        // Category st1 holds two stickers.
        assertEquals(2, stickers.getAllStickersById("st1").await().size)
        // Restores the language list saved at the start of the test.
        LanguageList.languages = languages
    }
}
