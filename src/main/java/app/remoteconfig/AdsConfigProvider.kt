/*
 * Caches values read from Firebase Remote Config: JSON ad placement settings, category lists,
 * integer settings and an in-app type. Each getter returns its field if already set; otherwise it
 * reads the active remote value, parses it with Gson, checks that the required ad IDs are present,
 * falls back to the matching default in RemoteDefaults when parsing or checking fails, and stores
 * the result. fetchAndActivate sets a one-hour minimum fetch interval and passes completion to
 * RemoteFetchCallback, while configFetched follows cacheLock. Since results are stored on first
 * read, a getter called before the fetch lands keeps that earlier value unless the public field is
 * reset.
 */
package app.remoteconfig

import android.content.Context
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.firebase.json.dataclasses.AdsListConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnBottomScreenConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnCategoryUnlockConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnResumeConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnSetAsConfiguration
import com.landetor.core.firebase.json.dataclasses.AdsOnStartConfiguration
import com.landetor.core.firebase.json.dataclasses.FeaturedCats
import com.landetor.core.firebase.json.dataclasses.PremiumCats
import com.landetor.core.firebase.json.dataclasses.PromoNotifPeriodsConfiguration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as FirebaseRemoteConfigHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CompletableDeferred
import logging.Logger
import java.lang.reflect.Type

class AdsConfigProvider(context: Context) {
    init {
        Logger.tag(AdsConfigProvider::class.java.name)
        Logger.d()
    }

    /**
     * Source of every key and default value that the getters below read; each cached field pairs
     * with one entry here.
     */
    @JvmField
    val remoteKeys: RemoteDefaults = RemoteDefaults(context)

    /**
     * Null until getPremiumCats runs; any non-null value is returned without reading Firebase
     * again.
     */
    @JvmField
    var premiumCats: PremiumCats? = null
    @JvmField
    var promoEnabled: Boolean? = null
    @JvmField
    var promoNotifPeriods: PromoNotifPeriodsConfiguration? = null
    @JvmField
    var featureEnabled: Boolean? = null
    @JvmField
    var enabledFlag: Boolean? = null
    /**
     * Completed once the first fetch has finished, whether it succeeded or not.
     */
    @JvmField
    val cacheLock = CompletableDeferred<Boolean>()

    /**
     * Set to true when cacheLock completes, for observers on the main thread.
     */
    @JvmField
    val configFetched = MutableLiveData<Boolean>()

    /**
     * Fetches the remote config at most once an hour: the defaults are set first (RemoteFetchCallback mode 0),
     * then the fetch runs; configFetched turns true once cacheLock completes.
     */
    fun fetchAndActivate(activity: Activity) {
        // Registered before the fetch starts so the LiveData is updated whenever cacheLock
        // completes; if it has already completed the handler runs at once. postValue is used
        // because completion may happen off the main thread, and each call to this method adds
        // another handler.
        cacheLock.invokeOnCompletion { configFetched.postValue(true) }
        // 3600 seconds is one hour; a fetch within that window is served from Firebase's local
        // cache instead of the network.
        val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
        // Binding the listener to the activity means it is dropped when the activity stops, so the
        // callback may never run if the activity goes away first.
        remoteConfig.setConfigSettingsAsync(settings).addOnCompleteListener(activity, RemoteFetchCallback(this, 0))
    }
    /**
     * Looked up on each access, so this class holds no Firebase state of its own.
     */
    val remoteConfig: FirebaseRemoteConfigHolder
        get() = FirebaseRemoteConfigHolder.getInstance()

    /** The remote flags that callers read once and then keep here. */
    @JvmField
    var consentButtonEnabled: Boolean? = null
    @JvmField
    var appEntryOfferEnabled: Boolean? = null

    /** The keys and defaults, under the name some callers use. */
    val remoteConfigKeys: RemoteDefaults
        get() = remoteKeys
    /**
     * Per-placement caches filled by the matching getAds* method; the stored object is shared by
     * all later callers.
     */
    @JvmField
    var adsOnStart: AdsOnStartConfiguration? = null
    @JvmField
    var adsOnResume: AdsOnResumeConfiguration? = null
    @JvmField
    var adsOnBottom: AdsOnBottomScreenConfiguration? = null
    @JvmField
    var adsOnCategoryUnlock: AdsOnCategoryUnlockConfiguration? = null
    @JvmField
    var adsOnSetAs: AdsOnSetAsConfiguration? = null
    /**
     * Integer caches; since the check is on null, a remote value of 0 is cached like any other.
     */
    @JvmField
    var cachedLimit: Int? = null
    @JvmField
    var cachedRewardLimit: Int? = null
    @JvmField
    var cachedOpenCount: Int? = null
    @JvmField
    var cachedCount: Int? = null
    @JvmField
    var cachedForceUpdateVersion: Int? = null
    @JvmField
    var inAppType: RemoteConfigHelper.InAppType? = null

    // Lazily parsed ad list configurations
    @JvmField
    var adsListMain: AdsListConfiguration? = null
    @JvmField
    var adsListSecondary: AdsListConfiguration? = null
    @JvmField
    var adsListTertiary: AdsListConfiguration? = null
    @JvmField
    var adsListExtra: AdsListConfiguration? = null

    @JvmField
    var featuredCats: FeaturedCats? = null

    fun getAdsOnStart(): AdsOnStartConfiguration {
        // Cache hit: no parsing or Firebase access.
        adsOnStart?.let { return it }

        val raw = FirebaseRemoteConfigHolder.getInstance().getString(remoteKeys.adsOnStart.key)
        var result: AdsOnStartConfiguration? = null

        // A null result from Gson or a missing adIDS object makes the dereference below throw, so
        // it ends up in the catch just like malformed JSON.
        try {
            result = Gson().fromJson(
                raw,
                AdsOnStartConfiguration::class.java
            )

            // Both IDs are required: a remote JSON with only an interstitial ID is discarded whole
            // and replaced by the default, not merged with it.
            if (result.adIDS.interstitial == null || result.adIDS.native == null)
                throw Exception("Ad ids must not be null")
        } catch (e: Exception) {
            e.toString()
            Logger.e()
            result = null
        }

        // The default is parsed without the ID check, so whatever the default JSON holds is
        // accepted.
        if (result == null) {
            result = Gson().fromJson(
                remoteKeys.adsOnStart.defaultValue.toString(),
                AdsOnStartConfiguration::class.java
            )
        }

        // Throws if the default JSON also parses to null; otherwise the result is cached and
        // parsing happens once per instance.
        adsOnStart = result!!
        return result
    }

    fun getAdsOnResume(): AdsOnResumeConfiguration {
        adsOnResume?.let { return it }

        val raw = FirebaseRemoteConfigHolder.getInstance().getString(remoteKeys.adsOnResume.key)
        var result: AdsOnResumeConfiguration? = null

        try {
            result = Gson().fromJson(
                raw,
                AdsOnResumeConfiguration::class.java
            )

            // Only the app-open ID is required for this placement.
            if (result.adIDS.appOpen == null)
                throw Exception("Ad ids must not be null")
        } catch (e: Exception) {
            e.toString()
            Logger.e()
            result = null
        }

        if (result == null) {
            result = Gson().fromJson(
                remoteKeys.adsOnResume.defaultValue.toString(),
                AdsOnResumeConfiguration::class.java
            )
        }

        adsOnResume = result!!
        return result
    }

    /**
     * Same flow as getAdsOnStart, using the set-as key and the same two required IDs.
     */
    fun getAdsOnSetAs(): AdsOnSetAsConfiguration {
        adsOnSetAs?.let { return it }

        val raw = FirebaseRemoteConfigHolder.getInstance().getString(remoteKeys.adsOnSetAs.key)
        var result: AdsOnSetAsConfiguration? = null

        try {
            result = Gson().fromJson(
                raw,
                AdsOnSetAsConfiguration::class.java
            )

            if (result.adIDS.interstitial == null || result.adIDS.native == null)
                throw Exception("Ad ids must not be null")
        } catch (e: Exception) {
            e.toString()
            Logger.e()
            result = null
        }

        if (result == null) {
            result = Gson().fromJson(
                remoteKeys.adsOnSetAs.defaultValue.toString(),
                AdsOnSetAsConfiguration::class.java
            )
        }

        adsOnSetAs = result!!
        return result
    }

    fun getAdsOnBottom(): AdsOnBottomScreenConfiguration {
        adsOnBottom?.let { return it }

        // Reads the adsOnBottomScreen key; banner and native IDs are both required.
        val raw = FirebaseRemoteConfigHolder.getInstance().getString(remoteKeys.adsOnBottomScreen.key)
        var result: AdsOnBottomScreenConfiguration? = null

        try {
            result = Gson().fromJson(
                raw,
                AdsOnBottomScreenConfiguration::class.java
            )

            if (result.adIDS.banner == null || result.adIDS.native == null)
                throw Exception("Ad ids must not be null")
        } catch (e: Exception) {
            e.toString()
            Logger.e()
            result = null
        }

        if (result == null) {
            result = Gson().fromJson(
                remoteKeys.adsOnBottomScreen.defaultValue.toString(),
                AdsOnBottomScreenConfiguration::class.java
            )
        }

        adsOnBottom = result!!
        return result
    }

    fun getAdsOnCategoryUnlock(): AdsOnCategoryUnlockConfiguration {
        adsOnCategoryUnlock?.let { return it }

        val raw = FirebaseRemoteConfigHolder.getInstance().getString(remoteKeys.adsOnCategoryUnlock.key)
        var result: AdsOnCategoryUnlockConfiguration? = null

        try {
            result = Gson().fromJson(
                raw,
                AdsOnCategoryUnlockConfiguration::class.java
            )

            // Only the rewarded_ringtones ID is checked; other IDs in the object may be null.
            if (result.adIDS.rewarded_ringtones == null)
                throw Exception("Ad ids must not be null")
        } catch (e: Exception) {
            e.toString()
            Logger.e()
            result = null
        }

        if (result == null) {
            result = Gson().fromJson(
                remoteKeys.adsOnCategoryUnlock.defaultValue.toString(),
                AdsOnCategoryUnlockConfiguration::class.java
            )
        }

        adsOnCategoryUnlock = result!!
        return result
    }

    fun getAdsListMain(): AdsListConfiguration {
        // Reads the adsCategoryList key; getCategoryListAds delegates here, so both names share
        // one cache.
        return adsListMain ?: parseAdsList(remoteKeys.adsCategoryList).also { adsListMain = it }
    }

    fun getAdsListSecondary(): AdsListConfiguration {
        // Reads the adsRingtoneList key; getRingtoneListAds shares this cache.
        return adsListSecondary ?: parseAdsList(remoteKeys.adsRingtoneList).also { adsListSecondary = it }
    }

    fun getAdsListTertiary(): AdsListConfiguration {
        // Reads the adsWallpaperList key.
        return adsListTertiary ?: parseAdsList(remoteKeys.adsWallpaperList).also { adsListTertiary = it }
    }

    fun getFeaturedCats(): FeaturedCats {
        featuredCats?.let { return it }
        val raw = FirebaseRemoteConfigHolder.getInstance().getString(remoteKeys.featuredCats.key)
        // A TypeToken is needed because List<String?> cannot be given as a Class; erasure would
        // lose the element type.
        val type: Type = object : TypeToken<List<String?>?>() {}.type
        // The elvis fallback runs both when parsing throws and when Gson returns null, as for the
        // JSON literal null. A remote "[]" parses to an empty list and is kept, so the default is
        // not used.
        val result: List<String?>? = try {
            Gson().fromJson<List<String?>?>(
                raw,
                type
            )
        } catch (e: Exception) {
            e.toString()
            Logger.e()
            null
        } ?: run {
            Gson().fromJson<List<String?>?>(
                remoteKeys.featuredCats.defaultValue.toString(),
                type
            )
        }
        // Null entries are dropped; a null list is rejected.
        return FeaturedCats(result!!.filterNotNull()).also { featuredCats = it }
    }

    fun getCachedLimit(): Int {
        cachedLimit?.let { return it }

        Logger.d()
        // toInt keeps only the low 32 bits, so 4294967297 becomes 1. The key read is
        // inappNotificationDesign.
        val result = FirebaseRemoteConfigHolder.getInstance().getLong(remoteKeys.inappNotificationDesign.key).toInt()

        cachedLimit = result

        Logger.d()
        return result
    }

    fun getCachedRewardLimit(): Int {
        cachedRewardLimit?.let { return it }

        // The key read is inappScreenDesign.
        val result = FirebaseRemoteConfigHolder.getInstance().getLong(remoteKeys.inappScreenDesign.key).toInt()
        cachedRewardLimit = result
        return result
    }

    fun getCachedOpenCount(): Int {
        cachedOpenCount?.let { return it }

        // The key read is rewardVideoButtonDesign; rewardedVideoDesignBtn reads through here.
        val result = FirebaseRemoteConfigHolder.getInstance().getLong(remoteKeys.rewardVideoButtonDesign.key).toInt()
        cachedOpenCount = result
        return result
    }

    fun getForceUpdateVersion(): Int {
        cachedForceUpdateVersion?.let { return it }

        // The key read is forceUpdateVerNumber.
        val result = FirebaseRemoteConfigHolder.getInstance().getLong(remoteKeys.forceUpdateVerNumber.key).toInt()
        cachedForceUpdateVersion = result
        return result
    }

    fun getInAppType(): RemoteConfigHelper.InAppType {
        inAppType?.let { return it }

        val result = FirebaseRemoteConfigHolder.getInstance().getLong(remoteKeys.inAppType.key).toInt()
        var converted: RemoteConfigHelper.InAppType? = null
        try {
            // If getById throws for an unknown id, converted stays null and the default is used.
            converted = RemoteConfigHelper.InAppType.Companion.getById(result)
        } catch (ignore: Exception) {
            // an unknown remote value falls back to the default below
        }

        // The default lookup has no catch, so a non-numeric default throws NumberFormatException
        // from toInt.
        inAppType = converted ?: run {
            RemoteConfigHelper.InAppType.Companion.getById(
                remoteKeys.inAppType.defaultValue.toString().toInt()
            )
        }
        return inAppType!!
    }

    fun getPremiumCats(): PremiumCats {
        premiumCats?.let { return it }
        // Same parse-and-fallback flow as getFeaturedCats, using the premiumCats key.
        val raw = FirebaseRemoteConfigHolder.getInstance().getString(remoteKeys.premiumCats.key)
        val type: Type = object : TypeToken<List<String?>?>() {}.type
        val result: List<String?>? = try {
            Gson().fromJson<List<String?>?>(raw, type)
        } catch (e: Exception) {
            e.toString()
            Logger.e()
            null
        } ?: run {
            Gson().fromJson<List<String?>?>(remoteKeys.premiumCats.defaultValue.toString(), type)
        }
        return PremiumCats(result!!.filterNotNull()).also { premiumCats = it }
    }

    /** The start-ad configuration. */
    fun config(): AdsOnStartConfiguration = getAdsOnStart()

    /** Design variant of the watch-video button (remote key reward_video_button_design). */
    val rewardedVideoDesignBtn: Int
        get() = getCachedOpenCount()

    /**
     * Alias of getAdsListMain, sharing its cache.
     */
    fun getCategoryListAds(): AdsListConfiguration = getAdsListMain()

    fun getRingtoneListAds(): AdsListConfiguration = getAdsListSecondary()

    /**
     * parseAdsList keeps no cache; each caller stores its own result.
     */
    companion object {
        // Parses a remote ad list, falling back to the default value when the remote one is invalid
        @JvmStatic
        fun parseAdsList(param: RemoteParametar): AdsListConfiguration {
            val raw = FirebaseRemoteConfigHolder.getInstance().getString(param.key)
            val result = try {
                // Every entry must carry an adID: with three entries and the second missing its
                // adID, the whole remote list is rejected and the default list is used.
                Gson().fromJson(raw, AdsListConfiguration::class.java).also { parsed ->
                    parsed.adIDS.forEach { item ->
                        if (item.adID == null) throw Exception("Ad ids must not be null")
                    }
                }
            } catch (e: Exception) {
                e.toString()
                Logger.e()
                null
            }
            // The default is not checked for null adIDs, and the !! throws if it parses to null.
            return result ?: Gson().fromJson(
                param.defaultValue.toString(),
                AdsListConfiguration::class.java
            )!!
        }
    }
}
