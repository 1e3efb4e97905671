/*
 * Provides a native ad placed at a fixed position in a category list. populateNativeAdView builds
 * a CategoryNativeAdView themed from AdsManager.activity and hands it the loaded ad,
 * returnViewForInflating exposes that view, and getPositionInList reports the position given at
 * construction. Clicks are logged to Firebase under a name chosen from the currently active
 * section, with the position appended.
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
import com.landetor.core.events.AppEventsHelper.CurrentlyActiveSection
import com.landetor.core.ui.customviews.listitems.CategoryNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import timber.log.Timber

class NativeCategoryListAd(
    context: Context, nativeAdId: String, private val listPosition: Int, adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper:AppEventsHelper
) : BaseNativeAd(
    context, NativeAdScreenType.CATEGORY_LIST_NATIVE,
    nativeAdId, adsRevenueHelper, appEventsHelper
), ListNativeInterface {
    /**
     * Null until populateNativeAdView runs, so returnViewForInflating returns null before then.
     */
    private var categoryNativeAdView: CategoryNativeAdView? = null

    init {
        // Sets a one-time Timber tag, which applies only to the next log call on this thread.
        Timber.tag(NativeCategoryListAd::class.java.getName())
    }

    override fun populateNativeAdView(
        nativeAd: NativeAd,
        populatingNativeAdViewFinished: (Boolean) -> Unit
    ) {
        // Each populate call builds a fresh view. The completion callback is passed straight
        // through to the view, which decides when it reports success or failure.
        categoryNativeAdView = CategoryNativeAdView(
            ContextThemeWrapper(
                AdsManager.activity,
                R.style.Theme_FreeRingtonesForAndroid_NoActionBar
            )
        )
        categoryNativeAdView?.populateNativeUnifiedAdView(nativeAd, populatingNativeAdViewFinished)
    }

    override fun returnViewForInflating(): View? {
        return categoryNativeAdView
    }

    /**
     * Fixed at construction, and also used as the suffix of the click event name.
     */
    override fun getPositionInList(): Int {
        return listPosition
    }

    override fun AdClicked() {
        var eventName=""
        // The section is read when the click happens, not when the ad is created, so the same ad
        // logs under whichever section is active at that moment. For example, WALLPAPERS_SECTION
        // at position 3 gives Ntv_all_wllp_categories_list_Click_3.
        when (appEventsHelper.currentlyActiveSection) {
            CurrentlyActiveSection.RINGTONES_SECTION -> eventName="Ntv_all_rngt_categories_list_Click_" + listPosition
            CurrentlyActiveSection.WALLPAPERS_SECTION -> eventName="Ntv_all_wllp_categories_list_Click_" + listPosition
            CurrentlyActiveSection.CALLSCREEN_SECTION -> eventName="Ntv_all_cs_categories_list_Click_" + listPosition
            CurrentlyActiveSection.LIVEWALLPAPER_SECTION -> eventName="Ntv_all_lw_categories_list_Click_" + listPosition
            CurrentlyActiveSection.UNITCONVERTER_SECTION -> eventName="Ntv_all_uc_categories_list_Click_" + listPosition
            CurrentlyActiveSection.WHATS_APP_STICKERS_SECTION -> eventName="Ntv_all_sticker_categories_list_Click_" + listPosition
            CurrentlyActiveSection.CLASSICAL_MUSIC -> eventName="Ntv_all_cm_categories_list_Click_" + listPosition
            else -> {}
        }

        appEventsHelper.logEvent(listOf(Firebase), false ,eventName)

    }

    override fun AdImpression() {

    }
}
