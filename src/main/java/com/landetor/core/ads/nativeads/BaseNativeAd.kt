/*
 * Base for native ads that loads one ad for a fixed unit id, reports its revenue and clicks, and
 * tracks its lifecycle in a state field mirrored into LiveData. loadNativeAd first destroys any
 * previous ad. It then builds a loader whose native-ad callback stores the ad, attaches a
 * paid-event listener and hands the ad to the subclass's populateNativeAdView. The success flag
 * the subclass returns decides between LOADED and NOT_LOADED. Listener callbacks set NOT_LOADED on
 * failure and OPENED on open, and closing the ad starts a fresh load. Subclasses supply the view,
 * the populating step and the click and impression hooks.
 */
package com.landetor.core.ads.nativeads

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ads.AdIdProvider
import app.events.AnalyticsLogger
import app.prefs.AppPrefsConstants
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Date
import timber.log.Timber

abstract class BaseNativeAd(val context: Context,
                            val nativeAdScreenType: NativeAdScreenType,
                            val nativeAdId: String,
                            val adsRevenueHelper: AdsRevenueHelper,
                            val eventHelper: AnalyticsLogger) : AdIdProvider() {
    /**
     * Holds the most recently delivered ad so that repopulateAD can redraw it and destroyNativeAd
     * can release it. It is null before the first load and after a destroy.
     */
    private var nativeAd: NativeAd? = null

    init {
        Timber.tag("BaseNativeAd")
    }

    /**
     * Every state change writes nativeAdCurrentState and then posts the same value here. postValue
     * delivers asynchronously on the main thread, so the field is updated before observers are
     * notified.
     */
    var nativeAdStateLiveData = MutableLiveData<NativeAdState>()
    var nativeAdCurrentState = NativeAdState.NOT_LOADED

    init {
        nativeAdStateLiveData.postValue(NativeAdState.NOT_LOADED)
    }


    enum class OverlayNativeAdSubType(val type: Int, val span: Int) {
        FULLSCREEN_ON_START(0, 1), BOTTOM_SET_AS(1, 2);
    }

    interface OverlayScreenInterface {
        fun isVisible(): Boolean
        val overlayNativeAdSubType: OverlayNativeAdSubType
        fun ForceCloseAd()
    }

    interface ListNativeInterface {
        val positionInList: Int
    }

    enum class NativeAdState(val type: Int, val span: Int) {
        NOT_LOADED(0, 1), IN_PROCESS_OF_LOADING(1, 2), LOADED(2, 2), OPENED(3, 3);

        companion object {
            /**
             * Returns the state whose type matches. first throws NoSuchElementException when no
             * constant has that type.
             */
            fun valueOf(type: Int): NativeAdState {
                return values().first { it.type == type }
            }
        }
    }

    data class NativeAdStateChanges(val nativeAd: BaseNativeAd, val nativeAdState: NativeAdState)

    enum class NativeAdScreenType(val type: Int, val span: Int) {
        RINGTONE_LIST_NATIVE(0, 1),
        WALLPAPER_LIST_NATIVE(1, 2),
        CATEGORY_LIST_NATIVE(2, 2),
        FIXED_BOTTOM_AD(3, 3),
        FULLSCREEN_NATIVE(4, 4),
        SET_AS_BOTTOM(5, 5),
        WALLPAPER_VIEWPAGER_NATIVE(6, 6),
        LIVE_WALLPAPER_LIST_NATIVE(7, 7),
        LIVE_WALLPAPER_VIEWPAGER_NATIVE(8, 8),
        CALL_SCREEN_LIST_NATIVE(9, 9),
        CALL_SCREEN_VIEWPAGER_NATIVE(10, 10),
        UNIT_CONVERTER_LIST_NATIVE(11, 11),
        STICKER_LIST_NATIVE(12, 12),
        CLASSICAL_MUSIC_LIST_NATIVE(13, 13);

        companion object {
            /**
             * Same lookup by type. An unknown number such as 14 throws.
             */
            fun valueOf(type: Int): NativeAdScreenType {
                return values().first { it.type == type }
            }
        }
    }

    fun loadNativeAd() {
        // Destroying first releases the previous ad and resets the state to NOT_LOADED before the
        // new request starts.
        destroyNativeAd()
        val builder =
            AdLoader.Builder(context, nativeAdId).forNativeAd { loadedNativeAd ->
                nativeAd = loadedNativeAd
                // Each paid event passes the micros value to the revenue helper twice. It also
                // logs that value with the currency, precision, unit id and mediation adapter
                // name.
                loadedNativeAd.setOnPaidEventListener { adValue ->
                    adsRevenueHelper.recordRevenue(adValue.valueMicros.toDouble())
                    adsRevenueHelper.addAdRevenue(adValue.valueMicros.toDouble())
                    eventHelper.logeEventWithParametersForFirebaseNeededForCompains(adValue.valueMicros.toString(), adValue.currencyCode, adValue.precisionType.toString(), nativeAdId, loadedNativeAd.responseInfo?.mediationAdapterClassName.toString())
                }
                // Stamps the load time in milliseconds since the epoch.
                lastLoadedTime = Date().time
                // The subclass reports through this callback whether it could fill its view, and
                // that result sets LOADED or NOT_LOADED.
                populateNativeAdView(loadedNativeAd) { populatingNativeAdViewFinished(it) }
                Timber.v("AdListener category list native onAdLoaded from first callback")
            }


        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Timber.v("category list native onAdFailedToLoad")
                nativeAdCurrentState = NativeAdState.NOT_LOADED
                nativeAdStateLiveData.postValue(nativeAdCurrentState)

            }

            override fun onAdOpened() {
                super.onAdOpened()
                Timber.v("AdListener category list native onAdOpened")
                nativeAdCurrentState = NativeAdState.OPENED
                nativeAdStateLiveData.postValue(nativeAdCurrentState)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Timber.v("AdListener category list native onAdClosed")

                // Closing hides the ad through the subclass hook. It then requests a replacement
                // right away, and that request destroys the current ad first.
                PerformAdditionalHideOfAds()
                loadNativeAd()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Timber.v("AdListener category list native onAdLoaded")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Timber.v("AdListener category list native onAdClicked")
                AdClicked()
                eventHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase, AppEventsHelper.AnalyticsType.Flurry, AppEventsHelper.AnalyticsType.AppsFlyer), false, "Native_all_Click")
                eventHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase, AppEventsHelper.AnalyticsType.Flurry, AppEventsHelper.AnalyticsType.AppsFlyer), false, "ad_click")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Timber.v("AdListener category list native onAdImpression")
                AdImpression()
            }
        }).build()
        // This runs before the premium check, so for a premium user observers receive
        // IN_PROCESS_OF_LOADING followed by NOT_LOADED.
        nativeAdCurrentState = NativeAdState.IN_PROCESS_OF_LOADING
        nativeAdStateLiveData.postValue(nativeAdCurrentState)
        Timber.v( "before " + AppPrefsConstants.isUserPremium(context) );
        // For a premium user no request is sent, and the state goes back to NOT_LOADED so the ad
        // can be loaded again later.
        if (AppPrefsConstants.isUserPremium(context)) {
            nativeAdCurrentState = NativeAdState.NOT_LOADED
            nativeAdStateLiveData.postValue(nativeAdCurrentState)
            return
        }
        adLoader.loadAd(AdRequest.Builder().build())

    }



    private fun populatingNativeAdViewFinished(populated: Boolean) {
        nativeAdCurrentState =
            if (populated) NativeAdState.LOADED else NativeAdState.NOT_LOADED
        nativeAdStateLiveData.postValue(nativeAdCurrentState)
    }

    abstract fun populateNativeAdView(nativeAd: NativeAd, populatingNativeAdViewFinished: (success: Boolean) -> Unit)
    abstract fun AdClicked()
    abstract fun AdImpression()
    abstract fun returnViewForInflating(): View
    /**
     * The default does nothing. Subclasses can override it to hide more of their UI when the ad
     * closes.
     */
    open fun PerformAdditionalHideOfAds() {
        return
    }

    /**
     * Redraws the stored ad without a new request, and does nothing when no ad is held.
     */
    fun repopulateAD() {
        Timber.i("repopulateAD fired")
        nativeAd?.let { populateNativeAdView(it) { populatingNativeAdViewFinished(it) } }
    }

    fun destroyNativeAd() {
        nativeAd?.destroy()
        nativeAd = null
        nativeAdCurrentState = NativeAdState.NOT_LOADED
        nativeAdStateLiveData.postValue(nativeAdCurrentState)

    }
}
