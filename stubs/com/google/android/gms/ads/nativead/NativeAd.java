// Stand-in for Google Mobile Ads (play-services-ads, not served here): a loaded native ad's assets. The stand-in's one
// implementation (AdsStandIn.FilledNativeAd) exists only after a test turned fill on.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.List;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract Double getStarRating();

    public abstract MediaContent getMediaContent();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    /** Reports the impression to the ad's AdListener once; NativeAdView calls it on setNativeAd. */
    public abstract boolean recordImpression(Bundle params);

    /** Reports a click (clicked, opened) to the ad's AdListener; NativeAdView's asset views call it. */
    public abstract void performClick(Bundle params);

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
