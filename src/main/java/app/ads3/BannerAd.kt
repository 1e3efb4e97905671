/*
 * Keeps one smart-banner AdView whose unit id comes from remote config, and reports its load state
 * through loadingState. AdEventListener in mode 0 sets loaded and reloads after the banner closes.
 */
package app.ads3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads.AdIdProvider
import app.events.AnalyticsLogger
import logging.Logger
import app.remoteconfig.AdsConfigProvider
import utils.StringUtils
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAd(
    val context: Context,
    val remoteConfigHelper: AdsConfigProvider,
    val appEventsHelper: AnalyticsLogger,
    val adsRevenueHelper: AdsRevenueHelper
) : AdIdProvider() {

    init {
        Logger.tag(javaClass.name)
    }

    /**
     * The setter mirrors every assignment into loadingState, so observers see each change,
     * including repeated false values.
     */
    var loaded = false
        set(value) {
            field = value
            loadingState.setValue(value)
        }

    val loadingState = MutableLiveData(loaded)

    var adView = AdView(context)

    /**
     * Replaces the view rather than reusing it. It skips when an unexpired ad is loaded or a
     * request is in flight; otherwise it destroys the old view and builds a fresh one.
     */
    fun loadBanner() {
        if (loaded && !isExpired()) {
            return
        }
        if (adView.isLoading) {
            return
        }
        loaded = false
        adView.destroy()

        adView = AdView(context)
        adView.setAdSize(AdSize.SMART_BANNER)
        val adIDS = remoteConfigHelper.getAdsOnBottom().adIDS
        adIDS.banner.let { bannerId ->
            adView.adUnitId = bannerId
        }
        adView.setOnPaidEventListener {
            adsRevenueHelper.logAdRevenue(it, adView.responseInfo)
        }
        adView.adListener = AdEventListener(this, 0)

        val adRequest = AdRequest.Builder().build()
        // For subscribers the new view is configured but never requested, so loaded stays false.
        if (StringUtils.isSubscribed(context)) {
            return
        } else adView.loadAd(adRequest)

    }

}
