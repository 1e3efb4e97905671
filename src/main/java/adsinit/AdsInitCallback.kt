package adsinit

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import logging.Logger

/**
 * Mobile Ads start-up needs no follow-up; the ads load on their own triggers.
 */
class AdsInitCallback : OnInitializationCompleteListener {
    /**
     * Only logs. The per-adapter states in status are not read.
     */
    override fun onInitializationComplete(status: InitializationStatus) {
        Logger.debug()
    }
}
