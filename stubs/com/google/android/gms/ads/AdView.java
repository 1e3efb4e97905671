// Stand-in for Google Mobile Ads (play-services-ads, not served here): a banner view. loadAd reports no fill through the
// AdListener unless a test turned fill on (MobileAds.setTestFill); then the banner shows a plain
// solid bar and reports loaded and an impression.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Banner view that reaches no ad network: loadAd posts no fill, or a solid bar under test fill, to
 * the main looper, where the SDK requests a real creative.
 */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean loading;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        loading = true;
        AdsStandIn.post(() -> {
            loading = false;
            if (destroyed) return;
            if (AdsStandIn.fills()) {
                responseInfo = AdsStandIn.responseInfo(adUnitId);
                removeAllViews();
                View bar = new View(getContext());
                bar.setBackgroundColor(Color.rgb(0x42, 0x85, 0xF4));
                // Always 50 dp high whatever the AdSize, unlike the SDK, which sizes the creative
                // to the AdSize.
                int height = (int) (50 * getResources().getDisplayMetrics().density);
                addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                if (adListener != null) {
                    adListener.onAdLoaded();
                    adListener.onAdImpression();
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(AdsStandIn.noFill());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
