package ads.nativead

import android.content.Context
import androidx.lifecycle.g0_2
import app.events.AnalyticsLogger
import app.prefs.AppPrefsConstants
import app.remoteconfig.AdsConfigProvider
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState
import net.ixrino.ForwardingObserver
import oh.a_2

class NativeAdManager(
    val context: Context,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AnalyticsLogger,
    val remoteConfigHelper: AdsConfigProvider,
    val utils: AppPrefsConstants
) {

    val nativeAds: ArrayList<BaseNativeAd> = ArrayList()
    val stateLiveData: g0_2<NativeAdStateChanges> = g0_2()

    fun getAdsByScreen(screenType: NativeAdScreenType): ArrayList<BaseNativeAd> {
        // Returns a new list, so changing it does not alter the managed ads.
        return nativeAds.filterTo(ArrayList()) { nativeAd -> nativeAd.screenType == screenType }
    }

    fun addAds(nativeAds: ArrayList<BaseNativeAd>) {
        nativeAds.forEach { nativeAd ->
            if (!this.nativeAds.any { nativeAdFromList -> nativeAdFromList.nativeAdId == nativeAd.nativeAdId }) {
                nativeAd.stateLiveData.f(ForwardingObserver(1, this, nativeAd))
                a_2.b(nativeAd.screenType)
                this.nativeAds.add(nativeAd)
            }
        }
        // The whole passed list is sent to reload. Only managed ads whose ids match are reloaded,
        // including ones added earlier.
        reloadAds(nativeAds)
    }

    fun reloadAds(nativeAds: ArrayList<BaseNativeAd>) {
        // An ad reloads only if its id was requested and it is not already loading. A loaded ad
        // reloads only when isNeedToReload is set. NOT_LOADED ads always reload.
        this.nativeAds.forEach { nativeAd ->
            if (nativeAds.any { nativeAdFromList -> nativeAdFromList.nativeAdId == nativeAd.nativeAdId }
                && nativeAd.state != NativeAdState.IN_PROCESS_OF_LOADING
                && (nativeAd.state != NativeAdState.LOADED
                        || nativeAd.isNeedToReload)
            ) nativeAd.loadNativeAd()
        }
    }
}
