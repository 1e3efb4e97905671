// Stand-in for Google Mobile Ads (play-services-ads, not served here): the shared workings of the stand-in, not part of the
// SDK's API. Results are posted on the main looper, as the SDK delivers them. Without the test
// hook every load reports no fill (LoadAdError code 3 "No fill."). With MobileAds.setTestFill(true)
// loads succeed with a plain ad: text assets naming the ad unit and solid-colour images. Showing a
// full-screen ad reports it shown and then dismissed (a shown rewarded ad first hands its reward to
// the app's OnUserEarnedRewardListener); a second show of the same ad fails as "already shown".
package com.google.android.gms.ads;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collections;
import java.util.List;

public final class AdsStandIn {
    public static final String DOMAIN = "com.google.android.gms.ads";

    static volatile boolean testFill;

    private static Handler mainHandler;

    private AdsStandIn() {
    }

    public static boolean fills() {
        return testFill;
    }

    public static synchronized void post(Runnable r) {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN, null);
    }

    public static ResponseInfo responseInfo(String adUnitId) {
        return new ResponseInfo(adUnitId + ":" + System.nanoTime(), "com.google.ads.mediation.admob.AdMobAdapter");
    }

    /**
     * Shows a full-screen ad: shown, then the reward (if any), then dismissed; a second show
     * fails with ERROR_CODE_AD_REUSED.
     */
    public static void showFullScreen(boolean alreadyShown, FullScreenContentCallback callback, Runnable reward) {
        post(() -> {
            if (alreadyShown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(
                            FullScreenContentCallback.ERROR_CODE_AD_REUSED, "The ad has already been shown.", DOMAIN));
                }
                return;
            }
            // Shown and dismissed fire back to back in one task; the SDK reports dismissal only
            // when the user closes the ad.
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    static Drawable solid(int color, int width, int height) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setSize(width, height);
        return d;
    }

    /** A loaded native ad of the stand-in. */
    static final class FilledNativeAd extends NativeAd {
        private final String adUnitId;
        private final AdListener listener;
        private final ResponseInfo responseInfo;
        private final NativeAd.Image icon = new SolidImage(solid(Color.rgb(0x42, 0x85, 0xF4), 128, 128));
        private final NativeAd.Image image = new SolidImage(solid(Color.rgb(0x34, 0xA8, 0x53), 1200, 628));
        private OnPaidEventListener paidEventListener;
        private boolean impressionRecorded;
        private boolean destroyed;

        FilledNativeAd(String adUnitId, AdListener listener) {
            this.adUnitId = adUnitId;
            this.listener = listener;
            this.responseInfo = responseInfo(adUnitId);
        }

        @Override
        public String getHeadline() {
            return "Test ad";
        }

        @Override
        public String getBody() {
            return "Stand-in ad for " + adUnitId;
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public NativeAd.Image getIcon() {
            return icon;
        }

        @Override
        public List<NativeAd.Image> getImages() {
            return Collections.singletonList(image);
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public MediaContent getMediaContent() {
            return new MediaContent() {
                private final VideoController controller = new VideoController();

                @Override
                public VideoController getVideoController() {
                    return controller;
                }

                @Override
                public boolean hasVideoContent() {
                    return false;
                }

                @Override
                public Drawable getMainImage() {
                    return image.getDrawable();
                }
            };
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return responseInfo;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            this.paidEventListener = listener;
        }

        @Override
        public boolean recordImpression(Bundle params) {
            if (impressionRecorded || destroyed) return false;
            impressionRecorded = true;
            if (listener != null) post(listener::onAdImpression);
            return true;
        }

        @Override
        public void performClick(Bundle params) {
            if (destroyed || listener == null) return;
            post(() -> {
                listener.onAdClicked();
                listener.onAdOpened();
            });
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    static final class SolidImage extends NativeAd.Image {
        private final Drawable drawable;

        SolidImage(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }

        @Override
        public Uri getUri() {
            return null;
        }

        @Override
        public double getScale() {
            return 1.0;
        }
    }
}
