/*
 * Waits 300 ms in the calling coroutine, then shows the ringtone-type set-as ad; cancellation
 * during the wait skips the ad.
 */
package app.navargs

import com.landetor.core.ads.AdsManager
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import kotlinx.coroutines.delay

class ShowRingtoneAdCoroutine(private val fragment: SingleRingtoneFragment) {
    suspend fun run() {
        delay(300L)
        fragment.adsManager.showSetAsAd(AdsManager.AdModuleType.RINGTONE_TYPE)
    }
}
