package ads.nativead

import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayNativeAdSubType

/**
 * A native ad shown over the screen (full-screen start ad, set-as bottom ad).
 */
interface NativeAdOverlay {
    /**
     * May return null, so callers must handle an overlay without a subtype.
     */
    fun getSubType(): OverlayNativeAdSubType?
    fun isVisible(): Boolean
    /** Closes the overlay and loads the next ad. */
    fun dismiss()
}
