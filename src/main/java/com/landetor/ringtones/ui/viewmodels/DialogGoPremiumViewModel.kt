/*
 * Holds the state of a premium-offer dialog. init stores preferences, the rewarded-video helper,
 * the ads config and a context, then derives the watch-video button state from a remote design
 * number and an availability flag from the helper's ad state. Button taps go through setEvents,
 * which starts the rewarded video for every choice except the premium one and then publishes the
 * event. init must run before any member that reads the lateinit fields.
 */
package com.landetor.ringtones.ui.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import app.remoteconfig.AdsConfigProvider
import app.theme.ThemePreferences
import com.landetor.core.ads.video.RewordedVideoState
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.ringtones.ui.viewevent.AddViaPremiumButtonClicked
import com.landetor.ringtones.ui.viewevent.PremiumDialogEvent
import rewarded.RewardedAdFailed
import rewarded.RewardedAdLoaded
import rewarded.RewardedAdLoading
import rewarded.RewardedAdState
import rewarded.RewardedVideoHelper

import timber.log.Timber

class DialogGoPremiumViewModel : ViewModel() {

    /**
     * All lateinit fields here stay unset until init runs, so reading them earlier
     * throws.
     */
    lateinit var watchVideoVariantState: RewardedAdState
    lateinit var rewardedVideoHelper: RewardedVideoHelper
    lateinit var videoAvailable: LiveData<Boolean>
    lateinit var userSettings: ThemePreferences
    lateinit var remoteConfigHelper: AdsConfigProvider
    lateinit var context: Context
    var image = ""

    private val TAG = DialogGoPremiumViewModel::class.java.simpleName
    var categoryUnlockLabel = ""

    init {
        Timber.tag(TAG)
    }

    fun init(
        uS: ThemePreferences,
        rVH: RewardedVideoHelper,
        rCF: AdsConfigProvider,
        cTX: Context) {
        userSettings = uS
        rewardedVideoHelper = rVH
        remoteConfigHelper = rCF
        context = cTX

        // Design number 1 gives RewardedAdLoading and 2 gives RewardedAdLoaded; any other value,
        // such as 0 or 3, falls to RewardedAdFailed.
        watchVideoVariantState = when (remoteConfigHelper.rewardedVideoDesignBtn) {
            1 -> RewardedAdLoading
            2 -> RewardedAdLoaded
            else -> RewardedAdFailed
        }
        // True only when the ad state is Loaded and the helper allows rewarded video.
        // isRewardedVideoAllowed is read only when videoAdState emits, so a change to it alone
        // does not update this value.
        videoAvailable = rewardedVideoHelper.videoAdState.map {
            it == RewordedVideoState.Loaded && rewardedVideoHelper.isRewardedVideoAllowed
        }
    }
    /** The button the user chose last (setEvents); the dialog acts on it. */
    val events = SingleLiveData<PremiumDialogEvent>()

    /** A watch-video design's button shows the rewarded video; premium is left to the dialog. */
    fun setEvents(event: PremiumDialogEvent) {
        // The video is requested before events is set, so observers get the event after
        // showRewordedVideoAd was called.
        if (event != AddViaPremiumButtonClicked) WatchRewardedVideo()
        events.value = event
    }

    fun WatchRewardedVideo() {
        Timber.i("WatchRewardedVideo fired")
        rewardedVideoHelper.showRewordedVideoAd(false)
    }

    fun setupCategoryUnlockLabel(context: Context, catName: String, itemNum: String) {
        // Both placeholders are matched case-sensitively. For example, "Unlock {ITEM_NUMBER} in
        // {CATEGORY_NAME}" with "Rock" and "25" becomes "Unlock 25 in Rock".
        categoryUnlockLabel = context.resources.getString(com.bestringtonesapps.coolringtones.R.string.unlock_all_ringtones_label)
            .replace("{CATEGORY_NAME}",catName,false)
            .replace("{ITEM_NUMBER}",itemNum,false)
    }

    fun isNoInAppActive(): Boolean {
        // Reads remoteConfigHelper, so it needs init to have run first.
        return remoteConfigHelper.inAppType == RemoteConfigHelper.InAppType.NO_INAPP
    }

}
