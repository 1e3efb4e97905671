/*
 * Tracks one native ad's loading state, holding it both as a plain field and as LiveData and
 * updating the two together on every write in this class. loadNativeAd first destroys any previous
 * ad. It then builds an AdLoader whose listeners receive this object, marks the ad as loading, and
 * either sends the request or falls back to not-loaded. Subclasses supply the view, fill it
 * through populateAdView, and attach or detach it.
 */
package ads.nativead

import app.ads.AdIdProvider
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ads3.AdEventListener
import app.events.AnalyticsLogger
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import utils.StringUtils
import listeners.PaidEventListener
import logging.Logger

abstract class BaseNativeAd(
    val context: Context,
    val screenType: NativeAdScreenType,
    val nativeAdId: String,
    val adsRevenueHelper: AdsRevenueHelper,
    val eventHelper: AnalyticsLogger
) : AdIdProvider() {

    init {
        Logger.tag(BaseNativeAd::class.java.simpleName)
    }

    var nativeAdInstance: NativeAd? = null
    /**
     * Starts at NOT_LOADED, like state, so an observer added before any load sees a value that
     * matches the field.
     */
    val stateLiveData: MutableLiveData<NativeAdState> = MutableLiveData<NativeAdState>().also { it.setValue(NativeAdState.NOT_LOADED) }
    var state: NativeAdState = NativeAdState.NOT_LOADED

    /**
     * Called by code outside this class; may return null, for example before a view exists.
     */
    abstract fun getAdView(): View?

    /** A loaded ad older than the expiry period is loaded again. */
    val isNeedToReload: Boolean get() = isExpired()

    /**
     * The implementation must invoke success with true or false, which sets state and
     * stateLiveData to LOADED or NOT_LOADED.
     */
    abstract fun populateAdView(
        nativeAd: NativeAd,
        success: PopulatingFinishedReference
    )

    abstract fun attachToView()
    abstract fun detachFromView()

    open fun onAdLoaded() {}

    /**
     * Must run on the main thread, because LiveData.setValue is called here and in
     * destroyNativeAd.
     */
    fun loadNativeAd() {
        // Releasing the old ad first means a reload never keeps two NativeAd objects alive.
        // Observers therefore see NOT_LOADED and then IN_PROCESS_OF_LOADING.
        destroyNativeAd()
        val adLoader = AdLoader.Builder(context, nativeAdId)
            .forNativeAd(PaidEventListener(this, 8))
            .withAdListener(AdEventListener(this, 1))
            .build()
        // IN_PROCESS_OF_LOADING is emitted even when loading is then blocked. In that case the
        // state goes back to NOT_LOADED, so this ad can be loaded again later.
        state = NativeAdState.IN_PROCESS_OF_LOADING
        stateLiveData.setValue(state)
        Logger.d()
        if (StringUtils.isAdLoadingBlocked(context)) {
            state = NativeAdState.NOT_LOADED
            stateLiveData.setValue(state)
            return
        }
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * With no instance held, this only resets the state to NOT_LOADED and publishes it.
     */
    fun destroyNativeAd() {
        nativeAdInstance?.destroy()
        nativeAdInstance = null
        state = NativeAdState.NOT_LOADED
        stateLiveData.setValue(state)
    }
}
