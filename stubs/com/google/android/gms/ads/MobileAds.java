// Stand-in for Google Mobile Ads (play-services-ads, not served here): no ad network is reached.
// initialize() reports completion on the main looper. Every ad load answers "no fill" through the
// app's failure callback unless a test calls setTestFill(true), after which loads succeed with a
// plain stand-in ad (see AdsStandIn).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) return;
        AdsStandIn.post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
    }

    /** Test hook: true makes later loads succeed; false (the default) gives no fill. */
    public static void setTestFill(boolean fill) {
        AdsStandIn.testFill = fill;
    }
}
