/*
 * Holds the state for a go-premium dialog. `initDependencies` supplies the helper, config provider
 * and context, picks the watch-video button state from a remote config number, and derives
 * `videoAvailable` from the helper's ad state. The lateinit fields are set only there, so it must
 * run before any other member is read.
 */
package com.landetor.wallpapers.ui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.landetor.core.R
import rewarded.RewardedVideoHelper as RewordedVideoHelper
import com.landetor.core.ads.video.RewordedVideoState as RewordedVideoUIStates
import com.landetor.core.firebase.RemoteConfigHelper
import app.remoteconfig.AdsConfigProvider
import rewarded.RewardedAdState as WatchVideoBtnViewState
import rewarded.RewardedAdFailed
import rewarded.RewardedAdLoaded
import rewarded.RewardedAdLoading
import timber.log.Timber

class DialogGoPremiumViewModel : ViewModel() {
    lateinit var rewardedVideoHelper: RewordedVideoHelper
    lateinit var videoAvailable: LiveData<Boolean>
    lateinit var remoteConfigHelper: AdsConfigProvider
    lateinit var context: Context
    lateinit var watchVideoVariantState: WatchVideoBtnViewState


    var categoryUnlockLabel: String = ""
    var categoryImageUrl: String = ""

    fun initDependencies(rWH: RewordedVideoHelper, rCH: AdsConfigProvider, ctx: Context) {
        rewardedVideoHelper = rWH
        remoteConfigHelper = rCH
        context = ctx

        // A config value of 1 gives `RewardedAdLoading` and 2 gives `RewardedAdLoaded`; any other
        // value, such as 0 or 3, falls through to `RewardedAdFailed`.
        watchVideoVariantState = when (remoteConfigHelper.rewardedVideoDesignBtn) {
            1 -> RewardedAdLoading
            2 -> RewardedAdLoaded
            else -> RewardedAdFailed
        }

        // Emits true only when the ad state is `Loaded` and the helper also allows rewarded video;
        // the allowance is read again on each emission.
        videoAvailable = rewardedVideoHelper.videoAdState.map {
            it == RewordedVideoUIStates.Loaded && rewardedVideoHelper.isRewardedVideoAllowed
        }
    }

    fun WatchRewardedVideo() {
        Timber.i("WatchRewardedVideo fired")
        rewardedVideoHelper.showRewordedVideoAd(false)
    }

    /**
     * Each placeholder is replaced wherever it occurs, e.g. every "{ITEM_NUMBER}" becomes
     * `itemNum`.
     */
    fun setupCategoryUnlockLabel(context: Context, catName: String, itemNum: String) {
        categoryUnlockLabel = context.resources.getString(R.string.unlock_all_wallpapers_label)
            .replace("{CATEGORY_NAME}", catName)
            .replace("{ITEM_NUMBER}", itemNum)
    }

    /**
     * Reads `remoteConfigHelper`, so it needs `initDependencies` to have run first.
     */
    fun isNoInAppActive(): Boolean =
        remoteConfigHelper.inAppType == RemoteConfigHelper.InAppType.NO_INAPP
}
