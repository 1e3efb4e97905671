/*
 * Robolectric tests that drive the app's ad stack through its real classes, wired by hand. The
 * tests cover start ads with and without fill, the native ad row inside both category lists during
 * a full app run, and the rewarded video's unlock. One set of helpers and preferences is built per
 * test instance and shared by all its parts. setUp sets the static activity that ad shows read and
 * resets the static entry-sequence flag. The test-fill switch turns ads on per test and tearDown
 * turns it off again, so tests stay independent.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.ads.appopen.AppOpenAdCache
import app.ads3.BannerAd
import app.ads4.InterstitialAdManager
import app.events.AnalyticsLogger
import app.prefs.AppPrefsConstants
import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.AppStartup
import app.rewarded.CategoryUnlockResult
import billing.InAppHelper
import com.belmerel.currencyconverter.CurrencyConversionHelper
import com.google.android.gms.ads.MobileAds
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState
import com.landetor.core.ads.video.RewordedVideoState
import ads.nativead.NativeAdManager
import androidx.room.Room
import db.PurchasesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SharedPrefsManager
import purchases.BillingRepository
import rewarded.RewardedVideoHelper
import sequence.AdSequenceListener
import android.view.View
import app.nativeads.NativeAdListViewHolder
import app.ui.binding.NativeAdContainerBinding
import com.landetor.classes.ui.fragment.EntryActivityFragment
import com.landetor.wallpapers.ui.fragments.WallpaperCategoriesFragment
import com.landetor.wallpapers.ui.fragments.WllpHomeFragment
import start.AppRun
import com.landetor.ringtones.ui.fragments.CategoryFragment
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import contentserver.ContentServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsManager(context)
    private val analytics = AnalyticsLogger(context, prefs)
    private val config = AdsConfigProvider(context)
    private val appPrefs = AppPrefsConstants(prefs, context, analytics)
    private val revenue = AdsRevenueHelper(prefs, analytics)
    /**
     * The same helper is passed into adsManager(), so the rewarded test and the manager share one
     * instance and one state.
     */
    private val rewarded = RewardedVideoHelper(context, appPrefs, revenue, config, prefs, analytics)

    /**
     * Runs the main looper's pending tasks in three passes, so ad callbacks posted from earlier
     * callbacks have also run before the assertions.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    // Built as ComponentProvider2 cases 9-21 build it.
    private fun adsManager(): AdsManager {
        // Points the rates download at a local address, and records a successful check under the
        // converter's own preferences at the current time.
        CurrencyConversionHelper.ratesUrl = "http://127.0.0.1:9/rates"
        context.getSharedPreferences("currency_converter_prefs", 0).edit()
            .putLong("time_of_last_successfully_check", System.currentTimeMillis()).commit()
        // An in-memory database with main-thread queries allowed lets the purchase DAO run on the
        // test thread and keeps nothing between tests.
        val dao = Room.inMemoryDatabaseBuilder(context, PurchasesDatabase::class.java).allowMainThreadQueries().build().purchaseDao()
        val inApp = InAppHelper(context, BillingRepository(context, dao), AppStartup(context), config,
            CurrencyConversionHelper(context), revenue, analytics)
        return AdsManager(context, InterstitialAdManager(context, revenue, analytics, config, appPrefs), config,
            AppOpenAdCache(context, revenue, analytics, config, appPrefs), NativeAdManager(context, revenue, analytics, config, appPrefs),
            rewarded, inApp, appPrefs, BannerAd(context, config, analytics, revenue), prefs, analytics)
    }

    @Before fun setUp() {
        // showRewordedVideoAd and the other show calls read this static activity, so it has to be
        // a live, set-up one before any ad is shown.
        AdsManager.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The flag is static, so without this reset a true value left by an earlier test would
        // satisfy the assertions below.
        InterFragmentCommunicationModel.entryAdSequenceFinished.value = false
    }

    /**
     * Resets fill after every test; only the tests that call setTestFill(true) get ads.
     */
    @After fun tearDown() = MobileAds.setTestFill(false)

    @Test fun startAdsWithNoFillLeaveTheSplashToGoOnWithoutAd() {
        val ads = adsManager()
        // EntryActivityFragment.onResume
        ads.nativeAdManager.addAdBasedOnBackgroundType()
        // With fill off, this start-interstitial request ends with isAdReady false after idle();
        // with fill on, as in the next test, it ends true.
        ads.interstitialHelper.onAdShown(InterstitialAdType.ON_START)
        idle()
        // single() also checks that exactly one fullscreen native ad was added.
        val startNative = ads.nativeAdManager.getAdsByScreen(NativeAdScreenType.FULLSCREEN_NATIVE).single()
        assertEquals(NativeAdState.NOT_LOADED, startNative.state)
        assertFalse(ads.isNativeAdLoaded(startNative))
        assertFalse(ads.interstitialHelper.isAdReady(InterstitialAdType.ON_START))
        // neither ad is ready: proceedToNextScreen's last branch
        AdsManager.proceedWithoutAd()
        assertEquals(true, InterFragmentCommunicationModel.entryAdSequenceFinished.value)
    }

    @Test fun closingALoadedStartInterstitialContinuesTheSequence() {
        MobileAds.setTestFill(true)
        val ads = adsManager()
        ads.interstitialHelper.onAdShown(InterstitialAdType.ON_START)
        idle()
        assertTrue(ads.interstitialHelper.isAdReady(InterstitialAdType.ON_START))
        // Mode 1 marks the splash path that shows the interstitial; on dismissal the listener's
        // invoke ends the start-ad sequence.
        ads.interstitialHelper.showAdWithCallback(InterstitialAdType.ON_START,
            AdsManager.AdModuleType.RINGTONE_TYPE, AdSequenceListener(ads, 1))
        idle()
        assertEquals(true, InterFragmentCommunicationModel.entryAdSequenceFinished.value)
        // One show counts one start-interstitial impression in preferences.
        assertEquals(1, prefs.prefs.getInt(appPrefs.startInterImpCountKey, 0))
    }

    /** From the app's start, with fill once home: the wallpapers category list holds its list native ad, loaded, at its
     * configured position (ads_CategoryList: 3), between the categories. */
    @Test fun categoryListShowsItsNativeAdAtItsConfiguredPosition() {
        val app = AppRun()
        try {
            val main = app.startAtRingtonesHome()
            // Fill is enabled only after reaching the ringtones home, so the splash ran without
            // ads and only home ads can fill.
            MobileAds.setTestFill(true)
            main.binding.sectionChooser.findViewById<View>(com.bestringtonesapps.coolringtones.R.id.wallpapers_section).performClick()
            app.idleUntil { app.screen(main) is WllpHomeFragment }
            // The home screen's primary child fragment is the tab host whose own primary child is
            // the category list.
            val tab = app.screen(main)!!.childFragmentManager.primaryNavigationFragment!!
            app.idleUntil { tab.childFragmentManager.primaryNavigationFragment is WallpaperCategoriesFragment }
            val list = (tab.childFragmentManager.primaryNavigationFragment as WallpaperCategoriesFragment).binding.list.recyclerView
            assertLoadedNativeAdAtThree(app, list)
        } finally {
            app.stop()
        }
    }

    /** From the app's start, with fill from the splash on: the ringtones category list holds its list native ad, loaded,
     * at its configured position (ads_CategoryList: 3) among four categories (FragmentCallbackBridge 0). */
    @Test fun ringtonesCategoryListShowsItsNativeAdAtItsConfiguredPosition() {
        // The local content server serves the catalogue written below, which has four ringtone
        // categories.
        val app = AppRun(ContentServer(catalogueWithFourRingtoneCategories()))
        try {
            val main = app.start()
            // Seven seconds of app time on the splash pass without fill before fill is enabled and
            // Continue is pressed.
            app.idle(Duration.ofSeconds(7))
            MobileAds.setTestFill(true)
            (app.screen(main) as EntryActivityFragment).binding.continueButton.performClick()
            app.idleUntil { app.screen(main) is HomeRingtonesFragment }
            val tab = app.screen(main)!!.childFragmentManager.primaryNavigationFragment!!
            app.idleUntil { tab.childFragmentManager.primaryNavigationFragment is CategoryFragment }
            val list = (tab.childFragmentManager.primaryNavigationFragment as CategoryFragment).binding.includedLayout.list
            assertLoadedNativeAdAtThree(app, list)
        } finally {
            app.stop()
        }
    }

    /** The list holds four categories and the ad; the ad's row, at position 3, is loaded and shown. */
    private fun assertLoadedNativeAdAtThree(app: AppRun, list: androidx.recyclerview.widget.RecyclerView) {
        app.idleUntil { list.adapter!!.itemCount == 5 } // four categories and the ad
        // Scrolling binds row 3, so its view holder exists for the checks below.
        list.scrollToPosition(3)
        // Waits until the ad row's secondary layout holds one child, the loaded ad view; a missing
        // or non-ad holder keeps it waiting.
        app.idleUntil { ((list.findViewHolderForAdapterPosition(3) as? NativeAdListViewHolder)?.binding as? NativeAdContainerBinding)?.secondaryLayout?.childCount == 1 }
        val row = (list.findViewHolderForAdapterPosition(3) as NativeAdListViewHolder).binding as NativeAdContainerBinding
        assertEquals(View.VISIBLE, row.secondaryLayout.visibility)
        // The count stays five after the ad loads, so loading swapped in the row without adding
        // one.
        assertEquals(5, list.adapter!!.itemCount)
    }

    /** The sample catalogue with a fourth ringtones category, so the list reaches the ad's position. */
    private fun catalogueWithFourRingtoneCategories(): File {
        val dir = Files.createTempDirectory("catalogue").toFile()
        // Copies the sample catalogue to a temporary folder, so the edit below leaves the stub
        // files unchanged.
        File("stubs/contentserver/data").copyRecursively(dir, overwrite = true)
        val categories = JSONArray(File(dir, "ringtones.json").readText())
        // Copies the first category and turns every quoted string that starts "r1 into one
        // starting "r4, so the copy shares none of those values with the original.
        val fourth = JSONObject(categories.getJSONObject(0).toString().replace("\"r1", "\"r4"))
        // Order 4 puts the copy last; its English name becomes Extra.
        fourth.put("order", 4).getJSONObject("catname").put("en", "Extra")
        File(dir, "ringtones.json").writeText(categories.put(fourth).toString())
        return dir
    }

    @Test fun watchedRewardedVideoUnlocksAndUnwatchedOneDoesNot() {
        rewarded.loadVideo()
        idle()
        // Without fill the load callback sets NoFill and leaves rewardedAd null.
        assertEquals(RewordedVideoState.NoFill, rewarded.state)
        // With no ad held, show returns before touching the cap or the reward flag, so no unlock
        // can be published.
        rewarded.showRewordedVideoAd(false)
        assertEquals(null, rewarded.unlockResult.value)

        MobileAds.setTestFill(true)
        rewarded.loadVideo()
        idle()
        assertTrue(rewarded.isAdLoaded())
        rewarded.showRewordedVideoAd(false)
        // The shown test ad earns its reward and is dismissed during idle; the mode 1 content
        // listener then publishes the unlock.
        idle()
        assertEquals(CategoryUnlockResult.All, rewarded.unlockResult.value)
        assertEquals(RewordedVideoState.Loaded, rewarded.state) // the next video is loaded after the unlock
        // lastShownTime starts at 0, so a positive value shows rewardedVideoCompletion ran; it
        // also starts the frequency window that isRewardedVideoAllowed checks.
        assertTrue(rewarded.lastShownTime > 0)
    }
}
