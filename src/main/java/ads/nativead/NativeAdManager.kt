/*
 * Keeps a registry of native ads, unique by nativeAdId, and decides which of them to load or
 * reload. addAds registers each new ad with a ForwardingObserver built from this manager and that
 * ad. It then calls reloadAds, which loads registered ads that are neither loading nor freshly
 * loaded. The overlay helpers build overlay ads whose ids come from remote config and pass them
 * through addAds. destroyScreenNativeAds clears every ad outside three screen types.
 */
package ads.nativead

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.events.AnalyticsLogger
import app.prefs.AppPrefsConstants
import app.remoteconfig.AdsConfigProvider
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayNativeAdSubType
import net.ixrino.ForwardingObserver
import logging.Logger

class NativeAdManager(
    val context: Context,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AnalyticsLogger,
    val remoteConfigHelper: AdsConfigProvider,
    val utils: AppPrefsConstants
) {

    val nativeAds: ArrayList<BaseNativeAd> = ArrayList()
    val stateLiveData: MutableLiveData<NativeAdStateChanges> = MutableLiveData()

    fun getAdsByScreen(screenType: NativeAdScreenType): ArrayList<BaseNativeAd> {
        return nativeAds.filterTo(ArrayList()) { nativeAd -> nativeAd.screenType == screenType }
    }

    /**
     * Each observer is added only when an ad is first registered, so no ad gets a second observer
     * from this manager. reloadAds still receives the whole argument, so passing a new instance
     * whose id is already registered reloads the registered ad, not the passed one.
     */
    fun addAds(nativeAds: ArrayList<BaseNativeAd>) {
        nativeAds.forEach { nativeAd ->
            if (!this.nativeAds.any { nativeAdFromList -> nativeAdFromList.nativeAdId == nativeAd.nativeAdId }) {
                nativeAd.stateLiveData.observeForever(ForwardingObserver(1, this, nativeAd))
                Logger.log(nativeAd.screenType)
                this.nativeAds.add(nativeAd)
            }
        }
        reloadAds(nativeAds)
    }

    /**
     * Matching is by id against the registry, so ads never added are not loaded. For example,
     * NOT_LOADED loads, LOADED loads only when isNeedToReload is true, and IN_PROCESS_OF_LOADING
     * is skipped so a request already running is not restarted.
     */
    fun reloadAds(nativeAds: ArrayList<BaseNativeAd>) {
        this.nativeAds.forEach { nativeAd ->
            if (nativeAds.any { nativeAdFromList -> nativeAdFromList.nativeAdId == nativeAd.nativeAdId }
                && nativeAd.state != NativeAdState.IN_PROCESS_OF_LOADING
                && (nativeAd.state != NativeAdState.LOADED
                        || nativeAd.isNeedToReload)
            ) nativeAd.loadNativeAd()
        }
    }

    /**
     * Schedules the full-screen start ad shown by the splash (ads_onStart native id).
     */
    fun addAdBasedOnBackgroundType() {
        // A new instance is built on every call; when its id is already registered, it is
        // discarded as described in addAds.
        addAds(arrayListOf(
            app.ads.overlay.OverlayNativeAd(
                OverlayNativeAdSubType.FULLSCREEN_ON_START, context,
                remoteConfigHelper.getAdsOnStart().adIDS.native, adsRevenueHelper, appEventsHelper, utils
            )
        ))
    }

    /**
     * Schedules an overlay ad of the given kind; the set-as bottom ad reads the ads_onSetAs native id.
     */
    fun loadOverlayNativeAds(subType: OverlayNativeAdSubType) {
        when (subType) {
            OverlayNativeAdSubType.FULLSCREEN_ON_START -> addAdBasedOnBackgroundType()
            OverlayNativeAdSubType.BOTTOM_SET_AS -> addAds(arrayListOf(
                app.ads.overlay2.OverlayNativeAd(
                    subType, context,
                    remoteConfigHelper.getAdsOnSetAs().adIDS.native, adsRevenueHelper, appEventsHelper, utils
                )
            ))
        }
    }

    /**
     * On a section change the list and pager ads are destroyed and dropped; the overlay and fixed
     * bottom ads stay.
     */
    fun destroyScreenNativeAds() {
        // Collecting into a separate list first lets the loop below remove from nativeAds without
        // changing the collection it iterates.
        val toDestroy = nativeAds.filter {
            it.screenType != NativeAdScreenType.FULLSCREEN_NATIVE &&
                    it.screenType != NativeAdScreenType.SET_AS_BOTTOM &&
                    it.screenType != NativeAdScreenType.FIXED_BOTTOM_AD
        }
        toDestroy.forEach {
            // Destroying before removal publishes NOT_LOADED while the ad's observer is still
            // attached.
            it.destroyNativeAd()
            nativeAds.remove(it)
        }
    }
}
