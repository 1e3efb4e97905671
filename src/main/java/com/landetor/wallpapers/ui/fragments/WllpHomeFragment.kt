package com.landetor.wallpapers.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import kotlinx.coroutines.Job as ExtraHelper
import extensions.observe
import extensions.observeNonNull
import app.events.AnalyticsLogger
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState
import com.landetor.core.events.AppEventsHelper.CurrentlyActiveSection
import com.landetor.core.firebase.RemoteConfigHelper.InAppType
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.landetor.core.utils.LastActiveModule
import com.google.android.gms.ads.AdView
import base.BaseFragment
import app.remoteconfig.AdsConfigProvider
import app.databinding.WllpHomeBinding
import net.ixrino.NetworkStateLiveData
import app.wallpapers.viewmodels.NavigationViewModel
import billing.InAppHelper
import dagger.hilt.EntryPoints
import di.AppDependencies
import logging.Logger
import app.navigation.setupWithNavController
import wallpapers.ui.callbacks.HomeClickListener
import wallpapers.ui.callbacks.FragmentCallbackAdapter
import wallpapers.ui.callbacks.HomeObserver
import wallpapers.ui.callbacks.BottomNavItemClickHandler
import wallpapers.ui.callbacks.SearchReClickHandler
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel

class WllpHomeFragment :
    BaseFragment<WllpHomeBinding, NavigationViewModel>(R.layout.wllp_fragment_home) {

    lateinit var adsManager: AdsManager

    lateinit var remoteConfigHelper: AdsConfigProvider

    lateinit var appEventsHelper: AnalyticsLogger

    lateinit var inAppHelper: InAppHelper

    var extraHelper: ExtraHelper? = null

    /**
     * Flag to track if "go pro" section is hidden
     */
    var goProHidden = false

    /** The tab the user was on before the Premium tab: closing the paywall goes back to it. */
    private var tabBeforeGoPro = R.id.wllp_categories_nav_graph

    /**
     * Flag to track if fixed-bottom ad is hidden
     */
    var fixedBottomHidden = false

    init {
        Logger.log(WllpHomeFragment::class.java.name)
    }

    /**
     * Activity-scoped view model
     */
    val homeViewModel by activityViewModels<DialogViewModel>()

    /** The same activity-scoped model, under the name the merged callbacks read. */
    val communicationModel get() = homeViewModel

    /** The fragment-scoped NavigationViewModel, under the name the merged callbacks read. */
    val viewModel get() = baseViewModel()

    /**
     * List of navigation graph resource IDs
     * Index corresponds to bottom navigation menu item order
     */
    private val navGraphIds = listOf(
        R.navigation.wllp_categories_nav_graph,
        R.navigation.wllp_favorites_nav_graph,
        R.navigation.wllp_search_nav_graph,
        R.navigation.wllp_go_pro_nav_graph
    )

    companion object {
        const val placeholderCode = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appEventsHelper.logSectionImpression(LastActiveModule.WALLPAPER_MODULE)
        appEventsHelper.currentSection = CurrentlyActiveSection.WALLPAPERS_SECTION
        // The ads are reloaded on every reconnect, since anything requested while offline would
        // have failed.
        NetworkStateLiveData(appContext()).observe(
            viewLifecycleOwner
        ) { isConnected: Boolean ->
            if (isConnected) {
                adsManager.reloadBanner()
                adsManager.loadNativeAd()
            }
        }
        // The offline banner, and "back online" for a moment once the connection returns.
        NetworkStateLiveData(appContext()).observe(viewLifecycleOwner, HomeObserver(this, 0))
        // The go-pro events (a premium-locked item, the premium dialog's Go premium, a purchase) and the promo banner's.
        this.observe(
            homeViewModel.goProEvent
        ) { refreshFixedBottomAd(); FragmentCallbackAdapter(this, 24)(it) }
        this.observe(
            DialogViewModel.goProFromPromoNotification
        ) { FragmentCallbackAdapter(this, 25)(it) }
        this.observe(
            baseViewModel().loadingState
        ) { updateGoProVisibility() }
        this.observe(
            homeViewModel.goHomeEvent
        ) { selectCategoriesTab() }
        observe(viewLifecycleOwner, homeViewModel.paywallEvent) {
            binding.wllpBottomNavigation.selectedItemId = tabBeforeGoPro
        }
        // Premium status drives both flags together, so a premium user loses the Pro tab and the
        // fixed-bottom ad at once. The refresh then clears the container because fixedBottomHidden
        // is now true.
        this.observeNonNull(
            baseViewModel().isUserPremium
        ) { isUserPremium: Boolean ->
            goProHidden = isUserPremium
            fixedBottomHidden = isUserPremium
            updateGoProVisibility()
            refreshFixedBottomAd()
        }
        // A false emission is ignored; only a true value triggers a refresh of the bottom slot.
        this.observe(adsManager.firstLiveData) { first: Any ->
            if (first == true) refreshFixedBottomAd()
        }
        this.observe(adsManager.secondLiveData) { second: Any ->
            if (second == true) refreshFixedBottomAd()
        }

        adsManager.loadNativeAd()
        adsManager.reloadBanner()
        // This replaces any cap already held by adsManager each time the view is created, so the
        // on-resume cap is rebuilt with the current placement provider and shared preferences.
        adsManager.adsCapOnAppOpen = AdsCap(
            AdsCap.AdCapType.ON_RESUME,
            adsManager::getMaxNumOfImpressions,
            adsManager.sharedPrefsManager
        )
        refreshFixedBottomAd()

        Logger.log(WllpHomeFragment::class.java.getName())
        Logger.logDone()

        // On a fresh start the navigation is built here. After recreation, onViewStateRestored
        // builds it instead, so it is not set up twice in one pass.
        if (savedInstanceState == null) {
            setupBottomNavigation()
        }

        // Register back press handler
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )

        binding.actionButtonStart
            .setOnClickListener(HomeClickListener(this, 0))
        binding.actionButtonEnd
            .setOnClickListener(HomeClickListener(this, 1))

        // Apply localized titles (use string resources for multi-language support)
        binding.wllpBottomNavigation.menu.findItem(R.id.wllp_categories_nav_graph)
            .setTitle(resources.getString(com.bestringtonesapps.coolringtones.R.string.home_txt))
        binding.wllpBottomNavigation.menu.findItem(R.id.wllp_favorites_nav_graph)
            .setTitle(resources.getString(com.bestringtonesapps.coolringtones.R.string.favorites_txt))
        binding.wllpBottomNavigation.menu.findItem(R.id.wllp_search_nav_graph)
            .setTitle(resources.getString(com.bestringtonesapps.coolringtones.R.string.search_txt))
        binding.wllpBottomNavigation.menu.findItem(R.id.wllp_go_pro_nav_graph)
            .setTitle(resources.getString(com.bestringtonesapps.coolringtones.R.string.premium_txt))
        // This reruns the visibility check after the titles are set, so the Pro tab reflects the
        // premium and remote-config state already known.
        updateGoProVisibility()
    }

    /**
     * Re-setup navigation when fragment view state is restored
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs on every view creation, including a fresh one. On a fresh start
        // setupBottomNavigation therefore runs both here and in onViewCreated.
        setupBottomNavigation()
    }

    override fun initViewModel() {
        // The NavigationViewModel is fragment-scoped, unlike homeViewModel. Its helpers must be
        // set before it is bound to the layout.
        val wllpViewModel: NavigationViewModel by viewModels()
        wllpViewModel.initHelpers(inAppHelper, adsManager)
        setViewModel(wllpViewModel)
        binding.setViewModel(baseViewModel())
    }

    override fun injectDependencies() {
        // All four lateinit fields are filled here, so this has to run before onViewCreated uses
        // any of them.
        val dependencies = EntryPoints.get(
            requireActivity().application,
            AppDependencies::class.java
        )
        adsManager = dependencies.adsManager()
        remoteConfigHelper = dependencies.remoteConfigHelper()
        appEventsHelper = dependencies.appEventsHelper()
        inAppHelper = dependencies.inAppHelper()
    }

    /**
     * Initializes bottom navigation with multiple nested navigation graphs.
     * Passes the current intent along to the navigation setup.
     */
    private fun setupBottomNavigation() {
        binding.wllpBottomNavigation.setupWithNavController(
            navGraphIds,
            childFragmentManager,
            R.id.nav_host_container,
            requireActivity().intent,
            R.id.wllp_search_nav_graph,
            SearchReClickHandler(this),
            BottomNavItemClickHandler(this)
        )
            .observe(viewLifecycleOwner) {
                if (it.graph.id != R.id.wllp_go_pro_nav_graph) tabBeforeGoPro = it.graph.id
                updateGoProVisibility()
                // Each tab's controller reports its destinations to the header.
                HomeObserver(this, 1).onChanged(it)
            }
    }

    /**
     * Attach given AdView to RelativeLayout if not already attached.
     */
    private fun attachAdView(adView: AdView, container: RelativeLayout) {
        // Prevent re-attaching to same parent
        if (adView.parent === container) return
        // Remove from previous parent safely
        try {
            (adView.parent as ViewGroup).removeView(adView)
        } catch (e: Exception) {
        }
        try {
            container.removeAllViews()
        } catch (e: Exception) {
        }
        // Add to target container
        container.addView(adView)
    }

    /**
     * Hide bottom navigation "Pro" tab if it is flagged hidden or in-app purchases are off.
     */
    fun updateGoProVisibility() {
        val menu = binding.wllpBottomNavigation.menu
        // The Pro tab is hidden either for premium users or when remote config turns in-app
        // purchases off. The tab is shown again only when both conditions are false.
        val shouldHide = goProHidden ||
                remoteConfigHelper.getInAppType() == InAppType.NO_INAPP
        menu.findItem(R.id.wllp_go_pro_nav_graph).setVisible(!shouldHide)
    }

    /** Opens the Premium tab (the merged callbacks' name for it). */
    fun openGoPro() = selectGoProTab()

    /** Shows or clears the fixed-bottom ad (the merged callbacks' name for it). */
    fun updateBottomAdView() = refreshFixedBottomAd()

    private fun selectGoProTab() {
        Logger.logTab()
        binding.wllpBottomNavigation.menu.performIdentifierAction(
            R.id.wllp_go_pro_nav_graph,
            0
        )
        // performIdentifierAction runs the tab's action, and the check mark is then set explicitly
        // so the highlighted item matches the chosen tab. findItem may return null, which the safe
        // call allows for.
        binding.wllpBottomNavigation.menu.findItem(R.id.wllp_go_pro_nav_graph)?.setChecked(true)
    }

    /**
     * Selects the categories tab.
     */
    fun selectCategoriesTab() {
        binding.wllpBottomNavigation.menu.performIdentifierAction(
            R.id.wllp_categories_nav_graph,
            0
        )
        binding.wllpBottomNavigation.menu.findItem(R.id.wllp_categories_nav_graph)?.setChecked(true)
    }

    /**
     * Selects the categories tab and posts a follow-up action to the main thread.
     */
    fun selectCategoriesTabDelayed() {
        binding.wllpBottomNavigation.menu.performIdentifierAction(
            R.id.wllp_categories_nav_graph,
            0
        )
        binding.wllpBottomNavigation.menu.findItem(R.id.wllp_categories_nav_graph)?.setChecked(true)
        // A delay of 0 still defers the callback until after the current main-thread message has
        // been handled.
        Handler().postDelayed({

        }, 0)
    }

    /**
     * Refresh fixed-bottom ad (Banner + Native fallback).
     */
    fun refreshFixedBottomAd() {
        // If fixed-bottom ad is disabled in config → clear container
        if (!remoteConfigHelper.getAdsOnBottom().isEnabled) {
            try {
                binding.fixedBottomWrapper.removeAllViews()
            } catch (e: Exception) {
            }
            return
        }
        // If fixed-bottom ads are hidden → clear container
        if (fixedBottomHidden) {
            try {
                binding.fixedBottomWrapper.removeAllViews()
            } catch (e: Exception) {
            }
            return
        }
        val banner = adsManager.bannerManager.adView.takeIf { adsManager.bannerManager.loaded }
        val native = adsManager.nativeAdManager
            .getAdsByScreen(NativeAdScreenType.FIXED_BOTTOM_AD)
            .firstOrNull()
            .takeIf { it?.state == NativeAdState.LOADED }
        // When nativeFirst is set, a loaded native ad wins over the banner; otherwise the banner
        // wins. Either way, if neither is available the container is emptied so no stale ad stays
        // on screen.
        if (remoteConfigHelper.getAdsOnBottom().nativeFirst) {
            when {
                native != null -> {
                    val adView = native.getAdView()
                    // A view can have only one parent, so the native view is detached from
                    // wherever it sits before being added. If the view has no parent, the cast
                    // throws and the empty catch skips the removal.
                    try {
                        (adView!!.parent as ViewGroup).removeView(adView)
                    } catch (e: Exception) {
                    }
                    try {
                        binding.fixedBottomWrapper.removeAllViews()
                    } catch (e: Exception) {
                    }
                    // The container ends up holding exactly this one ad view, because
                    // removeAllViews ran just before.
                    binding.fixedBottomWrapper.addView(adView)
                }
                banner != null -> attachAdView(banner, binding.fixedBottomWrapper)
                else -> {
                    try {
                        binding.fixedBottomWrapper.removeAllViews()
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            when {
                banner != null -> attachAdView(banner, binding.fixedBottomWrapper)
                native != null -> {
                    val adView = native.getAdView()
                    try {
                        (adView!!.parent as ViewGroup).removeView(adView)
                    } catch (e: Exception) {
                    }
                    try {
                        binding.fixedBottomWrapper.removeAllViews()
                    } catch (e: Exception) {
                    }
                    binding.fixedBottomWrapper.addView(adView)
                }
                else -> {
                    try {
                        binding.fixedBottomWrapper.removeAllViews()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
