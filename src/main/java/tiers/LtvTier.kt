package tiers

import app.events.AnalyticsLogger
import com.landetor.core.events.AppEventsHelper.AnalyticsType

/**
 * A lifetime-revenue level: once the user's total ad revenue reaches threshold (USD), its event is
 * logged one time only.
 */
class LtvTier(val name: String, val threshold: Float, val appEventsHelper: AnalyticsLogger) {

    /**
     * Checks neither threshold nor an earlier firing. Each call logs name again.
     */
    fun doLTVTier() {
        appEventsHelper.logEvent2(listOf(AnalyticsType.Firebase, AnalyticsType.AppsFlyer), true, name)
    }
}
