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
import java.security.Signature

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    private val json = """{"productId":"${InAppHelper.SUBS_SKU}","purchaseState":0,"purchaseTime":1,"purchaseToken":"t","acknowledged":true}"""

    private fun sign(data: String): String = Base64.encodeToString(
        Signature.getInstance("SHA1withRSA").apply { initSign(keys.private); update(data.toByteArray()) }.sign(), Base64.NO_WRAP)

    @After fun clear() = BillingClient.clearTestPurchases()

    @Test fun purchaseSignedWithAnotherKeyLeavesUserNotPremium() {
        CurrencyConversionHelper.ratesUrl = "http://127.0.0.1:9/rates"
        // Rates checked just now: the converter reads its stored rates instead of fetching.
        context.getSharedPreferences("currency_converter_prefs", 0).edit()
            .putLong("time_of_last_successfully_check", System.currentTimeMillis()).commit()
        BillingClient.addTestPurchase(BillingClient.SkuType.SUBS, Purchase(json, sign(json)))
        val prefs = SharedPrefsManager(context)
        val analytics = AnalyticsLogger(context, prefs)
        val dao = Room.inMemoryDatabaseBuilder(context, PurchasesDatabase::class.java).build().purchaseDao()
        val helper = InAppHelper(context, BillingRepository(context, dao), AppStartup(context), AdsConfigProvider(context),
            CurrencyConversionHelper(context), AdsRevenueHelper(prefs, analytics), analytics)
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(helper.billingClient.isReady)
        assertFalse(helper.isPremium())
        assertFalse(prefs.preferences.getBoolean("USER_IS_PREMIUM_PREFS_KEY", true))
    }

    @Test fun onceOnlyEventIsLoggedOnce() {
        val logger = AnalyticsLogger(context, SharedPrefsManager(context))
        repeat(2) { logger.logEvent(listOf(AnalyticsType.Firebase), true, "once_event") }
        assertEquals(1, FirebaseAnalytics.getInstance(context).loggedEvents.count { it.name == "once_event" })
    }

    @Test fun verifyPurchaseAcceptsOnlyTheSignedDataUnderItsKey() {
        val key = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        assertTrue(Security.verifyPurchase(key, json, sign(json)))
        assertFalse(Security.verifyPurchase(key, json.replace("\"t\"", "\"u\""), sign(json)))
        assertFalse(Security.verifyPurchase(key, json, ""))
    }
}
