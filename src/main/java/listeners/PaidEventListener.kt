package listeners

import ads.nativead.BaseNativeAd
import ads.nativead.PopulatingFinishedReference
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Date

/**
 * Receives a loaded native ad for its BaseNativeAd: keeps it, books its paid events as revenue and
 * has the ad fill its view. The kind number is not used.
 */
class PaidEventListener(val owner: BaseNativeAd, val kind: Int) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The instance and load time are stored before onAdLoaded and populateAdView run, so both
        // see the new ad.
        owner.nativeAdInstance = nativeAd
        owner.lastLoadedTime = Date().time
        // Set before the ad reaches its view, so each paid event it reports is booked under
        // nativeAdId.
        nativeAd.setOnPaidEventListener { adValue ->
            owner.adsRevenueHelper.logAdRevenue(adValue, nativeAd.responseInfo, owner.nativeAdId)
        }
        owner.onAdLoaded()
        owner.populateAdView(nativeAd, PopulatingFinishedReference(owner, 0))
    }
}
