/*
 * Loads and shows one app-open ad at a time and treats it as fresh for four hours. fetchAd starts
 * an async load only when no fresh ad is held and the user isn't premium. The load callback stores
 * the ad and its load time and hooks revenue reporting onto it. showAd attaches a callback that
 * flags the ad as showing and clears the held ad on dismiss or failed show. The callbacks and the
 * public methods all share appOpenAd, isShowingAd and loadTime, so callers check isLoaded before
 * calling showAd.
 */
package com.landetor.core.ads.appopen

import android.app.Activity
import android.content.Context
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AppOpenAdManager @Inject constructor(
    @ApplicationContext var context: Context,
    val utils: Utils,
    val adsRevenueHelper: AdsRevenueHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    val appEventsHelper: AppEventsHelper
) {


    init {
        Timber.tag(AppOpenAdManager::class.java.name)
    }


    /**
     * Null means there is nothing to show, so the next fetchAd will load a new ad.
     */
    private var appOpenAd: AppOpenAd? = null
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback

    /**
     * Set true when the ad appears and false on dismiss, so isLoaded reports false while an ad is
     * on screen.
     */
    private var isShowingAd = false

    /**
     * Epoch milliseconds of the last successful load. It stays 0 until the first load, when
     * appOpenAd is still null.
     */
    private var loadTime: Long = 0

    fun isLoaded(): Boolean {
        return !isShowingAd && isAdAvailable()
    }

    /**
     * If no ad is held, both safe calls are skipped, nothing is shown and no callback fires. The
     * callback is attached before show() so that every full-screen event reaches it.
     */
    fun showAd(currentActivity: Activity){
        Timber.v("showAd fired")

        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false
                    Timber.v("onAdDismissedFullScreenContent")
                    // Observers are told the ad closed. postValue lets this run off the main
                    // thread.
                    Utils.appOpenAdClosedSingleLiveData.postValue(true)
                }

                // A failed show drops the ad, so isAdAvailable() returns false and a new one can
                // load.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Timber.v("onAdFailedToShowFullScreenContent")
                    appOpenAd = null

                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    isShowingAd = true
                    Timber.v("onAdShowedFullScreenContent")
                }
            }

        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        appOpenAd?.show(currentActivity)

    }

    fun fetchAd() {
        Timber.v("fetchAd fired")
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return
        }
        if (Utils.isUserPremium(context)) {
            return
        }
        // Each fetch replaces the stored callback. The load result arrives only through this
        // object, never as a return value.
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    appOpenAd = ad
                    // This timestamp opens the four-hour window that isAdAvailable checks.
                    loadTime = Date().time
                    appOpenAd?.let {
                        // Each paid event adds this ad's micros to the stored and session revenue.
                        it.onPaidEventListener = OnPaidEventListener() { adValue ->
                            adsRevenueHelper.recordRevenue(adValue.valueMicros.toDouble())
                            adsRevenueHelper.addAdRevenue(adValue.valueMicros.toDouble())
                            appEventsHelper.logeEventWithParametersForFirebaseNeededForCompains(
                                adValue.valueMicros.toString(),
                                adValue.currencyCode,
                                adValue.precisionType.toString(),
                                remoteConfigHelper.adsOnResumeConfiguration.adIDS.appOpen,
                                appOpenAd?.responseInfo?.mediationAdapterClassName.toString()
                            )
                        }
                    }
                    Timber.v("onAdLoaded")

                }

                // On failure the held ad stays as it was, so a later fetchAd tries again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Timber.v("onAdFailedToLoad")
                }
            }
        val request = getAdRequest()
        // The ad unit ID comes from remote config, and the ad is requested in portrait
        // orientation.
        AppOpenAd.load(
            context,
            remoteConfigHelper.adsOnResumeConfiguration.adIDS.appOpen,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun isAdAvailable(): Boolean {
        // An ad four hours old or older counts as unavailable even though its reference is still
        // set. fetchAd then loads a new one over it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * Clearing the reference makes isAdAvailable false, so the next fetchAd loads again.
     */
    fun destroyAd(){
        appOpenAd = null
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded at 10:00 and checked at 13:59 gives 14,340,000 ms, which is below
        // 4 × 3,600,000 = 14,400,000, so it is fresh. At 14:00 the two values are equal, so it is
        // stale.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

}
