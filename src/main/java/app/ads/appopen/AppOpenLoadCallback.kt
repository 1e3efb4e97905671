/*
 * Receives app-open ad load results for AppOpenAdCache: a loaded ad and its load time go into the
 * cache, with paid events sent to revenue tracking; failures are only logged.
 */
package app.ads.appopen

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import logging.Logger
import java.util.Date

class AppOpenLoadCallback(val cache: AppOpenAdCache) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Logger.d()
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        cache.apply {
            // Called when an app open ad has loaded.
            appOpenAd = ad
            // isAdAvailable measures the four-hour expiry from this timestamp.
            loadTime = Date().time
            appOpenAd?.setOnPaidEventListener { adValue ->
                adsRevenueHelper.trackAdRevenue(adValue)
            }
            Logger.d()
        }
    }
}
