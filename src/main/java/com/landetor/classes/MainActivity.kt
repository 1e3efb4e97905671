/*
 * Hosts the app's navigation host and its overlays, applies the chosen UI language and night mode,
 * and shows at most one subscription-status dialog per launch. attachBaseContext sets the locale
 * before onCreate runs. onCreate restores lastActiveModule from the saved state or from prefs, and
 * that value then sets the header title and the start destination that openNavGraph picks.
 * Observers keep musicPlaying, songTitle and songId current, so onPause can post a playback
 * notification with an extrapolated position and then pause playback. onResume cancels those
 * notifications. The companion holds lastActiveModule for every instance, plus the nav-graph and
 * notification-intent handlers.
 */
package com.landetor.classes

import app.navigation.AdsRegistry
import app.navigation.HiddenNavigationState
import app.events.AnalyticsLogger
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Html
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import app.prefs.AppPrefsConstants as Utils
import app.di.InjectableActivity
import billing.InAppHelper
import app.databinding2.SectionPopupBinding
import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.notifications.NotificationsManager
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.inapp.UtilsSubscriptions.SubscriptionState
import com.landetor.core.usersettings.UserSettings.SystemThemeType
import com.landetor.core.utils.LastActiveModule
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.event.PremiumEvent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Job
import extensions.observe
import extensions.observeNonNull
import logging.Logger
import musicservice.MusicServiceConnection
import ads.nativead.NativeAdOverlay
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import net.ixrino.NetworkStateLiveData
import prefs.SharedPrefsManager
import app.remoteconfig.AdsConfigProvider
import app.theme.ThemePreferences
import preference.PreferenceHelper
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import app.di.MainActivityCallback
import app.di.MainActivityCallbacks
import app.ui.SettingsObserver
import app.di.NavEventObserver
import app.di.MainActivityDialogClickListener
import android.app.Dialog

@AndroidEntryPoint
class MainActivity : InjectableActivity(1) {
    /**
     * Every lateinit field here throws UninitializedPropertyAccessException if it is read before
     * it is assigned, so none of them can be used from attachBaseContext.
     */
    @Inject
    lateinit var appEventsHelper: AnalyticsLogger

    @Inject
    lateinit var ringtonesRepository: RingtonesRepository

    @Inject
    lateinit var userSettings: ThemePreferences

    @Inject
    lateinit var sharedPrefsManager: SharedPrefsManager

    @Inject
    lateinit var utilsSubscriptions: PreferenceHelper

    @Inject
    lateinit var remoteConfigHelper: AdsConfigProvider

    @Inject
    lateinit var utils: Utils

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var inAppHelper: InAppHelper

    @Inject
    lateinit var musicServiceConnection: MusicServiceConnection

    @Inject
    lateinit var classicalMusicRepository: ClassicalMusicRepository

    /**
     * Assigned in onCreate by inflate. onBackPressed and hideSectionViews read it, so they rely on
     * onCreate having run.
     */
    lateinit var binding: SectionPopupBinding

    /**
     * Set by openNavGraph on its first call, so the graph is inflated and set only once per
     * activity instance.
     */
    private var navGraphInitialized = false

    /**
     * Each subscription dialog field is assigned when its dialog is built in onCreate and reset to
     * null by that dialog's dismiss listener.
     */
    var onHoldDialog: AlertDialog? = null
    var gracePeriodDialog: AlertDialog? = null
    var recoveredDialog: AlertDialog? = null
    var canceledDialog: AlertDialog? = null

    /**
     * Stays null until onCreate creates the manager, which is why onResume and onPause read it
     * through a null check or safe call.
     */
    var notificationsManager: NotificationsManager? = null
    var expiredDialog: AlertDialog? = null
    /**
     * setupDialog binds this dialog's positive button, and refreshUi clears the field.
     */
    var upgradeDialog: AlertDialog? = null

    private var onFinishCallback: (() -> Unit)? = null
    var premiumDialog: Dialog? = null

    /**
     * Maps lastActiveModule to a title string. Any enum value without its own branch falls back to
     * the ringtones title. onCreate calls it after lastActiveModule is restored, so the header
     * matches the restored module.
     */
    fun getModuleTitle(): String {
        return when (lastActiveModule) {
            LastActiveModule.RINGTONE_MODULE -> {
                resources.getString(R.string.title_ringtones)
            }
            LastActiveModule.WALLPAPER_MODULE -> {
                resources.getString(R.string.title_wallpapers)
            }
            LastActiveModule.CALL_SCREEN_MODULE -> {
                resources.getString(R.string.title_callscreen)
            }
            LastActiveModule.LIVE_WALLPAPER_MODULE -> {
                resources.getString(R.string.title_livewallpaper)
            }
            LastActiveModule.WHATS_APP_STICKERS -> {
                resources.getString(R.string.title_stickers)
            }
            LastActiveModule.UNIT_CONVERTER_MODULE -> {
                resources.getString(R.string.title_unitconverter)
            }
            LastActiveModule.CLASSICAL_MUSIC -> {
                resources.getString(R.string.title_classical_music)
            } else -> {
                resources.getString(R.string.title_ringtones)
            }
        }
    }

    var scopeJob: Job? = null

    /**
     * Written by the playbackState observer and read in onPause to decide whether to post a
     * playback notification.
     */
    var musicPlaying = false
    /**
     * Taken from the nowPlaying metadata description. Both stay null when there is no metadata or
     * no title or media id.
     */
    var songTitle: String? = null
    var songId: String? = null

    /**
     * Lazy delegate from viewModels(), read through .value. handleNotificationIntent posts
     * navigation events to it.
     */
    val viewModel: Lazy<DialogViewModel> = viewModels()

    /**
     * The same LiveData objects as AdsRegistry's. onCreate resets navigationState to
     * HiddenNavigationState before attaching its observer.
     */
    private val navigationStateLiveData = AdsRegistry.navigationState
    private val secondaryStateLiveData = AdsRegistry.secondaryState
    /**
     * An alias of secondaryStateLiveData, not a separate stream.
     */
    val purchaseEvent = secondaryStateLiveData

    /**
     * Prefs keys passed to utils.getIncreaseCount, whose result gates the tutorial popup and the
     * automatic drawer opening.
     */
    val tutorialPopupCountKey = "TUTORIAL_POP_UP_SHOWN_COUNT_PREFS_KEY"
    val autoNavDrawerCountKey = "AUTO_NAV_DRAWER_COUNT_PREFS_KEY"

    /**
     * Mirrors inAppHelper.premiumState. When true, onPause posts no playback notification and
     * sends no pause command.
     */
    private var skipNotification = false

    /**
     * Runs before onCreate, so it reads preferences directly from the package-named prefs file
     * instead of the injected helpers. A stored CHOSEN_LANGUAGE_KEY overrides the device default.
     * For example, a stored "de" becomes Locale("de") and the wrapped context resolves German
     * resources. newBase!! throws if the framework passes null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPreferences = newBase!!.getSharedPreferences(newBase.packageName, Context.MODE_PRIVATE)
        val defaultLang = "en"
        var lang: String = Utils.getDefaultLanguage(newBase)
        if (sharedPreferences.contains("CHOSEN_LANGUAGE_KEY")) {
            val selectedLocale = sharedPreferences.getString("CHOSEN_LANGUAGE_KEY", defaultLang).toString()
            lang = selectedLocale
        }
        val locale = Locale(lang)

        val config = newBase.resources.configuration
        config.setLocales(LocaleList(locale))
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(ContextWrapper(context))
    }

    /**
     * Bundle key that onSaveInstanceState writes and onCreate reads back.
     */
    private val lastActiveModuleKey = "last_active_module_key"

    /**
     * While false, every touch and every back press is dropped.
     */
    var touchEnabled = true

    /**
     * Returning false without calling super means no view in the window receives the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (touchEnabled) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Back handling runs in a fixed order: close the section chooser, then the tutorial popup,
     * then the first visible fullscreen native overlay, and only then the default back behavior.
     */
    override fun onBackPressed() {
        if (!touchEnabled) {
            return
        }
        // The chooser is animated closed and the click is logged, rather than just hidden.
        if (binding.sectionChooser.isVisible) {
            binding.sectionChooser.logSectionClick("ringtones_back")
            binding.sectionChooser.animateSections()
            return
        } else if (binding.tutorialPopup.isVisible) {
            hideSectionViews()
            return
        } else {
            // Any exception while scanning the native ads is ignored and control falls through to
            // the default back behavior.
            val nativeAdManager = AdsManager.nativeAdManager
            if (nativeAdManager != null) {
                try {
                    // Only the first visible overlay is dismissed per press, and the press is
                    // consumed.
                    val visibleFullscreenNativeAd = nativeAdManager.nativeAds.firstOrNull { it is NativeAdOverlay && it.isVisible() }
                    if (visibleFullscreenNativeAd != null) {
                        (visibleFullscreenNativeAd as NativeAdOverlay).dismiss()
                        return
                    }
                } catch (e: Exception) { }
            }
            super.onBackPressed()
        }

    }

    private val tag = "main_act_tag"


    /**
     * Hides the touch collider together with the popup so no invisible touch-catcher is left
     * behind.
     */
    fun hideSectionViews() {
        binding.popUpCollider.isVisible = false
        binding.tutorialPopup.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onSaveInstanceState always writes this key, so a recreated activity gets back the exact
        // module it had.
        if (savedInstanceState != null) {
            lastActiveModule = savedInstanceState.getSerializable(lastActiveModuleKey) as LastActiveModule
        } else {
            // Fresh launch: the prefs string is matched to the enum by name. A missing or unknown
            // name gives RINGTONE_MODULE.
            lastActiveModule = when (utils.getLastActiveModule()) {
                "RINGTONE_MODULE" -> LastActiveModule.RINGTONE_MODULE
                "UNIT_CONVERTER_MODULE" -> LastActiveModule.UNIT_CONVERTER_MODULE
                "CALL_SCREEN_MODULE" -> LastActiveModule.CALL_SCREEN_MODULE
                "LIVE_WALLPAPER_MODULE" -> LastActiveModule.LIVE_WALLPAPER_MODULE
                "CLASSICAL_MUSIC" -> LastActiveModule.CLASSICAL_MUSIC
                "WALLPAPER_MODULE" -> LastActiveModule.WALLPAPER_MODULE
                "WHATS_APP_STICKERS" -> LastActiveModule.WHATS_APP_STICKERS
                else -> LastActiveModule.RINGTONE_MODULE
            }
            // Activation time and the remote-config fetch run only on a fresh launch, not when the
            // activity is recreated after a configuration change.
            utils.setActivationTime(this)
            remoteConfigHelper.fetchAndActivate(this)
        }
        Utils.sessionFlag = false

        // A static reference to the latest instance. Each onCreate replaces it.
        AdsManager.activity = this

        NetworkStateLiveData(this).observe(this, NavEventObserver(this, 0))

        // SystemDefault follows the device setting, Dark forces night mode, and every other type
        // forces day mode. This is applied before the layout is inflated.
        when (ThemePreferences.getSystemThemeType(this)) {
            SystemThemeType.SystemDefault -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            SystemThemeType.Dark -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Must come before any binding access, including the listeners and observers below.
        binding = SectionPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Logger.tag(tag)

        AdsRegistry.navigationState.value = HiddenNavigationState

        // These lookups run after setContentView, because before it findViewById returns null.
        AdsManager.adContainerTop = findViewById<ViewGroup>(R.id.fullscreen_native_parrent)
        AdsManager.adContainerBottom = findViewById<ViewGroup>(R.id.bottom_set_as__native_parrent)

        observe(navigationStateLiveData, MainActivityCallback(this, 0))
        observe(secondaryStateLiveData, MainActivityCallback(this, 1))
        observe(ThemePreferences.themeChanged, MainActivityCallback(this, 2))
        observe(remoteConfigHelper.configFetched, MainActivityCallback(this, 3))

        observeNonNull(inAppHelper.premiumState) {
            skipNotification = it
        }

        // Only STATE_PLAYING counts as playing. Paused, buffering and stopped all give false.
        observeNonNull(musicServiceConnection.playbackState) {
            musicPlaying = it.state == PlaybackStateCompat.STATE_PLAYING
        }

        observeNonNull(musicServiceConnection.nowPlaying) {
            songTitle = it?.description?.title?.toString()
            songId = it?.description?.mediaId
        }

        // autoNavDrawerEvent reuses this listener through performClick, so both paths show the
        // section chooser the same way.
        binding.headerInclude.root.findViewById<View>(R.id.hamburger_btn).setOnClickListener {
            binding.sectionChooser.isVisible = true
        }
        binding.settingsButton.setOnClickListener {
            findNavController().navigate(R.id.settings_nav_graph)
        }
        // Clicking the blocking overlay sets touchEnabled to the inverse of the overlay's
        // visibility, so a click while it is visible turns touch handling off.
        findViewById<View>(R.id.blocking_overlay).setOnClickListener {
            touchEnabled = !findViewById<View>(R.id.blocking_overlay).isVisible
        }

        observe(DialogViewModel.tutorialPopupEvent) {
            // The popup appears only when the event is true and getIncreaseCount allows it for
            // this key. The collider is shown with it so that a tap outside closes both.
            if (it == true && utils.getIncreaseCount(tutorialPopupCountKey)) {
                binding.popUpCollider.isVisible = true
                binding.tutorialPopup.isVisible = true
            }
        }

        observe(DialogViewModel.autoNavDrawerEvent) {
            if (it == true && utils.getIncreaseCount(autoNavDrawerCountKey)) {
                binding.headerInclude.root.findViewById<View>(R.id.hamburger_btn).performClick()
            }
        }

        observe(DialogViewModel.moduleChangedEvent, NavEventObserver(this, 1))

        observe(DialogViewModel.sectionChooserEvent, NavEventObserver(this, 1))

        DialogViewModel.navGraphEvent.observe(this, MainActivityCallbacks(this, 0))
        DialogViewModel.fireStillListeningDialog.observe(this, MainActivityCallbacks(this, 2))
        DialogViewModel.fireWikipediaExternalDialog.observe(this, MainActivityCallbacks(this, 3))

        viewModel.value.dialogEvent.observe(this, NavEventObserver(this, 2))

        // Set only here, after lastActiveModule has been resolved above.
        binding.headerInclude.featureName.text = getModuleTitle()

        // The notification channel is created before onPause can post to it. The notificationsOn
        // setting is then observed with this same manager.
        val manager = NotificationsManager(this, ringtonesRepository, userSettings)
        notificationsManager = manager
        manager.createNotificationChannel()
        observe(userSettings.notificationsOn, SettingsObserver(manager, 0))

        // Add text descriptor for the toggle to switch sections
        binding.popupTitle.text = resources.getString(R.string.popup_change_sections)

        // Returns true for every event, so touches never reach the views below. Both views are
        // hidden on ACTION_UP.
        binding.popUpCollider.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                hideSectionViews()
            }
            true
        }

        // Handles the launch intent's extras. onNewIntent handles the ones delivered later.
        handleNotificationIntent(this, intent)

        // The stored state string is compared with each SubscriptionState value's string, and at
        // most one branch runs. Each branch shows its dialog only if that state's shown-flag is
        // unset, then sets the flag.
        val subsState = sharedPrefsManager.getString("CURRENT_SUBS_STATE_PREFS_KEY", "").toString()
        if (subsState == SubscriptionState.SUBSCRIPTION_CANCELED.value.toString()) {
            if (!utilsSubscriptions.isCanceledPopupShown()) {
                val thisSubscriptionID = sharedPrefsManager.getString("CURRENT_SUBS_ID_PREFS_KEY", "default").toString()
                // Store subscription page for the stored subscription id, passed as the sku
                // parameter.
                val sub_url = "https://play.google.com/store/account/subscriptions?sku="+ thisSubscriptionID+"&package=com.example.audioapp"

                val purchaseTime = utilsSubscriptions.getServicePurchaseTime(thisSubscriptionID).toLong()

                // The expiry is the purchase time plus 30 days in milliseconds:
                // 30.days.inWholeSeconds is 2,592,000, times 1000 gives 2,592,000,000 ms. The
                // multiplication is done in Long, so it does not overflow Int. The pattern gives a
                // 12-hour time with an AM/PM marker.
                var exp_date = if (thisSubscriptionID == "") {
                    val format: DateFormat = SimpleDateFormat("dd/MM/yyyy 'at' hh:mm:ss a")
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = purchaseTime + (1000 * 30.days.inWholeSeconds)
                    format.format(cal.time)

                } else if (thisSubscriptionID == "") {
                    val format: DateFormat = SimpleDateFormat("dd/MM/yyyy 'at' hh:mm:ss a")
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = purchaseTime + (1000 * 364.days.inWholeSeconds)
                    format.format(cal.time)
                } else {null}

                // The red font tag only takes effect because the message is passed through
                // Html.fromHtml below. The separator and this fragment fill the string resource's
                // two format placeholders.
                val data = "<font color='red'>$exp_date</font>."

                val separator = System.getProperty("line.separator").toString()
                val message = resources.getString(R.string.subscription_expire_txt).format(separator, data)

                // The positive button gets a null listener here and is rebound in the show
                // listener. A listener set directly on the button replaces the dialog's own
                // handler, so a tap opens the store page and the dialog stays open.
                canceledDialog = MaterialAlertDialogBuilder(this).apply {
                    setTitle(R.string.subscription_restore)
                    setMessage(Html.fromHtml(message))
                    setNegativeButton(R.string.subscription_not_now_txt) { _, _ -> canceledDialog?.dismiss() }
                    setPositiveButton(R.string.subscription_restore_txt, null)
                    setOnCancelListener { }
                    setCancelable(true)
                }.create()
                canceledDialog!!.setOnShowListener {
                    // The positive button opens the subscription page in the Play Store
                    canceledDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sub_url)))
                    }
                }
                canceledDialog?.setOnDismissListener { canceledDialog = null }
                canceledDialog?.show()

                // The flag is set right after show, so the popup is not repeated even if the user
                // dismisses it without acting.
                utilsSubscriptions.setCanceledPopupShown()
            }
        } else if (subsState == SubscriptionState.SUBSCRIPTION_RECOVERED.value.toString()) {
            // The recovered popup shows only within the window after the recovered time. For
            // example, recovered at 1,000,000, now 1,500,000 and a window of 600,000 gives 500,000
            // < 600,000, so it shows. onPause calls setRecoveredTime on every pause.
            val recovered_time = utilsSubscriptions.getRecoveredTime()
            val currentTime = System.currentTimeMillis()

            if ((currentTime - recovered_time) < utilsSubscriptions.getRecoveredTimeShowPopup()) {
                if (!utilsSubscriptions.isRecoveredPopupShown()) {
                    recoveredDialog = MaterialAlertDialogBuilder(this).apply {
                        setTitle(R.string.subscription_success)
                        setMessage(R.string.subscription_payment_fixed)
                        setIcon(R.drawable.ic_card_success)
                        setPositiveButton(R.string.dialog_ok, null)
                        setCancelable(true)
                    }.create()
                    recoveredDialog!!.setOnShowListener { }
                    recoveredDialog?.setOnDismissListener { recoveredDialog = null }
                    recoveredDialog?.show()

                    utilsSubscriptions.setRecoveredPopupShown()
                }
            }
        } else if (subsState == SubscriptionState.SUBSCRIPTION_IN_GRACE_PERIOD.value.toString()) {
            if (!utilsSubscriptions.isGracePeriodPopupShown()) {
                // Same show-once pattern. The rebound positive button opens payment methods
                // without closing the dialog.
                gracePeriodDialog = MaterialAlertDialogBuilder(this).apply {
                    setTitle(R.string.subscription_payment_declined)
                    setMessage(R.string.subscription_update_payemnt_method)
                    setIcon(R.drawable.ic_card_warning)
                    setNegativeButton(R.string.subscription_not_now_txt) { _, _ -> gracePeriodDialog?.dismiss() }
                    setPositiveButton(R.string.subscription_fix_txt, null)
                    setOnCancelListener { }
                    setCancelable(true)
                }.create()
                gracePeriodDialog!!.setOnShowListener {
                    gracePeriodDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                        openPaymentMethods()
                    }
                }
                gracePeriodDialog?.setOnDismissListener { gracePeriodDialog = null }
                gracePeriodDialog?.show()

                utilsSubscriptions.setGracePeriodPopupShown()
            }
        } else if (subsState == SubscriptionState.SUBSCRIPTION_ON_HOLD.value.toString()) {
            if (!utilsSubscriptions.isOnHoldPopupShown()) {
                // On-hold dialog: the negative button dismisses it through the dialog parameter,
                // and the positive button opens payment methods and keeps the dialog open.
                onHoldDialog = MaterialAlertDialogBuilder(this).apply {
                    setTitle(R.string.subscription_on_hold)
                    setMessage(R.string.subscription_regain_status)
                    setIcon(R.drawable.ic_card_error)
                    setNegativeButton(R.string.subscription_not_now_txt) { dialog, _ -> dialog.dismiss() }
                    setPositiveButton(R.string.subscription_fix_txt, null)
                    setOnCancelListener { }
                    setCancelable(true)
                }.create()
                onHoldDialog!!.setOnShowListener {
                    onHoldDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                        openPaymentMethods()
                    }
                }
                onHoldDialog?.setOnDismissListener { onHoldDialog = null }
                onHoldDialog?.show()

                utilsSubscriptions.setOnHoldPopupShown()
            }
        }
    }

    /**
     * Only the notification extras of the new intent are handled. The activity's stored intent is
     * not replaced here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotificationIntent(this, intent)
    }

    /**
     * Session bookkeeping runs on every pause, including when the activity is finishing.
     */
    override fun onPause() {
        super.onPause()

        utilsSubscriptions.setRecoveredTime()

        utils.increaseSessionsCount()
        utils.countElapsedSeconds()

        // Each entry is parsed with toInt, so a non-numeric entry throws. An event is logged only
        // when elapsed time strictly exceeds its threshold. For example, entries "60" and "300"
        // with 120 seconds elapsed log only total_time_spent_60_seconds.
        val eventsToFire = utils.getEventsToFire()

        eventsToFire.forEach {
            val intKey = it.toInt()
            val eventName = "total_time_spent_${intKey}_seconds"
            if (Utils.getSessionElapsedTimeInSeconds() > intKey) {
                utils.appEventsHelper.logEvent(
                    listOf(AnalyticsType.Firebase, AnalyticsType.Flurry, AnalyticsType.AppsFlyer),
                    true,
                    eventName
                )
            }
        }

        // Non-premium only. The pause command below is sent even when nothing is playing, and a
        // notification is posted only while music plays and the activity is not finishing.
        if (!skipNotification) {
            if (musicPlaying && !isFinishing) {
                // Current playback position, extrapolated while playing
                val currentSongPosition = musicServiceConnection.playbackState.value?.let {
                    if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                        ((SystemClock.elapsedRealtime() - it.lastPositionUpdateTime) * it.playbackSpeed + it.position).toLong()
                    } else {
                        it.position
                    }
                }

                Log.i("test_no_premium_user", "fire notif for non premium user")

                notificationsManager?.fireMusicServiceNotification(
                    lastActiveModule,
                    songTitle,
                    songId = songId,
                    currentSongPositionMillis = currentSongPosition,
                    totalSongDurationMillis = MusicServiceConnection.songDuration?.value)
            }
            musicServiceConnection.sendCommand("PAUSE_CURRENT_SONG_PLAYBACK")
        }

    }

    /**
     * Pairs with onPause: startElapsedTime begins the span that countElapsedSeconds closes.
     * Purchases are refreshed on every return to the foreground.
     */
    override fun onResume() {
        super.onResume()

        inAppHelper.refreshPurchasesIfReady()

        utils.startElapsedTime()

        val manager = notificationsManager
        if (manager != null) {
            val nm = manager.context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // The same ID that handleNotificationIntent checks for the music-service extra. Both
            // IDs are cancelled on each resume.
            nm.cancel(656129)
            nm.cancel(656130)
        }

    }

    /**
     * Playback is stopped only when the activity is really finishing, not when it is recreated
     * after a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            stopMediaSession()
        }
    }

    /**
     * Does nothing if the media controller or its transport controls are null.
     */
    fun stopMediaSession() {
        musicServiceConnection.mediaController?.transportControls?.stop()
    }

    /**
     * Opens the store payment-methods page in any ACTION_VIEW handler. Every exception, such as
     * ActivityNotFoundException, is swallowed, so nothing happens if no handler exists.
     */
    fun openPaymentMethods() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/paymentmethods")
            startActivity(intent)
        } catch (e: Exception) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/paymentmethods")
                    )
                )
            } catch (e: Exception) { }
        }
    }

    /**
     * Tries the store app first by fixing its package with a market URI. If that throws, for
     * example because the store app is missing, it falls back to the web page in any handler.
     * Failures are silent.
     */
    fun openPlayStoreApp() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.android.vending")
            intent.data = Uri.parse("market://details?id=com.example.audioapp")
            startActivity(intent)
        } catch (e: Exception) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.audioapp")
                    )
                )
            } catch (e: Exception) { }
        }
    }

    var needToOpenPremium = false
    var songAuthor: String? = null
    var onConnected: () -> Unit = {}

    fun openNavGraph() = openNavGraph(this)

    /** The NavController of activity_main's NavHostFragment. */
    fun findNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The no-internet dialog's positive button runs the event's open-Wi-Fi action. */
    fun setupDialog(openWifi: () -> Unit) {
        // getButton returns null until the dialog has been created and shown, so calling this
        // earlier binds nothing.
        upgradeDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { openWifi() }
    }

    /** The no-internet dialog is gone: the connectivity observer no longer acts on it. */
    fun refreshUi() {
        upgradeDialog = null
    }

    /**
     * cancelAction runs from both the Cancel button and a back or outside cancel. With cancelable
     * false, the dialog can be closed only through its buttons.
     */
    fun showErrorDialog(cancelAction: () -> Unit, retryAction: () -> Unit, cancelable: Boolean) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.dialog_error_title)
            .setMessage(R.string.dialog_error_message)
            .setNegativeButton(R.string.dialog_cancel) { _, _ -> cancelAction() }
            .setPositiveButton(R.string.dialog_retry) { _, _ -> retryAction() }
            .setOnCancelListener { cancelAction() }
            .setCancelable(cancelable)
            .create().show()
    }

    fun showFeedbackEmail() {
        try {
            // mailto with no address and only a subject, the app name. If no email app is
            // available, the exception is ignored.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)))
        } catch (e: Exception) { }
    }

    fun openGoogleStore() = openPlayStoreApp()

    /**
     * Returns the dialog without showing it, so the caller must call show. The Cancel button's
     * null listener just dismisses.
     */
    fun confirmClearCacheDialog(): Dialog =
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.clear_cache_title)
            .setNegativeButton(R.string.dialog_cancel, null)
            .setPositiveButton(R.string.dialog_ok, MainActivityDialogClickListener(this, 0))
            .create()

    /**
     * Pairs with the restore in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(lastActiveModuleKey, lastActiveModule)
        super.onSaveInstanceState(outState)
    }

    companion object {

        /**
         * Static, so every instance shares it and it outlives activity recreation within the same
         * process. It defaults to RINGTONE_MODULE until onCreate resolves it.
         */
        var lastActiveModule: LastActiveModule = LastActiveModule.RINGTONE_MODULE

        /**
         * Acts only on the first call per instance. It inflates nav_graph, sets the ringtones
         * graph as the start destination, and then replaces it with the graph for
         * lastActiveModule. findNavController's cast throws if nav_host_fragment is not a
         * NavHostFragment.
         */
        fun openNavGraph(mainActivity : MainActivity) {
            if (mainActivity.navGraphInitialized == false) {
                mainActivity.navGraphInitialized = true
                // Call the NavController
                val navController = mainActivity.findNavController()
                // Select the custom nav graph
                val navGraph = navController.navInflater.inflate(com.bestringtonesapps.coolringtones.R.navigation.nav_graph)
                navGraph.setStartDestination(com.bestringtonesapps.coolringtones.R.id.ringtonesNavGraph)
                when (lastActiveModule) {
                    LastActiveModule.RINGTONE_MODULE -> navGraph.setStartDestination(
                        com.bestringtonesapps.coolringtones.R.id.ringtonesNavGraph
                    )
                    LastActiveModule.WALLPAPER_MODULE -> navGraph.setStartDestination(
                        com.bestringtonesapps.coolringtones.R.id.wallpapersNavGraph
                    )
                    LastActiveModule.CALL_SCREEN_MODULE -> navGraph.setStartDestination(
                        com.bestringtonesapps.coolringtones.R.id.callScreenNavGraph
                    )
                    LastActiveModule.LIVE_WALLPAPER_MODULE -> navGraph.setStartDestination(
                        com.bestringtonesapps.coolringtones.R.id.liveWallpapersNavGraph
                    )
                    LastActiveModule.WHATS_APP_STICKERS -> navGraph.setStartDestination(
                        com.bestringtonesapps.coolringtones.R.id.stickers_nav_graph
                    )
                    LastActiveModule.UNIT_CONVERTER_MODULE -> navGraph.setStartDestination(
                        com.bestringtonesapps.coolringtones.R.id.unitConverterNavGraph
                    )
                    LastActiveModule.CLASSICAL_MUSIC -> navGraph.setStartDestination(
                        com.bestringtonesapps.coolringtones.R.id.classicalMusicNavGraph
                    )
                    else -> {}
                }
                navController.setGraph(navGraph, null)
            }
        }

        /**
         * Each extra is read with a default of -1, and a null intent makes every value null. The
         * when takes the first positive value in the order music service, frequent, notification,
         * notification2, url. For example, an intent with both the frequent and the notification
         * extras positive logs only once, from the frequent branch.
         */
        fun handleNotificationIntent(
            mainActivity: MainActivity,
            intent: Intent?
        ) {
            val bundleIdFromNotification =
                intent?.getIntExtra("65124", -1)
            val bundleIdFromNotification2 =
                intent?.getIntExtra("65125", -1)
            val bundleIdFromFrequentNotification =
                intent?.getIntExtra("65123", -1)
            val urlBundleIdFromNotification = intent?.getIntExtra(
                "65126",
                -1
            )
            val musicServiceBundle = intent?.getIntExtra("GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID", -1)

                when {
                    musicServiceBundle != null && musicServiceBundle > 0 -> {
                        // Only this one value acts. Premium users get just a log line, and others
                        // get an OPEN_PREMIUM navigation event plus a click event. Any other
                        // positive value does nothing.
                        if (musicServiceBundle == 656129) {
                            val userIsPremium = Utils.isPremiumUser(mainActivity)
                            if (!userIsPremium) {
                                mainActivity.viewModel.value.navigationEvent.value = PremiumEvent.OPEN_PREMIUM
                                Utils.logEvent(mainActivity, "go_pro_music_classical_notif_click")
                            } else {
                                Log.i("notif_tag", "user is allready premium, don't fire fire go pro screen")
                            }
                        }
                    }
                    bundleIdFromFrequentNotification != null && bundleIdFromFrequentNotification > 0 -> {
                        Utils.logEvent(mainActivity, "re_engage_notif_1_clicked")
                    }
                    bundleIdFromNotification != null && bundleIdFromNotification > 0 -> {
                        Utils.logEvent(mainActivity, "re_engage_notif_1_clicked")
                    }
                    bundleIdFromNotification2 != null && bundleIdFromNotification2 > 0 -> {
                        Utils.logEvent(mainActivity, "re_engage_notif_1_clicked")
                    }
                    urlBundleIdFromNotification != null && urlBundleIdFromNotification > 0 -> {
                        Utils.logEvent(mainActivity, "unlock_for_free_notif_clicked")
                    }
                    else -> {
                        intent?.getStringExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID")
                    }
                }
        }
    }

}
