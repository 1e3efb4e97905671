/*
 * Robolectric tests of the billing and analytics code: a subscription purchase whose signature
 * does not verify, the Premium pages of the ringtones and wallpapers modules reached from app
 * start, a once-only analytics event, and Security.verifyPurchase called directly. One RSA key
 * pair per test instance signs the fixed purchase JSON. sign() and the verifyPurchase test share
 * that pair. The purchase test hands the signed pair to the billing client's class-level
 * test-purchase list, which clear() empties after each test. The UI test drives a whole app run
 * through AppRun and stops it in its finally block.
 */
package billing

import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.events.AnalyticsLogger
import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.AppStartup
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belmerel.currencyconverter.CurrencyConversionHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import db.PurchasesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SharedPrefsManager
import purchases.BillingRepository
import java.security.KeyPairGenerator
import android.view.View
import androidx.fragment.app.Fragment
import com.landetor.ringtones.ui.fragments.GoProFragment
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import dagger.hilt.EntryPoints
import di.AppDependencies
import start.AppRun
import java.time.Duration
import com.bestringtonesapps.coolringtones.ringtones.R as RingtonesR
import com.bestringtonesapps.coolringtones.wallpapers.R as WallpapersR
import com.landetor.wallpapers.ui.fragments.WllpGoProFragment
import com.landetor.wallpapers.ui.fragments.WllpHomeFragment
import java.security.Signature

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A fresh 2048-bit RSA pair is generated for each test instance, so no key held by the app can
     * be the one that signed the purchases here.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    /**
     * The signature covers this exact string, so any change to it breaks verification, as the
     * verifyPurchase test shows; the product is the helper's subscription SKU.
     */
    private val json = """{"productId":"${InAppHelper.SUBS_SKU}","purchaseState":0,"purchaseTime":1,"purchaseToken":"t","acknowledged":true}"""

    /**
     * Signs the string's UTF-8 bytes with SHA1withRSA and the private half of keys, then
     * Base64-encodes the result without line breaks; sign(json) is what verifyPurchase accepts
     * with keys.public.
     */
    private fun sign(data: String): String = Base64.encodeToString(
        Signature.getInstance("SHA1withRSA").apply { initSign(keys.private); update(data.toByteArray()) }.sign(), Base64.NO_WRAP)

    /**
     * The test purchases are held on BillingClient itself, not on one instance, so clearing them
     * keeps each test from seeing the previous test's purchases.
     */
    @After fun clear() = BillingClient.clearTestPurchases()

    @Test fun purchaseSignedWithAnotherKeyLeavesUserNotPremium() {
        // Rates point at a loopback address, and the timestamp written below means the converter
        // needs no fetch at all.
        CurrencyConversionHelper.ratesUrl = "http://127.0.0.1:9/rates"
        // Rates checked just now: the converter reads its stored rates instead of fetching.
        context.getSharedPreferences("currency_converter_prefs", 0).edit()
            .putLong("time_of_last_successfully_check", System.currentTimeMillis()).commit()
        // Registers the subscription so the helper's purchase query returns it, signed with the
        // test key rather than any key of the app.
        BillingClient.addTestPurchase(BillingClient.SkuType.SUBS, Purchase(json, sign(json)))
        val prefs = SharedPrefsManager(context)
        val analytics = AnalyticsLogger(context, prefs)
        // An in-memory Room database, so the purchase rows vanish with it and no file is touched.
        val dao = Room.inMemoryDatabaseBuilder(context, PurchasesDatabase::class.java).build().purchaseDao()
        val helper = InAppHelper(context, BillingRepository(context, dao), AppStartup(context), AdsConfigProvider(context),
            CurrencyConversionHelper(context), AdsRevenueHelper(prefs, analytics), analytics)
        // The billing connection and the purchase query complete through messages on the main
        // looper; several idle passes also run messages posted while earlier ones were handled.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        // A ready client means the not-premium result below does not come from a missing
        // connection.
        assertTrue(helper.billingClient.isReady)
        assertFalse(helper.isPremium())
        // The default of true makes this pass only if the flag was written as false, not merely
        // left unset.
        assertFalse(prefs.preferences.getBoolean("USER_IS_PREMIUM_PREFS_KEY", true))
    }

    /** From the app's start: the ringtones Premium tab shows the store's prices, a buy runs the store's flow, which
     * ends unpaid (the user stays non-premium), and back leaves the tab for the one the user came from; in the
     * wallpapers module the close button does the same. */
    @Test fun premiumTabShowsPricesABuyEndsUnpaidAndBackReturnsToTheFormerTab() {
        val app = AppRun()
        try {
            // Starts the app and lands on the ringtones home; every later step goes through this
            // run, which the finally block stops even when an assertion fails.
            val main = app.startAtRingtonesHome()
            val home = app.screen(main) as HomeRingtonesFragment
            val tabs = home.viewBinding.bottomNav
            // Visiting Favorites first gives the Premium tab a former tab for back to return to,
            // which is checked further down.
            tabs.findViewById<View>(RingtonesR.id.favorites_fragments_nav_graph).performClick()
            tabs.findViewById<View>(RingtonesR.id.go_pro_nav_graph).performClick()
            app.idle(Duration.ofSeconds(1))
            // Each tab hosts its own navigation, so the tab's fragment is one level down and the
            // paywall is a second level down.
            val tab = home.childFragmentManager.primaryNavigationFragment as Fragment
            val paywall = tab.childFragmentManager.primaryNavigationFragment as GoProFragment
            val page = paywall.viewBinding.premiumInclude
            // The price text comes from the store's product details for the durable product.
            assertEquals("$9.99", page.priceDurable.text.toString())

            val inApp = EntryPoints.get(main.application, AppDependencies::class.java).inAppHelper()
            page.inappDurableCta.performClick()
            // skusInFlight holds a SKU only while its store flow runs, so it is checked before any
            // idling lets the flow end.
            assertTrue(InAppHelper.DURABLE_SKU in inApp.skusInFlight) // the store's flow is running
            app.idle(Duration.ofSeconds(1))
            assertTrue(inApp.skusInFlight.isEmpty())
            // The flow ended without a payment, so premium stays off.
            assertFalse(inApp.isPremium())

            // Back from Premium must land on Favorites, the tab that was selected before it.
            main.onBackPressedDispatcher.onBackPressed()
            app.idle(Duration.ofSeconds(1))
            assertEquals(RingtonesR.id.favorites_fragments_nav_graph, tabs.selectedItemId)

            main.binding.sectionChooser.findViewById<View>(com.bestringtonesapps.coolringtones.R.id.wallpapers_section).performClick()
            // Switching sections does not finish at once, so the test idles until the wallpapers
            // home is the current screen.
            app.idleUntil { app.screen(main) is WllpHomeFragment }
            val wallpapersTabs = (app.screen(main) as WllpHomeFragment).binding.wllpBottomNavigation
            // Search becomes the former tab here, so the close button has a tab to return to.
            wallpapersTabs.findViewById<View>(WallpapersR.id.wllp_search_nav_graph).performClick()
            wallpapersTabs.findViewById<View>(WallpapersR.id.wllp_go_pro_nav_graph).performClick()
            app.idle(Duration.ofSeconds(1))
            val wallpapersTab = app.screen(main)!!.childFragmentManager.primaryNavigationFragment as Fragment
            val wallpapersPage = (wallpapersTab.childFragmentManager.primaryNavigationFragment as WllpGoProFragment).viewBinding.premiumInclude
            assertEquals("$9.99", wallpapersPage.priceDurable.text.toString())
            // The wallpapers paywall is left through its close button rather than through system
            // back.
            wallpapersPage.backButton.performClick()
            app.idle(Duration.ofSeconds(1))
            assertEquals(WallpapersR.id.wllp_search_nav_graph, wallpapersTabs.selectedItemId)
        } finally {
            app.stop()
        }
    }

    @Test fun onceOnlyEventIsLoggedOnce() {
        val logger = AnalyticsLogger(context, SharedPrefsManager(context))
        // The event is logged twice with the same name and the true flag; exactly one recorded
        // event may carry that name, so the second call must be dropped.
        repeat(2) { logger.logEvent(listOf(AnalyticsType.Firebase), true, "once_event") }
        assertEquals(1, FirebaseAnalytics.getInstance(context).loggedEvents.count { it.name == "once_event" })
    }

    @Test fun verifyPurchaseAcceptsOnlyTheSignedDataUnderItsKey() {
        // The public key as Base64 of its standard encoded form, which is the form verifyPurchase
        // takes as its key argument.
        val key = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        assertTrue(Security.verifyPurchase(key, json, sign(json)))
        // The signature is unchanged but the token in the body went from t to u, so the data no
        // longer matches what was signed.
        assertFalse(Security.verifyPurchase(key, json.replace("\"t\"", "\"u\""), sign(json)))
        // An empty signature is rejected rather than being skipped.
        assertFalse(Security.verifyPurchase(key, json, ""))
    }
}
