package com.landetor.core.ads.interstitial

/**
 * Holder of the interstitial placements: the splash start ad and the ad after a set-as.
 */
abstract class BaseInterstitialAd {
    /**
     * There are exactly two placements: ON_START is the splash ad, and ON_SET_AS follows a set-as.
     */
    enum class InterstitialAdType {
        ON_START, ON_SET_AS
    }
}
