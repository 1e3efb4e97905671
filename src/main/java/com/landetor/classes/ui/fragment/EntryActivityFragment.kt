/*
 * Runs the entry screen: it fills the shared language list, gets its services from the
 * application's Hilt entry point, fades in the splash icon, starts three coroutines, observes
 * network state and premium status, wires click handlers and blocks the back button.
 * proceedToNextScreen decides how the screen is left: it either signals navigation directly, shows
 * a full-screen native overlay or an interstitial in an order set by remote config, or proceeds
 * without an ad. injectDependencies must run before initViewModel and onViewCreated, because both
 * read lateinit services that it assigns. Analytics events go out only when StringUtils.getFlag
 * returns 1.
 */
package com.landetor.classes.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import sequence.AdSequenceListener
import app.events.AnalyticsLogger
import base.BaseFragment
import billing.InAppHelper
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayNativeAdSubType
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.network.NetworkService
import app.remoteconfig.AdsConfigProvider
import net.ixrino.NetworkStateLiveData
import kotlinx.coroutines.launch
import app.databinding2.SplashBinding
import app.di.SingletonComponentImpl
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import dagger.hilt.EntryPoints
import com.landetor.classes.ui.viewmodel.EntryFragmentViewModel as HomeViewModel
import di.AppDependencies
import languages.LanguageList
import locale.SchemaUtils
import logging.Logger
import ads.nativead.NativeAdOverlay
import app.ads.overlay.OverlayNativeAd
import app.entry.EntryClickListener
import app.entry.EntryObserver
import app.entry.configCheckCoroutine
import app.entry.delayedLaunchCoroutine
import app.entry.fadeInCoroutine
import utils.StringUtils

class EntryActivityFragment : BaseFragment<SplashBinding, HomeViewModel>(R.layout.fragment_entry_activity) {
    /**
     * Scoped to the activity, so the same instance is shared with the other fragments of that
     * activity.
     */
    val viewModel: DialogViewModel by activityViewModels()

    lateinit var adsManager: AdsManager

    lateinit var networkService: NetworkService

    lateinit var appEventsHelper: AnalyticsLogger

    lateinit var inappHelper: InAppHelper

    lateinit var preferences: AdsConfigProvider

    lateinit var ringtonesRepository: RingtonesRepository

    /**
     * When true, proceedToNextScreen bypasses every ad check and sets navigateNext directly.
     */
    var interstitialShown = false

    init {
        Logger.log("EntryActivityFragment")
        LanguageList.languages
        // The list is shared static state. Replacing it with a fresh ArrayList before the 32
        // additions keeps entries from piling up when the fragment is constructed again.
        LanguageList.languages = ArrayList()
        // Each call passes a display name written in that language, a code, and the target list.
        SchemaUtils.addLanguage("English", "en", LanguageList.languages)
        SchemaUtils.addLanguage("\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar", LanguageList.languages)
        SchemaUtils.addLanguage("\u010ce\u0161tina", "cs", LanguageList.languages)
        SchemaUtils.addLanguage("Dansk", "da", LanguageList.languages)
        SchemaUtils.addLanguage("Deutsch", "de", LanguageList.languages)
        SchemaUtils.addLanguage("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el", LanguageList.languages)
        SchemaUtils.addLanguage("Espa\u00f1ol", "es", LanguageList.languages)
        SchemaUtils.addLanguage("Suomi", "fi", LanguageList.languages)
        SchemaUtils.addLanguage("Fran\u00e7ais", "fr", LanguageList.languages)
        SchemaUtils.addLanguage("Hrvatski", "hr", LanguageList.languages)
        SchemaUtils.addLanguage("Magyar", "hu", LanguageList.languages)
        SchemaUtils.addLanguage("Bahasa Indonesia", "in", LanguageList.languages)
        SchemaUtils.addLanguage("Italiano", "it", LanguageList.languages)
        SchemaUtils.addLanguage("\u05e2\u05d1\u05e8\u05d9\u05ea", "iw", LanguageList.languages)
        SchemaUtils.addLanguage("\u65e5\u672c\u8a9e", "ja", LanguageList.languages)
        SchemaUtils.addLanguage("\ud55c\uad6d\uc5b4", "ko", LanguageList.languages)
        SchemaUtils.addLanguage("Bahasa Melayu", "ms", LanguageList.languages)
        SchemaUtils.addLanguage("Norsk", "nb", LanguageList.languages)
        SchemaUtils.addLanguage("Nederlands", "nl", LanguageList.languages)
        SchemaUtils.addLanguage("Polski", "pl", LanguageList.languages)
        SchemaUtils.addLanguage("Portugu\u00eas", "pt", LanguageList.languages)
        SchemaUtils.addLanguage("Rom\u00e2n\u0103", "ro", LanguageList.languages)
        SchemaUtils.addLanguage("\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "ru", LanguageList.languages)
        SchemaUtils.addLanguage("Sloven\u010dina", "sk", LanguageList.languages)
        SchemaUtils.addLanguage("Srpski", "sr", LanguageList.languages)
        SchemaUtils.addLanguage("Svenska", "sv", LanguageList.languages)
        SchemaUtils.addLanguage("\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22", "th", LanguageList.languages)
        SchemaUtils.addLanguage("T\u00fcrk\u00e7e", "tr", LanguageList.languages)
        SchemaUtils.addLanguage("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", "uk", LanguageList.languages)
        SchemaUtils.addLanguage("Ti\u1ebfng Vi\u1ec7t Nam", "vi", LanguageList.languages)
        SchemaUtils.addLanguage("\u6c49\u8bed", "zh", LanguageList.languages)
        // This last entry uses the region form zh-rTW, unlike the plain codes above it.
        SchemaUtils.addLanguage("\u4e2d\u6587\uff08\u7e41\u9ad4", "zh-rTW", LanguageList.languages)
    }

    val splashDelayMs = 5000L

    override fun initViewModel() {
        // The view model is scoped to this fragment. initDependencies hands it three services set
        // in injectDependencies, so calling this before injection throws on the unset lateinit
        // fields.
        val homeViewModel: HomeViewModel by viewModels()
        setViewModel(homeViewModel)
        homeViewModel.initDependencies(inappHelper, networkService, ringtonesRepository)
    }

    override fun injectDependencies() {
        val app = requireActivity().application
        // The cast to SingletonComponentImpl throws ClassCastException if the application's
        // component is of another type. The fields are typed by what they hold; for example,
        // preferences receives the AdsConfigProvider returned by downloadRepository().
        val dagger = EntryPoints.get(app, AppDependencies::class.java) as SingletonComponentImpl
        adsManager = dagger.adsManager()
        preferences = dagger.downloadRepository()
        dagger.musicServiceProvider.get()
        dagger.appStateProvider.get()
        appEventsHelper = dagger.preferenceRepository()
        inappHelper = dagger.billingRepository()
        networkService = dagger.networkServiceProvider.get()
        ringtonesRepository = dagger.ringtonesRepository()
        // Logged only after every assignment above succeeds, so this message marks a complete
        // injection.
        appEventsHelper.logMessage("EntryPoints.get success for loading fragment")
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so returning to this screen repeats both ad
        // calls.
        adsManager.nativeAdManager.addAdBasedOnBackgroundType()
        adsManager.interstitialHelper.onAdShown(InterstitialAdType.ON_START)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.trace()
        if (StringUtils.getFlag(requireContext()) == 1L) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                true,
                "ftu2_3_loading_scr_imp"
            )
        }

        // A disabled view does not call its OnClickListener, so the root-layout handler set below
        // stays inert until something enables the view again.
        binding.rootLayout.isEnabled = false

        // Add fade-in animation
        val splashIcon = binding.splashIcon
        splashIcon.alpha = 0f
        splashIcon.visibility = View.VISIBLE
        // Animates alpha from 0 to 1 over 300 ms; setListener(null) clears any listener left on
        // the view's reused ViewPropertyAnimator.
        splashIcon.animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(null)

        // These coroutines run in the fragment's lifecycleScope and are cancelled when the
        // fragment is destroyed; each receives the fragment itself to act on.
        lifecycleScope.launch { fadeInCoroutine(this@EntryActivityFragment) }
        lifecycleScope.launch { delayedLaunchCoroutine(this@EntryActivityFragment) }

        val networkStateLiveData = NetworkStateLiveData(requireContext())
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // INITIAL_STATE (0) here and 1 below tell the shared EntryObserver type which source it is
        // serving.
        networkStateLiveData.observe(
            viewLifecycleOwner,
            EntryObserver(this, INITIAL_STATE)
        )

        // INVISIBLE, unlike GONE, keeps their layout space, so showing them later does not shift
        // the other views.
        binding.continueButton.visibility = View.INVISIBLE
        binding.loadingBar.visibility = View.INVISIBLE
        baseViewModel().isUserPremium.observe(
            viewLifecycleOwner,
            EntryObserver(this, 1)
        )

        // The integer tells the shared EntryClickListener type which view was clicked, starting
        // from 0 for the continue button.
        binding.continueButton.setOnClickListener(EntryClickListener(this, INITIAL_STATE))
        binding.rootLayout.setOnClickListener(EntryClickListener(this, 1))
        binding.titleText.setOnClickListener(EntryClickListener(this, 2))
        binding.splashIcon.setOnClickListener(EntryClickListener(this, 3))
        binding.titleText.setOnClickListener(EntryClickListener(this, 4))

        System.currentTimeMillis()

        lifecycleScope.launch { configCheckCoroutine(this@EntryActivityFragment) }

        // An enabled callback with an empty body consumes back presses, so back does nothing on
        // this screen. Registering it with viewLifecycleOwner removes it when the view goes away.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Chooses how to leave the screen. For example, a non-premium user with nativeFirst false, no
     * interstitial ready and the on-start overlay loaded gets the overlay attached with
     * AdSequenceListener index 3. Each ad path logs ftu2_6_int_imp when the flag is 1.
     */
    fun proceedToNextScreen() {
        Logger.trace()
        if (StringUtils.getFlag(requireContext()) == 1L) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                true,
                "ftu2_5_continue_btn_click"
            )
        }
        var onStartAd: OverlayNativeAd? = null
        // Premium users and the case with no ready ad both reach AdsManager.proceedWithoutAd; only
        // interstitialShown leads straight to navigateNext.
        if (!interstitialShown) {
            if (!StringUtils.isPremium(adsManager.context)) {
                // Takes the first full-screen native ad that is a NativeAdOverlay of subtype
                // FULLSCREEN_ON_START, or null if there is none.
                onStartAd =
                    adsManager.nativeAdManager.getAdsByScreen(NativeAdScreenType.FULLSCREEN_NATIVE)
                        .firstOrNull {
                            it is NativeAdOverlay && it.getSubType() == OverlayNativeAdSubType.FULLSCREEN_ON_START
                        } as OverlayNativeAd?
                Logger.trace()
                // nativeFirst sets the order: true tries the native overlay before the
                // interstitial, false the reverse. The AdSequenceListener indices 0 to 3 record
                // which branch showed the ad.
                if (adsManager.remoteConfigHelper.config().nativeFirst) {
                    Logger.trace()
                    when {
                        // A non-null ad is not enough; it must also report loaded, or the next
                        // branch is tried.
                        onStartAd != null && adsManager.isNativeAdLoaded(onStartAd) -> {
                            if (StringUtils.getFlag(adsManager.context) == 1L) {
                                adsManager.appEventsHelper.logEvent(
                                    listOf(AppEventsHelper.AnalyticsType.Firebase),
                                    true,
                                    "ftu2_6_int_imp"
                                )
                            }
                            Logger.trace()
                            onStartAd.attachToGroup(AdsManager.adContainerTop, AdSequenceListener(adsManager, 0))
                        }

                        adsManager.interstitialHelper.isAdReady(InterstitialAdType.ON_START) -> {
                            if (StringUtils.getFlag(adsManager.context) == 1L) {
                                adsManager.appEventsHelper.logEvent(
                                    listOf(AppEventsHelper.AnalyticsType.Firebase),
                                    true,
                                    "ftu2_6_int_imp"
                                )
                            }
                            Logger.trace()
                            adsManager.interstitialHelper.showAdWithCallback(InterstitialAdType.ON_START,
                                com.landetor.core.ads.AdsManager.AdModuleType.RINGTONE_TYPE, AdSequenceListener(adsManager, 1))
                        }

                        else -> AdsManager.proceedWithoutAd()
                    }
                } else if (adsManager.interstitialHelper.isAdReady(InterstitialAdType.ON_START)) {
                    Logger.trace()
                    if (StringUtils.getFlag(adsManager.context) == 1L) {
                        adsManager.appEventsHelper.logEvent(
                            listOf(AppEventsHelper.AnalyticsType.Firebase),
                            true,
                            "ftu2_6_int_imp"
                        )
                    }
                    adsManager.interstitialHelper.showAdWithCallback(InterstitialAdType.ON_START,
                        com.landetor.core.ads.AdsManager.AdModuleType.RINGTONE_TYPE, AdSequenceListener(adsManager, 2))
                } else if (onStartAd != null && adsManager.isNativeAdLoaded(onStartAd)) {
                    Logger.trace()
                    if (StringUtils.getFlag(adsManager.context) == 1L) {
                        adsManager.appEventsHelper.logEvent(
                            listOf(AppEventsHelper.AnalyticsType.Firebase),
                            true,
                            "ftu2_6_int_imp"
                        )
                    }
                    onStartAd.attachToGroup(AdsManager.adContainerTop, AdSequenceListener(adsManager, 3))
                } else AdsManager.proceedWithoutAd()
            } else AdsManager.proceedWithoutAd()
        } else DialogViewModel.navigateNext.setValue(true)

        // Reached on every path, so the root layout's click handler stays disabled after the user
        // proceeds.
        binding.rootLayout.isEnabled = false
    }

    companion object {
        /**
         * Value 0, used as the identifier for both the network observer and the continue button
         * listener.
         */
        private const val INITIAL_STATE = 0
    }
}
