/*
 * Suspends for 300 milliseconds, then asks the fragment's ads manager to show the set-as ad of the
 * given type.
 */
package wallpapers.ui.callbacks

import com.landetor.core.ads.AdsManager
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import kotlinx.coroutines.delay

suspend fun showAdAfterDelay(
    fragment: SingleWallpaperFragment,
    adType: AdsManager.AdModuleType
) {
    delay(300)
    fragment.adsManager.showSetAsAd(adType)
}
