/*
 * Drives Remote Config setup as a chain of completion listeners, each stage creating the next with
 * a higher mode on the same owner. Mode 0 ignores its task, builds a defaults map from
 * owner.remoteKeys and hands it to setDefaultsAsync. Mode 1 then starts fetchAndActivate, and mode
 * 2 logs the outcome and completes owner.cacheLock. A mode-0 instance begins the chain, and any
 * mode other than 0 or 1 falls into the last branch. As a result, cacheLock is completed once the
 * fetch finishes, whether it succeeded or not.
 */
package app.remoteconfig

import com.landetor.core.ads.AdsManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * T is the result type of whichever task this instance listens to: modes 0 and 1 never read the
 * task, and mode 2 casts its result to Boolean?.
 */
class RemoteFetchCallback<T>(
    private val owner: AdsConfigProvider,
    private val mode: Int
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // 0: apply defaults, 1: fetch and activate, 2: handle the fetch result
        if ( mode ==  0 ) {
            val rdef = owner.remoteKeys

            // with returns its last expression, so the trailing this makes the map itself the
            // result. Values are converted by kind: flags through toBoolean, numeric settings
            // through toLong, and JSON settings stay as text. For example, maxCacheValue's default
            // 100 becomes the text "100" and then the Long 100.
            val remoteDefaultsMap = with(HashMap<String, Any>()) {
                // toBoolean yields true only for the text true, ignoring case, so a false or any
                // other default maps to false.
                put(
                    rdef.showWhiteScreenOnStart.parametarKey,
                    rdef.showWhiteScreenOnStart.defaultValue.toString().toBoolean()
                )
                // toLong throws NumberFormatException if a numeric default prints as anything but
                // a whole number, and that exception leaves onComplete before setDefaultsAsync is
                // called.
                put(
                    rdef.callScreenPermissionVariant.parametarKey,
                    rdef.callScreenPermissionVariant.defaultValue.toString().toLong()
                )
                put(
                    rdef.maxCacheValue.parametarKey,
                    rdef.maxCacheValue.defaultValue.toString().toLong()
                )
                put(
                    rdef.inappNotificationDesign.parametarKey,
                    rdef.inappNotificationDesign.defaultValue.toString().toLong()
                )
                put(
                    rdef.forceUpdateVerNumber.parametarKey,
                    rdef.forceUpdateVerNumber.defaultValue.toString().toLong()
                )
                // Only toString is applied to JSON-shaped defaults, so their text goes in exactly
                // as read from the asset.
                put(
                    rdef.promoNotifPeriods.parametarKey,
                    rdef.promoNotifPeriods.defaultValue.toString()
                )
                put(
                    rdef.purchaseOfferDialog.parametarKey,
                    rdef.purchaseOfferDialog.defaultValue.toString().toBoolean()
                )
                put(
                    rdef.inappScreenDesign.parametarKey,
                    rdef.inappScreenDesign.defaultValue.toString().toLong()
                )
                put(
                    rdef.rewardVideoButtonDesign.parametarKey,
                    rdef.rewardVideoButtonDesign.defaultValue.toString().toLong()
                )
                put(
                    rdef.adsOnStart.parametarKey,
                    rdef.adsOnStart.defaultValue.toString()
                )
                put(
                    rdef.adsOnSetAs.parametarKey,
                    rdef.adsOnSetAs.defaultValue.toString()
                )
                put(
                    rdef.adsOnBottomScreen.parametarKey,
                    rdef.adsOnBottomScreen.defaultValue.toString()
                )
                put(
                    rdef.adsOnResume.parametarKey,
                    rdef.adsOnResume.defaultValue.toString()
                )
                put(
                    rdef.adsOnCategoryUnlock.parametarKey,
                    rdef.adsOnCategoryUnlock.defaultValue.toString()
                )
                put(
                    rdef.adsCategoryList.parametarKey,
                    rdef.adsCategoryList.defaultValue.toString()
                )
                put(
                    rdef.adsRingtoneList.parametarKey,
                    rdef.adsRingtoneList.defaultValue.toString()
                )
                put(
                    rdef.adsWallpaperList.parametarKey,
                    rdef.adsWallpaperList.defaultValue.toString()
                )
                put(
                    rdef.adsWallpaperViewSlider.parametarKey,
                    rdef.adsWallpaperViewSlider.defaultValue.toString()
                )
                put(
                    rdef.adsLiveWallpaperList.parametarKey,
                    rdef.adsLiveWallpaperList.defaultValue.toString()
                )
                put(
                    rdef.adsLiveWallpaperViewSlider.parametarKey,
                    rdef.adsLiveWallpaperViewSlider.defaultValue.toString()
                )
                put(
                    rdef.adsCallScreensList.parametarKey,
                    rdef.adsCallScreensList.defaultValue.toString()
                )
                put(
                    rdef.adsCallScreensViewSlider.parametarKey,
                    rdef.adsCallScreensViewSlider.defaultValue.toString()
                )
                put(
                    rdef.adsUnitConverterList.parametarKey,
                    rdef.adsUnitConverterList.defaultValue.toString()
                )
                put(
                    rdef.adsClassicalMusicList.parametarKey,
                    rdef.adsClassicalMusicList.defaultValue.toString()
                )
                put(
                    rdef.adsStickerList.parametarKey,
                    rdef.adsStickerList.defaultValue.toString()
                )
                put(
                    rdef.premiumCats.parametarKey,
                    rdef.premiumCats.defaultValue.toString()
                )
                put(
                    rdef.featuredCats.parametarKey,
                    rdef.featuredCats.defaultValue.toString()
                )
                // inAppType and the two subscription layers hold enum values, which go through
                // toLong like the other numbers.
                put(
                    rdef.inAppType.parametarKey,
                    rdef.inAppType.defaultValue.toString().toLong()
                )
                put(
                    rdef.subsMonthlyLayer.parametarKey,
                    rdef.subsMonthlyLayer.defaultValue.toString().toLong()
                )
                put(
                    rdef.subsYearlyLayer.parametarKey,
                    rdef.subsYearlyLayer.defaultValue.toString().toLong()
                )
                put(
                    rdef.timeForLtvAdrevenueRoasEvent.parametarKey,
                    rdef.timeForLtvAdrevenueRoasEvent.defaultValue.toString().toLong()
                )
                put(
                    rdef.sectionChooserColors.parametarKey,
                    rdef.sectionChooserColors.defaultValue.toString().toLong()
                )
                put(
                    rdef.revokeConsentSettingsRequired.parametarKey,
                    rdef.revokeConsentSettingsRequired.defaultValue.toString().toBoolean()
                )
                this //return
            }

            // The next stage is attached to the defaults task, so the fetch starts only after the
            // defaults have been set.
            owner.remoteConfig.setDefaultsAsync(remoteDefaultsMap)
                .addOnCompleteListener(RemoteFetchCallback(owner, 1))
        } else if ( mode ==  1 ) {
            // The fetch runs whether or not an activity is current, so the mode 2 callback always
            // runs and completes cacheLock.
            run {
                // The listener is not bound to an activity, so it stays registered until the fetch
                // finishes.
                owner.remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(
                        RemoteFetchCallback(owner, 2)
                    ).addOnFailureListener {
                    }
            }
        } else {
            if (task.isSuccessful) {
                // fetchAndActivate yields a Boolean; casting to Boolean? accepts a null result
                // without throwing.
                val updated = task.result as Boolean?
                logging.Logger.d()
                logging.Logger.d()
            } else {
                logging.Logger.d()
            }

            // This runs after both branches, so anything waiting on cacheLock is released on
            // failure as well as on success, with Remote Config then serving its defaults or
            // previously activated values.
            owner.cacheLock.complete(true)
        }
    }
}
