/*
 * Provides a native ad at a fixed position in the classical music list. It is shown through a
 * RingtoneNativeAdView that populateNativeAdView builds and returnViewForInflating returns.
 * getPositionInList reports the constructor position, and each click logs one Firebase event whose
 * name ends with that position.
 */
package com.landetor.core.ads.nativeads.list

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import com.landetor.common.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.nativeads.BaseNativeAd.ListNativeInterface
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.events.AppEventsHelper.AnalyticsType.Firebase
import com.landetor.core.ui.customviews.listitems.RingtoneNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import timber.log.Timber

class NativeClassicalMusicListAd(
    context: Context, nativeAdId: String, private val listPosition: Int, adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper:AppEventsHelper
) : BaseNativeAd(
    context, NativeAdScreenType.CLASSICAL_MUSIC_LIST_NATIVE,
    nativeAdId, adsRevenueHelper, appEventsHelper
), ListNativeInterface {
    /**
     * Null until populateNativeAdView runs, so returnViewForInflating returns null before then.
     */
    private var ringtoneNativeAdView: RingtoneNativeAdView? = null

    init {
        // Sets a one-time Timber tag, used only by the next log call on this thread.
        Timber.tag(NativeClassicalMusicListAd::class.java.getName())
    }

    override fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: (Boolean) -> Unit
    ) {
        // Rebuilt on every populate call and themed from AdsManager.activity. The finish callback
        // goes straight to the view.
        ringtoneNativeAdView = RingtoneNativeAdView(
            ContextThemeWrapper(
                AdsManager.activity,
                R.style.Theme_FreeRingtonesForAndroid_NoActionBar
            )
        )
        ringtoneNativeAdView?.populateNativeUnifiedAdView(nativeAd, populatingNativeAdViewFinished)
    }

    override fun returnViewForInflating(): View? {
        return ringtoneNativeAdView
    }

    override fun getPositionInList(): Int {
        return listPosition
    }

    override fun AdClicked() {
        // The name is fixed apart from the position. For example, position 4 gives
        // Ntv_category_cm_list_Click_4.
        val eventName="Ntv_category_cm_list_Click_" + listPosition
        appEventsHelper.logEvent(listOf(Firebase), false ,eventName)

    }

    override fun AdImpression() {

    }
}
