package rewarded

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.appopen.FullScreenContentListener
import app.events.AnalyticsLogger
import app.prefs.AppPrefsConstants
import app.remoteconfig.AdsConfigProvider
import app.rewarded.CategoryUnlockResult
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.video.RewordedVideoState
import com.landetor.core.firebase.json.dataclasses.AdsCap
import logging.Logger
import prefs.SharedPrefsManager
import java.util.Date

/**
 * Loads and shows the category-unlock rewarded video (remote config ads_onCategoryUnlock). The
 * reward flag is set when the user earns the reward; FullScreenContentListener (mode 1) then
 * publishes the unlock when the video is dismissed.
 */
class RewardedVideoHelper(
    val context: Context,
    val appPrefs: AppPrefsConstants,
    val adsRevenueHelper: AdsRevenueHelper,
    val remoteConfigHelper: AdsConfigProvider,
    val sharedPrefsManager: SharedPrefsManager,
    val analyticsLogger: AnalyticsLogger
) {

    var rewardedAd: RewardedAd? = null
    /**
     * Reset before each show. The reward callback sets it, and rewardedVideoCompletion reads it
     * after the video is dismissed.
     */
    var rewarded = false
    var specialOffer = false
    /**
     * Epoch millis of the last dismissal. The starting value 0 lets the first video pass the
     * frequency check.
     */
    var lastShownTime: Long = 0

    val videoAdState = MutableLiveData<RewordedVideoState>()
    /**
     * Every assignment is also posted to videoAdState. Setting LiveData.value must happen on the
     * main thread.
     */
    var state: RewordedVideoState = RewordedVideoState.Closed
        set(value) {
            field = value
            videoAdState.value = value
        }

    val unlockResult = SingleLiveData<CategoryUnlockResult>()

    /** True once a shown video was watched to its reward. */
    val isVideoWatched = MutableLiveData<Boolean>()
    /** isVideoWatched, under the name the single ringtone screen reads it by. */
    val isVideoAdWatchedLd: LiveData<Boolean> get() = isVideoWatched

    private val capOnCategoryUnlock = AdsCap(
        AdsCap.AdCapType.CATEGORY_UNLOCK,
        { remoteConfigHelper.getAdsOnCategoryUnlock().capping },
        sharedPrefsManager
    )

    init {
        Logger.tag(RewardedVideoHelper::class.java.name)
    }

    /** The config allows it, the hourly cap is not reached and the frequency window has passed. */
    val isRewardedVideoAllowed: Boolean
        get() {
            val config = remoteConfigHelper.getAdsOnCategoryUnlock()
            // frequency is in seconds. With 60, a video dismissed at t ms is allowed again from t
            // + 60000 ms.
            return config.isEnabled &&
                    Date().time - lastShownTime >= config.frequency * 1000L &&
                    capOnCategoryUnlock.checkIfImpressionIsAllowed()
        }

    fun isAdLoaded(): Boolean = rewardedAd != null

    fun loadVideo() {
        // A loaded ad is kept until it is shown, and the call returns while one is held.
        if (rewardedAd != null) return
        state = RewordedVideoState.Loading
        RewardedAd.load(
            context,
            remoteConfigHelper.getAdsOnCategoryUnlock().adIDS.rewarded_ringtones,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    // Each paid event of this ad goes to revenue tracking.
                    ad.setOnPaidEventListener { adsRevenueHelper.trackAdRevenue(it) }
                    state = RewordedVideoState.Loaded
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewardedAd = null
                    state = RewordedVideoState.NoFill
                }
            })
    }

    fun showRewordedVideoAd(specialOffer: Boolean) {
        // With no ad loaded, nothing happens: no impression is counted and the state is unchanged.
        val ad = rewardedAd ?: return
        this.specialOffer = specialOffer
        rewarded = false
        // Counted when the show starts, before the user watches, so the cap counts shows rather
        // than rewards.
        capOnCategoryUnlock.incrementNumberOfImpressions()
        ad.fullScreenContentCallback = FullScreenContentListener(this, 1)
        ad.show(AdsManager.activity) { rewarded = true }
    }

    /** Runs after the video is dismissed, rewarded or not: stamps the time and loads the next one. */
    fun rewardedVideoCompletion() {
        lastShownTime = Date().time
        // A dismissal without reward goes back to Closed. A rewarded one keeps the state and flags
        // the video as watched.
        if (!rewarded) state = RewordedVideoState.Closed else isVideoWatched.value = true
        loadVideo()
    }
}
