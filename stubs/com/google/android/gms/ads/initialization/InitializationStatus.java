// Stand-in for Google Mobile Ads (play-services-ads, not served here): the status handed to OnInitializationCompleteListener
// (no mediation adapters here, so it carries nothing).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
