// Stand-in for Google Mobile Ads (play-services-ads, not served here): a rewarded ad. load() reports no fill unless a test
// turned fill on (MobileAds.setTestFill); a loaded ad's show() reports it shown, hands its reward
// (amount 1) to the app's OnUserEarnedRewardListener, then reports it dismissed (see AdsStandIn).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Rewarded ad reaching no network: load posts no fill or, under test fill, a new ad; show ignores
 * the activity and posts shown, reward, dismissed.
 */
public class RewardedAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    /**
     * Fixed reward amount of 1 and fixed type, where the SDK takes both from the ad unit's reward
     * settings.
     */
    private final RewardItem rewardItem = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "";
        }
    };
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = AdsStandIn.responseInfo(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdsStandIn.post(() -> {
            if (AdsStandIn.fills()) callback.onAdLoaded(new RewardedAd(adUnitId));
            else callback.onAdFailedToLoad(AdsStandIn.noFill());
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        AdsStandIn.showFullScreen(shown, fullScreenContentCallback,
                listener == null ? null : () -> listener.onUserEarnedReward(rewardItem));
        shown = true;
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }
}
