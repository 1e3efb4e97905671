// Stand-in for Google Mobile Ads (play-services-ads, not served here): an app-open ad. load() reports no fill unless a
// test turned fill on (MobileAds.setTestFill); a loaded ad's show() reports it shown, then
// dismissed, through its FullScreenContentCallback (see AdsStandIn).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * App-open ad that reaches no network: load ignores context, request and orientation and posts no
 * fill or, under test fill, a new ad; show ignores the activity and posts only the callback
 * events, where the SDK displays the ad.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = AdsStandIn.responseInfo(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        AdsStandIn.post(() -> {
            if (AdsStandIn.fills()) callback.onAdLoaded(new AppOpenAd(adUnitId));
            else callback.onAdFailedToLoad(AdsStandIn.noFill());
        });
    }

    public void show(Activity activity) {
        AdsStandIn.showFullScreen(shown, fullScreenContentCallback, null);
        shown = true;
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

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
