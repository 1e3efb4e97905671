/*
 * Receives the result of an interstitial load for one InterstitialAdHelper. It stores the ad with
 * its load time and wires revenue logging and full-screen callbacks onto it.
 */
package app.ads4

import logging.Logger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date

class InterstitialLoadCallback(val owner: InterstitialAdHelper) :
    InterstitialAdLoadCallback() {

    /**
     * A failure leaves ad null, so the next loadAd requests again.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Logger.debug()
        owner.ad = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Logger.debug()
        owner.ad = interstitialAd
        owner.lastLoadedTime = Date().time

        owner.ad?.let {
            // The listener captures this ad, so revenue is logged with its responseInfo even after
            // owner.ad is cleared or replaced.
            it.onPaidEventListener = OnPaidEventListener { adValue ->
                owner.adsRevenueHelper.logAdRevenue(
                    adValue,
                    it.responseInfo
                )
            }
        }

        owner.ad?.let {
            it.fullScreenContentCallback = InterstitialFullScreenCallback(owner)
        }
    }
}
