/*
 * Tracks ad revenue in US dollars, converted from micro-units. It keeps a lifetime total in shared
 * preferences and two in-memory counters, which are flushed as analytics events when the app
 * process goes to the background. logAdRevenue is the entry point. It sends the same micros to
 * recordRevenue, which updates the lifetime total, the session counter, the user property and the
 * LTV tiers, and to addAdRevenue, which updates the ad counter. It then reports the paid
 * impression. The singleton registers itself as a process lifecycle observer when it is built, so
 * onPause logs both counters on each process pause and then sets them back to zero.
 */
package com.landetor.core.ads.ltv

import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.events.AppEventsHelper.UserPropertyType
import app.events.AnalyticsLogger
import app.events.EventParameter
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import prefs.SharedPrefsManager
import tiers.LtvTier

@Singleton
class AdsRevenueHelper @Inject constructor(
    private val sharedPrefsManager: SharedPrefsManager,
    private val appEventsHelper: AnalyticsLogger
) : LifecycleObserver {

    /**
     * Registration happens at construction, so pause flushes start only once the injection graph
     * has created this instance.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        Logger.init(AdsRevenueHelper::class.java.name)
    }

    /**
     * Dollars added through addAdRevenue since the last onPause.
     */
    var adRevenue = 0.0f
    /**
     * Dollars added through recordRevenue since the last onPause.
     */
    var sessionRevenue = 0.0f


    /**
     * Thresholds are in dollars and must stay in ascending order, because the loop in
     * recordRevenue stops at the first threshold not yet reached.
     */
    val ltvTiers = arrayOf(
        LtvTier("ltv_0005", 0.05f, appEventsHelper),    //$0.05
        LtvTier("ltv_0010", 0.1f, appEventsHelper),    //$0.1
        LtvTier("ltv_0050", 0.5f, appEventsHelper),  //$0.5
        LtvTier("ltv_0100", 1.0f, appEventsHelper),  //$1
        LtvTier("ltv_0500", 5.0f, appEventsHelper),   //$5
        LtvTier("ltv_1000", 10.0f, appEventsHelper),  //$10
        LtvTier("ltv_2000", 20.0f, appEventsHelper),  //$20
        LtvTier("ltv_3000", 30.0f, appEventsHelper),  //$30
        LtvTier("ltv_5000", 50.0f, appEventsHelper)   //$50
    )


    fun addAdRevenue(revenueMicros: Double) {
        // Micros are divided as a Double and then narrowed to Float, so 250000 micros adds 0.25.
        adRevenue += (revenueMicros / 1_000_000).toFloat()
    }

    fun recordRevenue(revenueMicros: Double) {
        Logger.d()

        with(sharedPrefsManager) {

            // This is the lifetime total across sessions, and it is 0 when nothing has been stored
            // yet.
            val totalPrevRevenue = preferences.getFloat("TOTAL_REVENUE_FOR_USER_PREFS_KEY", 0.0f)


            val newRevenueUSD = (revenueMicros / 1_000_000).toFloat()
            sessionRevenue += newRevenueUSD


            Logger.d()

            Logger.d()

            // Example: a stored 0.3 plus a new 0.25 gives 0.55, which is written back under the
            // same key. apply() updates memory at once and writes to disk asynchronously.
            val finalRevenue = totalPrevRevenue + newRevenueUSD
            preferences.edit()
                .putFloat("TOTAL_REVENUE_FOR_USER_PREFS_KEY", finalRevenue)
                .apply()


            val revenueStr = finalRevenue.toString()

            // The lifetime total is sent to analytics as text, not as a number.
            appEventsHelper.setUserProperty(UserPropertyType.TotalRevenue, revenueStr)

            Logger.d()


            // Tiers are ordered by threshold, so stop at the first one not reached yet
            for (i in ltvTiers.indices) {
                // With finalRevenue 0.55, the tiers at 0.05, 0.1 and 0.5 pass and the loop breaks
                // at 1.0.
                if (finalRevenue >= ltvTiers[i].threshold) {
                    Logger.d()
                    // This runs for every reached tier on every recording, not only for newly
                    // crossed ones. A total of 0.55 calls the first three tiers each time.
                    ltvTiers[i].doLTVTier()

                } else break
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {

        sharedPrefsManager.preferences.getFloat(
            "TOTAL_REVENUE_FOR_USER_PREFS_KEY",
            0.0f
        )

        Logger.d()

        with(appEventsHelper) {

            // The session total goes out under two event names carrying the same value.
            logEvent(
                listOf(AnalyticsType.Firebase),
                false,
                "ltv_total",
                EventParameter("value", sessionRevenue.toDouble()),
                EventParameter("currency", "USD")
            )

            logEvent(
                listOf(AnalyticsType.Firebase),
                false,
                "ltv_total_full",
                EventParameter("value", sessionRevenue.toDouble()),
                EventParameter("currency", "USD")
            )

            // The reset comes after both session events have read the value, so neither of them
            // sees zero.
            sessionRevenue = 0.0f
            // The same ad total goes to Firebase and to AppsFlyer, each with its own parameter
            // keys.
            logEvent(
                listOf(AnalyticsType.Firebase),
                false,
                "ltv_adrevenue",
                EventParameter("value", adRevenue.toDouble()),
                EventParameter("currency", "USD")
            )

            logEvent(
                listOf(AnalyticsType.AppsFlyer),
                false,
                "ltv_adrevenue",
                EventParameter("af_revenue", adRevenue.toDouble()),
                EventParameter("af_currency", "USD")
            )
        }

        // The reset comes after both ad events, so the next session's ad total starts from zero.
        adRevenue = 0.0f
    }

    /**
     * Books one paid event of an ad: lifetime and session totals, the in-memory ad revenue and the
     * paid-impression event.
     */
    fun logAdRevenue(adValue: AdValue, responseInfo: ResponseInfo?, adUnitId: String = "") {
        // The same micros are counted twice: here into the lifetime and session totals, and on the
        // next line into adRevenue.
        recordRevenue(adValue.valueMicros.toDouble())
        addAdRevenue(adValue.valueMicros.toDouble())
        // The impression carries the raw micros as a string, not dollars. A null responseInfo
        // makes the adapter name the text "null", because toString on a null receiver gives
        // "null".
        appEventsHelper.trackPaidAdImpression(
            adValue.valueMicros.toString(),
            adValue.currencyCode,
            adValue.precisionType.toString(),
            adUnitId,
            responseInfo?.mediationAdapterClassName.toString()
        )
    }

    /**
     * No ResponseInfo and no ad unit id are passed, so the impression is sent with an empty ad
     * unit and the adapter name "null".
     */
    fun trackAdRevenue(adValue: AdValue) = logAdRevenue(adValue, null)
}
