/*
 * Keeps one app-wide registry of native ad objects, builds them from remote-config ad settings,
 * starts their loading and sends every ad's state into one LiveData stream. Each add method builds
 * the ads for one screen and passes them to addNativeAds. That method registers only ids not yet
 * present and subscribes to each new ad's state. It then lets checkAndReload load any matching
 * registered ad that is neither loading nor holding an unexpired load. The registry
 * listOfNativeAds is shared by every method: lookups filter it by screen type, and the removal
 * paths destroy ads before dropping them. The list is a plain ArrayList with no locking in this
 * class.
 */
package com.landetor.core.ads.nativeads

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdStateChanges
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayNativeAdSubType
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayScreenInterface
import com.landetor.core.ads.nativeads.fixedbottom.NativeFixedBottomAd
import com.landetor.core.ads.nativeads.fullscreen.NativeFullScreenAd
import com.landetor.core.ads.nativeads.list.NativeCallScreensListAd
import com.landetor.core.ads.nativeads.list.NativeCallScreensViewPagerAd
import com.landetor.core.ads.nativeads.list.NativeCategoryListAd
import com.landetor.core.ads.nativeads.list.NativeClassicalMusicListAd
import com.landetor.core.ads.nativeads.list.NativeLiveWallpaperListAd
import com.landetor.core.ads.nativeads.list.NativeLiveWallpaperViewPagerAd
import com.landetor.core.ads.nativeads.list.NativeRingtoneListAd
import com.landetor.core.ads.nativeads.list.NativeStickerListAd
import com.landetor.core.ads.nativeads.list.NativeUnitConverterListAd
import com.landetor.core.ads.nativeads.list.NativeWallpaperListAd
import com.landetor.core.ads.nativeads.list.NativeWallpaperViewPagerAd
import com.landetor.core.ads.nativeads.setas.NativeSetAsBottomAd
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * One instance per injection graph, so every screen that injects it sees the same registry and the
 * same state stream.
 */
@Singleton
class NativeAdManager @Inject constructor(
    @ApplicationContext val context: Context,
    val remoteConfigHelper: RemoteConfigHelper,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AppEventsHelper,
    val utils: Utils
) {

    /**
     * Combined stream of per-ad states: each value pairs an ad with the state it just reported, so
     * one observer can tell which ad changed. LiveData keeps only the newest value, so an observer
     * attached later sees just the last change.
     */
    var nativeAdStateChanges: MutableLiveData<NativeAdStateChanges> = MutableLiveData()
    /**
     * Every ad added and not yet removed, in insertion order; addNativeAds keeps the ids unique,
     * and each lookup returns the first match in this order.
     */
    private val listOfNativeAds = ArrayList<BaseNativeAd>()

    /**
     * Scheduling Specific Type of Ad
     * list ads disabled in the remote config are ignored
     */
    fun addFullScreenOnStart() {
        // Builds exactly one overlay ad with no enabled check, unlike the list methods. If an ad
        // with the same nativeAdId is already registered, this new object is dropped and the
        // registered one is reloaded if needed.
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        listOfAdsToAdd.add(
            NativeFullScreenAd(
                overlayNativeAdSubType = OverlayNativeAdSubType.FULLSCREEN_ON_START,
                context = context,
                fullscreenOnStartConfiguration = remoteConfigHelper.getAdsOnStartConfiguration().adIDS.native,
                adsRevenueHelper = adsRevenueHelper,
                appEventsHelper = appEventsHelper,
                utils = utils
            )
        )
        addNativeAds(listOfAdsToAdd)
    }

    /**
     * Same single-ad flow as addFullScreenOnStart, for the bottom set-as overlay built from the
     * set-as configuration.
     */
    fun addBottomSetAs() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        listOfAdsToAdd.add(
            NativeSetAsBottomAd(
                overlayNativeAdSubType = OverlayNativeAdSubType.BOTTOM_SET_AS,
                context = context,
                fullscreenOnStartConfiguration = remoteConfigHelper.getAdsOnSetAsConfiguration().adIDS.native,
                adsRevenueHelper = adsRevenueHelper,
                appEventsHelper = appEventsHelper,
                utils = utils
            )
        )
        addNativeAds(listOfAdsToAdd)
    }

    /**
     * Single bottom ad with no enabled check; unlike the two overlay methods it passes no overlay
     * subtype and no utils.
     */
    fun addFixBottomAd() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        listOfAdsToAdd.add(
            NativeFixedBottomAd(
                context = context,
                fixedBottomAdConfiguration = remoteConfigHelper.getAdsOnBottomScreenConfiguration().adIDS.native,
                adsRevenueHelper = adsRevenueHelper,
                appEventsHelper = appEventsHelper
            )
        )
        addNativeAds(listOfAdsToAdd)
    }

    /**
     * Builds one ad per configured entry, carrying that entry's id and position. Example: a config
     * with two entries yields two ads. Calling this again with the same config registers nothing
     * new, because both ids already exist, but it still reloads the two registered ads unless they
     * are loading or hold an unexpired load.
     */
    fun addCategoryListAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration = remoteConfigHelper.getAdsCategoryListConfiguration()
        // When disabled, nothing is built or reloaded, and ads registered earlier for this screen
        // stay in the registry untouched.
        if (!nativeAdsListConfiguration.isEnabled)
            return

        // An empty id list gives an empty batch, so addNativeAds then registers and loads nothing.
        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeCategoryListAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    /**
     * Same flow as addCategoryListAds, driven by the ringtone list configuration.
     */
    fun addRingtoneListAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration = remoteConfigHelper.getAdsRingtoneListConfiguration()
        if (!nativeAdsListConfiguration.isEnabled)
            return

        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeRingtoneListAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    fun addUnitConverterListAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration = remoteConfigHelper.getAdsUnitConverterListConfiguration()
        if (!nativeAdsListConfiguration.isEnabled)
            return

        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeUnitConverterListAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    fun addWallpapersListAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration = remoteConfigHelper.getAdsWallpaperListConfiguration()
        if (!nativeAdsListConfiguration.isEnabled)
            return

        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeWallpaperListAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    /**
     * Same per-entry flow as the other list methods; the enabled flag and ids come from the live
     * wallpaper list configuration.
     */
    fun addLiveWallpapersListAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration = remoteConfigHelper.getAdsLiveWallpaperListConfiguration()
        if (!nativeAdsListConfiguration.isEnabled)
            return

        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeLiveWallpaperListAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    /**
     * View pager ads follow the same per-entry flow as the list ads. The entry's position is
     * passed through unchanged.
     */
    fun addWallpaperViewPagerAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration = remoteConfigHelper.getAdsWallpaperViewSliderConfiguration()
        if (!nativeAdsListConfiguration.isEnabled)
            return

        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeWallpaperViewPagerAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    fun addLiveWallpaperViewPagerAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration =
            remoteConfigHelper.getAdsLiveWallpaperViewSliderConfiguration()
        if (!nativeAdsListConfiguration.isEnabled)
            return

        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeLiveWallpaperViewPagerAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    /**
     * Same flow, reading the call screens list configuration; disabled config returns before any
     * ad is built.
     */
    fun addCallScreensListAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration = remoteConfigHelper.getAdsCallScreensListConfiguration()
        if (!nativeAdsListConfiguration.isEnabled)
            return
        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeCallScreensListAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    fun addCallScreensViewPagerAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration =
            remoteConfigHelper.getAdsCallScreensViewSliderConfiguration()
        if (!nativeAdsListConfiguration.isEnabled)
            return
        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeCallScreensViewPagerAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    fun addStickerListAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration = remoteConfigHelper.getAdsStickersListConfiguration()
        if (!nativeAdsListConfiguration.isEnabled)
            return
        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeStickerListAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    /**
     * Last of the list builders; same flow, driven by the classical music list configuration.
     */
    fun addClassicalMusicListAds() {
        val listOfAdsToAdd = ArrayList<BaseNativeAd>()
        val nativeAdsListConfiguration =
            remoteConfigHelper.getAdsClassicalMusicListConfiguration()
        if (!nativeAdsListConfiguration.isEnabled)
            return
        for (adOBJ in nativeAdsListConfiguration.adIDS) {
            listOfAdsToAdd.add(
                NativeClassicalMusicListAd(
                    context = context,
                    id = adOBJ.adID,
                    position = adOBJ.position,
                    adsRevenueHelper = adsRevenueHelper,
                    appEventsHelper = appEventsHelper
                )
            )
        }
        addNativeAds(listOfAdsToAdd)
    }

    /**
     * Registers the batch first and only then asks checkAndReload to load the batch's ids. That
     * order lets the reload pass, which walks the registry, also find the ads that were new in
     * this batch.
     */
    private fun addNativeAds(baseNativeAdList: List<BaseNativeAd>) {
        // Duplicate ids are skipped, including duplicates within one batch, because each new ad is
        // in the registry before the next one is checked. A skipped object is never observed or
        // loaded here.
        baseNativeAdList.forEach { baseNativeAd ->
            if (listOfNativeAds.none { it.nativeAdId == baseNativeAd.nativeAdId }) {
                // observeForever is never removed here, so each registered ad keeps forwarding its
                // state until the process ends, even after removeNativeAd. The observer runs on the
                // main thread, so setValue delivers every state change in order.
                baseNativeAd.nativeAdStateLiveData.observeForever {
                    // Wraps the ad with its new state so the single shared stream can carry
                    // changes from many ads.
                    nativeAdStateChanges.setValue(
                        NativeAdStateChanges(
                            baseNativeAd,
                            it
                        )
                    )
                }
                Timber.i("addNativeAds adding ad object--> state changed %s", baseNativeAd.nativeAdScreenType)
                // From here the ad is reachable by lookups, reloads and the destroy paths until
                // removeNativeAd drops it.
                listOfNativeAds.add(baseNativeAd)
            }
        }
        //load native ads if needed
        checkAndReload(baseNativeAdList)
    }

    /**
     * Walks the whole registry rather than the given list and matches by id, so when a batch
     * object was a skipped duplicate, the registered instance is loaded. Examples: LOADED and
     * unexpired is skipped; LOADED and expired reloads; IN_PROCESS_OF_LOADING is skipped even if
     * expired; any other state loads.
     */
    private fun checkAndReload(listOfAdsForCheck: List<BaseNativeAd>) {
        listOfNativeAds.forEach { baseNativeAd ->
            if (listOfAdsForCheck.any { it.nativeAdId == baseNativeAd.nativeAdId }
                && baseNativeAd.nativeAdCurrentState != NativeAdState.IN_PROCESS_OF_LOADING
                && (baseNativeAd.nativeAdCurrentState != NativeAdState.LOADED
                        || baseNativeAd.isExpired())
            ) {
                // Called on the registered object, whose existing observer forwards the resulting
                // states into nativeAdStateChanges.
                baseNativeAd.loadNativeAd()
            }
        }
    }

    /**
     * Destroys first, then drops the ad from the registry by equality. An ad that is not
     * registered is still destroyed, and the removal does nothing.
     */
    fun removeNativeAd(baseNativeAd: BaseNativeAd) {
        baseNativeAd.destroyNativeAd()
        listOfNativeAds.remove(baseNativeAd)
    }

    /**
     * Calls repopulateAD on every registered ad; no state is checked here.
     */
    fun repopulateAdsIfNeeded() {
        listOfNativeAds.forEach { baseNativeAd ->
            baseNativeAd.repopulateAD()
        }
    }

    /**
     * Destroys every ad but keeps all of them registered. Lookups still return them, and a later
     * add call with the same id reuses the existing object instead of building a new one.
     */
    fun destroyAd() {
        listOfNativeAds.forEach { baseNativeAd ->
            baseNativeAd.destroyNativeAd()
        }
    }

    /**
     * Removes only list and view pager ads. Full-screen, set-as and fixed bottom ads fall to the
     * else branch and survive a section change.
     */
    fun destroyNativeAdsOnSectionChange() {
        // Collected first and removed afterwards, because removing from listOfNativeAds inside its
        // own forEach would make the ArrayList iterator throw ConcurrentModificationException.
        val listOfNativeAdsToDestroy = ArrayList<BaseNativeAd>()
        listOfNativeAds.forEach { baseNativeAd ->
            when (baseNativeAd.nativeAdScreenType) {
                //  -------------------------------------------- LISTS ADS
                NativeAdScreenType.CATEGORY_LIST_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                NativeAdScreenType.LIVE_WALLPAPER_LIST_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                NativeAdScreenType.LIVE_WALLPAPER_VIEWPAGER_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                NativeAdScreenType.WALLPAPER_LIST_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                NativeAdScreenType.WALLPAPER_VIEWPAGER_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                NativeAdScreenType.RINGTONE_LIST_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                NativeAdScreenType.CALL_SCREEN_LIST_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                NativeAdScreenType.CALL_SCREEN_VIEWPAGER_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                NativeAdScreenType.UNIT_CONVERTER_LIST_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                NativeAdScreenType.STICKER_LIST_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                NativeAdScreenType.CLASSICAL_MUSIC_LIST_NATIVE -> {
                    listOfNativeAdsToDestroy.add(baseNativeAd)
                }
                else -> {}
            }
        }

        //destroy & remove selected yet added
        listOfNativeAdsToDestroy.forEach {
            if (listOfNativeAds.contains(it)) {
                // Each removal destroys and unregisters the ad, so the next add call for that
                // screen builds and loads fresh objects.
                removeNativeAd(it)
            }
        }
    }

    /**
     * Finding native ads
     */
    fun isNativeAdLoaded(nativeAd: BaseNativeAd): Boolean {
        // Expiry is not checked, so an expired ad still counts as loaded here, unlike in
        // checkAndReload.
        return nativeAd.nativeAdCurrentState == NativeAdState.LOADED
    }


    /**
     * Returns a new list in registration order; the list is empty when nothing of that type is
     * registered.
     */
    fun ReturnAllAdsFromType(adScreenType: NativeAdScreenType): List<BaseNativeAd> {
        return listOfNativeAds.filter { it.nativeAdScreenType == adScreenType }
    }

    /**
     * Null when no full-screen ad has the requested subtype, and ads that do not implement
     * OverlayScreenInterface never match. A matching ad must be a NativeFullScreenAd, because the
     * final cast is not a safe cast.
     */
    fun returnFullScreenNative(fullScreenNativeAdAdSubType: OverlayNativeAdSubType): NativeFullScreenAd? {
        return ReturnAllAdsFromType(NativeAdScreenType.FULLSCREEN_NATIVE).firstOrNull {
            (it as? OverlayScreenInterface)?.overlayNativeAdSubType == fullScreenNativeAdAdSubType
        } as NativeFullScreenAd?

    }

    /**
     * Returns the first set-as ad whether or not it has loaded; no load state is checked here.
     */
    fun returnBottomSetAsNative(): NativeSetAsBottomAd? {
        return ReturnAllAdsFromType(NativeAdScreenType.SET_AS_BOTTOM).firstOrNull() as NativeSetAsBottomAd?
    }

    /**
     * closes the first visible overlay ad, if any
     */
    fun HideOverlayNativeIfNeeded(): Boolean {
        // Only the first visible overlay in registration order is closed; any further visible one
        // stays open.
        val baseNativeAd = listOfNativeAds.firstOrNull {
            (it as? OverlayScreenInterface)?.isVisible() == true
        }
        // True only after ForceCloseAd has been called; false when no overlay was visible.
        return if (baseNativeAd != null) {
            (baseNativeAd as OverlayScreenInterface).ForceCloseAd()
            true
        } else
            false
    }

    fun returnNativeBannerIfLoaded(): BaseNativeAd? {
        // Only the first registered bottom ad is checked. If it is not LOADED, the result is null
        // even when a later bottom ad has loaded.
        return returnNativeBannerAd().takeIf { it != null && isNativeAdLoaded(it) }
    }

    private fun returnNativeBannerAd(): BaseNativeAd? {
        // No state check here; returnNativeBannerIfLoaded adds the LOADED check.
        return ReturnAllAdsFromType(NativeAdScreenType.FIXED_BOTTOM_AD).firstOrNull()
    }

}
