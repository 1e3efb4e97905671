package app.ads.appopen

import app.events.AnalyticsLogger
import android.content.Context
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.google.android.gms.ads.appopen.AppOpenAd
import app.remoteconfig.AdsConfigProvider
import logging.Logger
import app.prefs.AppPrefsConstants
import java.util.Date

class AppOpenAdCache(
    val context: Context,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AnalyticsLogger,
    val remoteConfigHelper: AdsConfigProvider,
    utils: AppPrefsConstants
) {

    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenLoadCallback? = null
    var showing: Boolean = false
    var loadTime: Long = 0

    init {
        Logger.tag(AppOpenAdCache::class.java.name)
    }

    // A loaded ad stays usable for four hours.
    fun isAdAvailable(): Boolean {
        // 3600 * 4 * 1000 = 14,400,000 ms, which fits in Int before being compared with the Long
        // difference. With no ad loaded, the result is false regardless of loadTime.
        return appOpenAd != null && (Date().time - loadTime < 3600 * 4 * 1000)
    }
}
