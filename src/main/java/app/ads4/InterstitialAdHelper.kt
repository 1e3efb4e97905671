/*
 * Holds at most one loaded interstitial for one ad type, requested with the unit id that
 * adIdGetter returns for that type. InterstitialLoadCallback fills ad;
 * InterstitialFullScreenCallback clears it, reloads and runs adClosedCallback.
 */
package app.ads4

import android.content.Context
import app.ads.AdIdProvider
import app.events.AnalyticsLogger
import logging.Logger
import app.prefs.AppPrefsConstants
import utils.StringUtils
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdHelper(
    val context: Context,
    adType: InterstitialAdType,
    adIdGetter: (adType: InterstitialAdType) -> String,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AnalyticsLogger,
    val utils: AppPrefsConstants
) : AdIdProvider() {

    init {
        Logger.tag(InterstitialAdHelper::class.java.name)
    }

    /**
     * Read when the ad is shown, to choose which impression events InterstitialFullScreenCallback
     * logs.
     */
    var adModuleType = AdsManager.AdModuleType.RINGTONE_TYPE

    var ad: InterstitialAd? = null
    /**
     * Must be assigned before the ad is dismissed or fails to show; until then calling it throws,
     * which InterstitialFullScreenCallback catches.
     */
    lateinit var adClosedCallback: () -> Unit
    val adType: InterstitialAdType = adType
    val adIdGetter = adIdGetter

    /**
     * An unexpired ad is kept. Otherwise ad is cleared, and for subscribers no request is made,
     * which leaves ad null.
     */
    fun loadAd() {
        if (ad != null && !isExpired()) {
            return
        }

        ad = null
        val adRequest = AdRequest.Builder().build()
        if (StringUtils.isSubscribed(context)) {
            return
        } else InterstitialAd.load(context, adIdGetter(adType), adRequest, InterstitialLoadCallback(this))
    }
}
