/*
 * Shows an in-app promo banner in one of two layout variants, either as a purchase or subscription
 * offer or as a free category unlock by rewarded video. Collaborators arrive through lateinit
 * fields assigned from outside, and setUpNotifView must run after they are set: it reads
 * remoteConfigHelper and inAppHelper and stores the lifecycle scope that updateVisibility needs
 * for its coroutine. updateVisibility hides the view, then shows it again only if the user is not
 * premium, has opened the app at least three times, has not interacted with the promo, and has a
 * usage age in hours inside a remote-configured period. dismissPromo hides the view and stores the
 * interacted flag, so later updateVisibility calls keep it hidden while that flag stays true.
 */
package com.landetor.classes.ui.customview

import app.events.AnalyticsLogger
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.MainActivity
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.firebase.RemoteConfigHelper.InAppType
import com.landetor.core.firebase.json.dataclasses.PromoNotifPeriodsConfiguration
import com.landetor.core.firebase.json.dataclasses.PromoPeriod
import com.landetor.core.utils.LastActiveModule
import com.google.gson.Gson
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as FirebaseRemoteConfigHolder
import billing.InAppHelper
import kotlinx.coroutines.launch
import logging.Logger
import app.ui.SettingsObserver
import app.prefs.AppPrefsConstants
import promo.BaseNotificationView
import promo.PromoClickListener
import promo.SetAsTypeMapping
import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.PromoPeriodListType
import rewarded.RewardedVideoHelper
import utils.StringUtils

class PromoNotificationView(context: Context, attrs: AttributeSet?) : BaseNotificationView(context, attrs) {
    /**
     * Read by updateVisibility; while true the view stays GONE and no promo logic runs.
     */
    var userIsPremium = false
    /**
     * Supplies the user's usage period in milliseconds, which updateVisibility converts to hours.
     */
    lateinit var utils : AppPrefsConstants

    /**
     * Supplies the in-app type, the cached limit that picks the layout variant, and the
     * promoNotifPeriods cache that updateVisibility fills on first use.
     */
    lateinit var remoteConfigHelper: AdsConfigProvider

    /**
     * Null until setUpNotifView runs; before that the rewarded branch of updateVisibility skips
     * its launch through ?. and the view stays GONE.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null

    lateinit var appEventsHelper: AnalyticsLogger
    lateinit var rewardedVideoHelper : RewardedVideoHelper
    lateinit var inAppHelper: InAppHelper
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var wallpapersRepository: WallpapersRepository
    lateinit var callScreenRepository: CallScreenRepository
    lateinit var liveWallpapersRepository: LiveWallpaperRepository

    /**
     * This block must stay above the findViewById fields. Kotlin runs init blocks and property
     * initializers in declaration order, so if inflation came later those lookups would return
     * null.
     */
    init {
        Logger.tag(PromoNotificationView::class.java.name)
        View.inflate(context, R.layout.inapp_notification, this)
    }

    /**
     * Every view reference is nullable and is only used through ?., so a layout missing an id just
     * skips that view.
     */
    private val coloredActionButton: Button?           = findViewById(R.id.inAppNotif_colored_action_btn)
    private val coloredDismissButton: Button?          = findViewById(R.id.inAppNotif_colored_dismiss_btn)
    private val coloredTitle: TextView?                = findViewById(R.id.inAppNotif_colored_title)
    private val coloredSubtitle: TextView?             = findViewById(R.id.inAppNotif_colored_subtitle)

    private val cleanActionButton: Button?             = findViewById(R.id.inAppNotif_clean_action_btn)
    private val cleanDismissButton: Button?            = findViewById(R.id.inAppNotif_clean_dismiss_btn)
    private val cleanTitle: TextView?                  = findViewById(R.id.inAppNotif_clean_title)
    private val cleanSubtitle: TextView?               = findViewById(R.id.inAppNotif_clean_subtitle)

    /**
     * These are the containers for the two variants; setUpNotifView makes at most one of them
     * visible.
     */
    private val versionCleanView: View?                = findViewById(R.id.include_version_clean)
    private val versionColoredView: View?              = findViewById(R.id.include_version_colored)

    /**
     * Milliseconds per hour (60 × 60 × 1000), used to turn the usage period into hours.
     */
    val hourInMs = 3600000
    /**
     * Set to the resolved category id just before a rewarded promo is shown; it stays unchanged
     * when no category resolves.
     */
    var categoryForUnlockID : String? = null

    /**
     * Fills the {{CATEGORY_NAME}} placeholder that setUpNotifView left in both titles with the raw
     * string, so the name shows in either variant.
     */
    private fun setUnlockTitlesForRewardedUnlock(categoryName : String) {
        cleanTitle?.text = context.getString(R.string.promo_notif_rewaded_video_title).replace("{{CATEGORY_NAME}}", categoryName)
        coloredTitle?.text = context.getString(R.string.promo_notif_rewaded_video_title).replace("{{CATEGORY_NAME}}", categoryName)
    }

    fun dismissPromo() {
        visibility = View.GONE
        // Writes the same key that promoAllowed checks, so the promo stays suppressed on later
        // calls.
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putBoolean(AppPrefsConstants.promoNotificationInteractedKey, true).apply()
    }

    /**
     * Picks the repository for the last active module and asks it for the first category id marked
     * for unlocking by video. A null or empty id gives null. Otherwise the category is looked up
     * in the device language and its id is paired with its name.
     */
    suspend fun resolveUnlockCategory() : SetAsTypeMapping? {
        return when (MainActivity.lastActiveModule) {
            LastActiveModule.RINGTONE_MODULE -> {
                val firstCategoryId = ringtonesRepository.getFirstCatIDForUnlockingOnVideo()

                if (firstCategoryId.isNullOrEmpty()) null else {

                    // Ringtone and wallpaper categories expose their name through catName.catName,
                    // while call-screen and live-wallpaper categories use name.
                    val catName = ringtonesRepository.getCategoryById(firstCategoryId, StringUtils.getLanguageCode(context)).catName.catName
                    SetAsTypeMapping(firstCategoryId, catName)
                }
            }

            LastActiveModule.WALLPAPER_MODULE -> {
                val firstCategoryId = wallpapersRepository.getFirstCatIDForUnlockingOnVideo()

                if (firstCategoryId.isNullOrEmpty()) null else {

                    val catName = wallpapersRepository.getCategoryById(firstCategoryId, StringUtils.getLanguageCode(context)).catName.catName
                    SetAsTypeMapping(firstCategoryId, catName)
                }
            }

            LastActiveModule.CALL_SCREEN_MODULE -> {
                val firstCategoryId = callScreenRepository.getFirstCatIDForUnlockingOnVideo()

                if (firstCategoryId.isNullOrEmpty()) null else {

                    val catName = callScreenRepository.getCategoryById(firstCategoryId, StringUtils.getLanguageCode(context)).name
                    SetAsTypeMapping(firstCategoryId, catName)
                }
            }

            LastActiveModule.LIVE_WALLPAPER_MODULE -> {
                val firstCategoryId = liveWallpapersRepository.getFirstCatIDForUnlockingOnVideo()

                if (firstCategoryId.isNullOrEmpty()) null else {

                    val catName = liveWallpapersRepository.getCategoryById(firstCategoryId, StringUtils.getLanguageCode(context)).name
                    SetAsTypeMapping(firstCategoryId, catName)
                }
            }

            else -> {
                null
            }
        }
    }

    fun updateVisibility(){
        // Hiding first means each call works out visibility from scratch; the view only becomes
        // visible through one of the branches below.
        this.visibility = View.GONE
        if (!userIsPremium){
            fun promoAllowed() : Boolean{

                // For example, an open count of 2 returns false even if the user never interacted,
                // and so does a stored interacted flag at any open count.
                return if (StringUtils.getAppOpenCount(context) < 3 || context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getBoolean(AppPrefsConstants.promoNotificationInteractedKey, false)){
                    /********  User has interacted with promo or has launched the app fewer than 3 times ************/
                    false
                } else {
                    // For example, 9,000,000 ms becomes 2.5 hours.
                    val userUsagePeriodMS = utils.getUserUsagePeriodInMS().toDouble()
                    val userUsagePeriodHours = userUsagePeriodMS / hourInMs
                    // Uses the cached configuration when it exists; otherwise it parses the JSON
                    // string from Firebase Remote Config and caches the result.
                    val promoPeriodList : List<PromoPeriod> = (remoteConfigHelper.promoNotifPeriods ?: run {
                        val remoteConfig = FirebaseRemoteConfigHolder.getInstance()
                        val defaultKeys = remoteConfigHelper.remoteKeys
                        val promoPeriodsString = remoteConfig.getString(defaultKeys.promoNotifPeriods.key)
                        val listType = PromoPeriodListType().type

                        // If the remote string fails to parse or parses to null, the list is built
                        // from the promoNotifPeriods default value instead; a null there too makes the
                        // !! on the next line throw.
                        val promoPeriods = try { Gson().fromJson<List<PromoPeriod>>(promoPeriodsString, listType) } catch (e: Exception) { e.toString(); Logger.error(); null } ?: Gson().fromJson<List<PromoPeriod>>(defaultKeys.promoNotifPeriods.defaultValue.toString(), listType)
                        val configuration = PromoNotifPeriodsConfiguration(promoPeriods!!)
                        // Storing the parsed configuration lets later calls skip parsing.
                        remoteConfigHelper.promoNotifPeriods = configuration
                        configuration
                    }).promoPeriods

                    // Both bounds are exclusive: with a period of 2 to 24, 2.5 hours passes, but
                    // exactly 2.0 or 24.0 does not. Any one matching period is enough.
                    promoPeriodList.any { userUsagePeriodHours > it.start_time && userUsagePeriodHours < it.end_time }

                }
            }

            if (promoAllowed()){
                val promoTypes = remoteConfigHelper.getInAppType()
                // Without an in-app product, the promo becomes a rewarded-video unlock instead of
                // a purchase offer.
                if (promoTypes == InAppType.NO_INAPP) {

                    // Visibility changes asynchronously, and only after a category resolves; if
                    // none does, the launch returns early and the view stays GONE.
                    lifecycleScope?.launch {

                        val unlockCategory : SetAsTypeMapping = resolveUnlockCategory() ?: return@launch

                        categoryForUnlockID = unlockCategory.categoryID
                        // A null name becomes an empty string, so the title still loses its
                        // placeholder.
                        setUnlockTitlesForRewardedUnlock(unlockCategory.extra ?: "")
                        setVisibility(VISIBLE)
                    }

                } else {

                    if (!userIsPremium){

                        // Logs an impression to Firebase each time the purchase promo is shown.
                        appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), true, "special_offer_impression")

                        setVisibility(VISIBLE)

                    } else {
                        dismissPromo()
                    }
                }
            }
        }
    }

    /**
     * Call this after the lateinit fields are set and before updateVisibility.
     */
    fun setUpNotifView(lifecycle: Lifecycle){

        lifecycleScope = lifecycle.coroutineScope

        versionCleanView?.visibility = View.GONE
        versionColoredView?.visibility = View.GONE

        remoteConfigHelper.getCachedLimit()
        Logger.debug()
        // A cached limit of 1 shows the clean variant and 2 shows the colored one; any other value
        // leaves both hidden.
        if (remoteConfigHelper.getCachedLimit() == 1){
            versionCleanView?.visibility = View.VISIBLE
        } else if (remoteConfigHelper.getCachedLimit() == 2){
            versionColoredView?.visibility = View.VISIBLE
        }

        if (remoteConfigHelper.getInAppType() == InAppType.NO_INAPP){
            // The rewarded title keeps its {{CATEGORY_NAME}} placeholder until updateVisibility
            // fills it, which happens before the view is made visible.
            cleanActionButton?.text = context.getString(R.string.promo_notif_unlock_for_free)
            cleanTitle?.text = context.getString(R.string.promo_notif_rewaded_video_title)
            cleanSubtitle?.text = context.getString(R.string.promo_notif_rewaded_video_subtitle)

            coloredActionButton?.text = context.getString(R.string.promo_notif_unlock_for_free)
            coloredTitle?.text = context.getString(R.string.promo_notif_rewaded_video_title)
            coloredSubtitle?.text = context.getString(R.string.promo_notif_rewaded_video_subtitle)
        } else {
            // Subscription gets "subscribe" wording; any other paid type gets "go pro" wording.
            // Both share the purchase title and subtitle.
            if (remoteConfigHelper.getInAppType() == InAppType.SUBSCRIPTION){
                cleanActionButton?.text = context.getString(R.string.promo_notif_subscribe)
                coloredActionButton?.text = context.getString(R.string.promo_notif_subscribe)
            } else {
                cleanActionButton?.text = context.getString(R.string.promo_notif_go_pro)
                coloredActionButton?.text = context.getString(R.string.promo_notif_go_pro)
            }
            cleanTitle?.text = context.getString(R.string.promo_notif_purchase_title)
            cleanSubtitle?.text = context.getString(R.string.promo_notif_purchase_subtitle_new)

            coloredTitle?.text = context.getString(R.string.promo_notif_purchase_title)
            coloredSubtitle?.text = context.getString(R.string.promo_notif_purchase_subtitle_new)
        }

        // Each button passes this view and its own code: 0 for the clean action, 1 for the colored
        // action, 2 for the colored dismiss and 3 for the clean dismiss.
        cleanActionButton?.setOnClickListener(PromoClickListener(this, 0))

        coloredActionButton?.setOnClickListener(PromoClickListener(this, 1))

        coloredDismissButton?.setOnClickListener(PromoClickListener(this, 2))

        cleanDismissButton?.setOnClickListener(PromoClickListener(this, 3))

        // observeForever is not tied to a lifecycle, and each call adds a new observer instance,
        // so calling setUpNotifView again registers another one.
        inAppHelper.purchaseState.observeForever(SettingsObserver(this, 1))

    }
    companion object {

        const val DEFAULT_VALUE = 0
    }
}
