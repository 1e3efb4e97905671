/*
 * Lists the remote config parameters the app reads, each as a RemoteParametar pairing its key with
 * a local default. Plain flags and numbers use literals, and enum-backed choices take the value of
 * a RemoteConfigHelper constant. JSON-shaped settings load their defaults from text files under
 * rc_defaults in the app's assets when the object is built. RemoteFetchCallback reads these fields
 * to build the defaults map for Firebase Remote Config, and the getter aliases at the end expose
 * some of them under other names.
 */
package app.remoteconfig

import android.content.Context
import com.landetor.core.firebase.RemoteConfigHelper

class RemoteDefaults(private val context: Context) {
    val showWhiteScreenOnStart =
        RemoteParametar(
            "show_white_screen_on_start",
            false
        )

    /**
     * Int defaults like this 1 reach the defaults map as Long, because the callback runs them
     * through toString and then toLong, so a numeric default here has to print as a whole number.
     */
    val callScreenPermissionVariant =
        RemoteParametar(
            "call_scr_permission_variant",
            1
        )

    val maxCacheValue =
        RemoteParametar(
            "max_cache_value",
            100
        )

    val inappNotificationDesign =
        RemoteParametar(
            "inapp_notificaiton_design",
            1
        )

    val sectionChooserColors =
        RemoteParametar(
            "section_chooser_colors",
            1
        )

    val purchaseOfferDialog =
        RemoteParametar(
            "purchase_offer_dialog",
            false
        )

    /**
     * The asset is read during construction, since property initializers run in declaration order.
     * The context is already set here because it is a constructor property.
     */
    val promoNotifPeriods =
        RemoteParametar(
            "promo_notif_periods",
            readAssetFile("rc_defaults/promo_notif_periods.json")
        )

    val rewardVideoButtonDesign =
        RemoteParametar(
            "reward_video_button_design",
            3
        )

    val inappScreenDesign =
        RemoteParametar(
            "inapp_screen_design",
            1
        )

    val timeForLtvAdrevenueRoasEvent =
        RemoteParametar(
            "time_for_ltv_adrevenue_roas_event",
            10
        )

    val adsOnStart =
        RemoteParametar(
            "ads_onStart",
            readAssetFile("rc_defaults/ads_onStart.json")
        )

    val adsOnSetAs =
        RemoteParametar(
            "ads_onSetAs",
            readAssetFile("rc_defaults/ads_onSetAs.json")
        )

    val adsOnBottomScreen =
        RemoteParametar(
            "ads_onBottomScreen",
            readAssetFile("rc_defaults/ads_onBottomScreen.json")
        )

    val adsOnResume =
        RemoteParametar(
            "ads_onResume",
            readAssetFile("rc_defaults/ads_onResume.json")
        )

    val adsOnCategoryUnlock =
        RemoteParametar(
            "ads_onCategoryUnlock",
            readAssetFile("rc_defaults/ads_onCategoryUnlock.json")
        )

    val adsCategoryList =
        RemoteParametar(
            "ads_CategoryList",
            readAssetFile("rc_defaults/ads_CategoryList.json")
        )

    val adsRingtoneList =
        RemoteParametar(
            "ads_RingtoneList",
            readAssetFile("rc_defaults/ads_RingtoneList.json")
        )

    val adsWallpaperList =
        RemoteParametar(
            "ads_WallpaperList",
            readAssetFile("rc_defaults/ads_WallpaperList.json")
        )

    val adsWallpaperViewSlider =
        RemoteParametar(
            "ads_WallpaperViewSlider",
            readAssetFile("rc_defaults/ads_WallpaperViewSlider.json")
        )

    val adsLiveWallpaperList =
        RemoteParametar(
            "ads_LiveWallpaperList",
            readAssetFile("rc_defaults/ads_LiveWallpaperList.json")
        )

    val adsLiveWallpaperViewSlider =
        RemoteParametar(
            "ads_LiveWallpaperViewSlider",
            readAssetFile("rc_defaults/ads_LiveWallpaperViewSlider.json")
        )

    val adsCallScreensList =
        RemoteParametar(
            "ads_CallScreensList",
            readAssetFile("rc_defaults/ads_CallScreensList.json")
        )

    val adsUnitConverterList =
        RemoteParametar(
            "ads_UnitConverterList",
            readAssetFile("rc_defaults/ads_UnitConverterList.json")
        )

    val adsCallScreensViewSlider =
        RemoteParametar(
            "ads_CallScreensViewSlider",
            readAssetFile("rc_defaults/ads_CallScreensViewSlider.json")
        )

    /**
     * Unlike the neighbouring entries, the asset file name here does not match the key: key
     * ads_StickerList reads ads_StickersList.json.
     */
    val adsStickerList =
        RemoteParametar(
            "ads_StickerList",
            readAssetFile("rc_defaults/ads_StickersList.json")
        )

    val adsClassicalMusicList =
        RemoteParametar(
            "ads_ClassicalMusicList",
            readAssetFile("rc_defaults/ads_ClassicalMusicList.json")
        )

    val premiumCats =
        RemoteParametar(
            "premium_cats",
            readAssetFile("rc_defaults/premium_cats.json")
        )

    val featuredCats =
        RemoteParametar(
            "featured_cats",
            readAssetFile("rc_defaults/featured_cats.json")
        )


    /**
     * Stores the constant's value rather than the enum itself; the callback passes it through
     * toString and toLong, so that value has to print as a whole number.
     */
    val inAppType =
        RemoteParametar(
            "in_app_type",
            RemoteConfigHelper.InAppType.DURABLE.value
        )

    val subsMonthlyLayer =
        RemoteParametar(
            "subs_monthly_layer",
            RemoteConfigHelper.SubscriptionLayerType.MIDDLE.value
        )

    val subsYearlyLayer =
        RemoteParametar(
            "subs_yearly_layer",
            RemoteConfigHelper.SubscriptionLayerType.MIDDLE.value
        )

    val forceUpdateVerNumber =
        RemoteParametar(
            "force_update_ver_number",
            -1
        )

    val revokeConsentSettingsRequired =
        RemoteParametar(
            "revoke_consent_settings_required",
            false
        )

    /** Names some callers use for the keys above. */
    val featureFlag get() = showWhiteScreenOnStart
    /**
     * Each alias is a getter over an existing field, so it returns that same RemoteParametar
     * instance and adds no key of its own to the defaults map.
     */
    val ltvNotificationDelay get() = timeForLtvAdrevenueRoasEvent
    val manageConsentButton get() = revokeConsentSettingsRequired
    val appEntryOffer get() = purchaseOfferDialog

    // Returns null when the asset cannot be read
    private fun readAssetFile(fileName: String) =
        try {
            // assets.open throws when the file is absent, and the catch below turns that into
            // null; use closes the reader once readText returns.
            context.assets.open(fileName)
                .bufferedReader()
                .use {
                    it.readText()
                }
        } catch (e: Exception) {
            // A null here becomes the parameter's defaultValue, and the callback's toString then
            // turns it into the text null rather than skipping the key.
            null
        }
}
