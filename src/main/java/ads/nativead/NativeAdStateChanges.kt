/*
 * Pairs a native ad with one state it reported.
 */
package ads.nativead

import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState

data class NativeAdStateChanges(val nativeAd: BaseNativeAd, val nativeAdState: NativeAdState)
