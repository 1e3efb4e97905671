package app.ads.appopen

import app.events.AnalyticsLogger
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.google.android.gms.ads.appopen.AppOpenAd
import app.remoteconfig.AdsConfigProvider
import logging.Logger
import utils.StringUtils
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

    /**
     * Loads an app-open ad unless an unexpired one is waiting or the user is premium.
     */
    fun loadAd() {
        if (isAdAvailable()) return
        if (StringUtils.isPremium(context)) return
        val callback = AppOpenLoadCallback(this)
        loadCallback = callback
        AppOpenAd.load(
            context,
            remoteConfigHelper.getAdsOnResume().adIDS.appOpen,
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            callback
        )
    }

    /**
     * Shows the waiting ad over the activity; FullScreenContentListener (mode 0) tracks it.
     */
    fun showAdIfAvailable(activity: Activity) {
        if (showing || !isAdAvailable()) return
        appOpenAd?.fullScreenContentCallback = FullScreenContentListener(this, 0)
        appOpenAd?.show(activity)
    }
}
