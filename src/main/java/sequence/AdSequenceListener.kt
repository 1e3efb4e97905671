package sequence

import com.landetor.core.ads.AdsManager

/**
 * Runs when the start ad closes (native X or tap-to-continue, interstitial dismissed); mode tells
 * which of the splash's four show paths started it. It ends the start-ad sequence, so navigation
 * goes on.
 */
class AdSequenceListener(val adsManager: AdsManager, val mode: Int) : () -> Unit {

    /**
     * mode is not read here. Every close path ends the sequence the same way.
     */
    override fun invoke() {
        AdsManager.enableSharedFlag()
    }
}
