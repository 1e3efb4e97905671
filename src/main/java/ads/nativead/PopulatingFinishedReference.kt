/*
 * Callback given to populateAdView that stores and publishes LOADED on true or NOT_LOADED on
 * false.
 */
package ads.nativead

import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState

class PopulatingFinishedReference(val receiver: BaseNativeAd, val variant: Int) : Function1<Boolean, Unit> {

    override operator fun invoke(success: Boolean) {
        receiver.state = if (success) NativeAdState.LOADED else NativeAdState.NOT_LOADED
        receiver.stateLiveData.setValue(receiver.state)
    }
}
