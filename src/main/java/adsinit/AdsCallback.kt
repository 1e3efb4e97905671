package adsinit

import androidx.lifecycle.Observer
import com.landetor.core.ads.AdsManager

/**
 * Source 0 is the native ads' state, 1 the banner's loading state, 2 the purchase state. Ad
 * changes are signalled on firstLiveData, purchase changes on secondLiveData.
 */
class AdsCallback(val adsManager: AdsManager, val source: Int) : Observer<Any?> {

    /**
     * The observed value is ignored, and every change posts true. setValue must run on the main
     * thread.
     */
    override fun onChanged(value: Any?) {
        when (source) {
            // Sources 0 and 1 share one signal; any other source number counts as a purchase
            // change.
            0, 1 -> adsManager.firstLiveData.setValue(true)
            else -> adsManager.secondLiveData.setValue(true)
        }
    }
}
