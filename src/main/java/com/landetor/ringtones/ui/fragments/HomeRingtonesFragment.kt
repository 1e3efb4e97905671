/*
 * Hosts the ringtone section's bottom-navigation shell and fills a fixed slot under it with a
 * banner or native ad. Dependencies are pulled from the Hilt entry point before the view model is
 * initialized, because the view model needs the in-app helper. onViewCreated wires the LiveData
 * observers, starts ad loading, builds the tab navigation and titles the four menu items. Several
 * observers (app-open ad dismissal, the ads manager's LiveData) re-run loadFixedBottomAd, so the
 * bottom slot is rebuilt whenever ad state changes. The Premium tab's visibility depends on both
 * the user's premium flag and the remote in-app type.
 */
package com.landetor.ringtones.ui.fragments

import app.events.AnalyticsLogger
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.landetor.core.utils.LastActiveModule
import com.google.android.gms.ads.AdView
import app.remoteconfig.AdsConfigProvider
import dagger.hilt.EntryPoints
import app.databinding3.MainActivityBinding
import di.AppDependencies
import kotlinx.coroutines.Job
import extensions.observe
import billing.InAppHelper
import logging.Logger
import app.navigation.setupWithNavController
import app.navargs.FooterItemClickReference
import app.navargs.HomeLiveDataObserver
import app.navargs.HomeToolbarClickListener
import app.navargs.HomeNavigationRunnable
import app.navargs.FragmentBackCallback
import app.navargs.FragmentCallbackBridge
import app.navargs.SearchReClickedReference
import app.prefs.AppPrefsConstants
import net.ixrino.NetworkStateLiveData
import prefs.SharedPrefsManager
import app.navigation.AdsRegistry
import app.navigation.VisibleNavigationState
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.ringtones.ui.viewmodels.HomeViewModel

class HomeRingtonesFragment : BaseFragment<MainActivityBinding, HomeViewModel>(R.layout.fragment_home) {
    /**
     * Scoped to the activity, so every fragment that asks for it by activityViewModels shares this
     * instance and its events.
     */
    val viewModel: InterFragmentCommunicationModel by activityViewModels()
    var pendingCallback: Job? = null

    fun getCommunicationViewModel() = viewModel

    lateinit var adsManager: AdsManager
    lateinit var remoteConfigHelper: AdsConfigProvider
    lateinit var localCache: SharedPrefsManager
    lateinit var appEventsHelper: AnalyticsLogger
    lateinit var inappHelper: InAppHelper

    /**
     * Graph order handed to setupWithNavController, which builds one navigation host per graph for
     * the bottom tabs.
     */
    val navGraphIds = listOf(
        R.navigation.categories_nav_graph,
        R.navigation.favorites_nav_graph,
        R.navigation.search_nav_graph,
        R.navigation.go_pro_nav_graph
    )

    /** The tab the user was on before the Premium tab: closing the paywall goes back to it. */
    var tabBeforeGoPro = R.id.categories_nav_graph

    /**
     * Set from the premium LiveData; when true the Premium tab stays hidden whatever the remote
     * config says.
     */
    var hideGoPro = false
    /**
     * True while an app-open ad is on screen; loadFixedBottomAd then empties the bottom slot
     * instead of filling it.
     */
    var adsHidden = false

    init {
        Logger.logTag(HomeRingtonesFragment::class.java.name)
    }

    /**
     * Reads inappHelper, so injectDependencies must already have run; otherwise the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    override fun initViewModel() {
        val homeViewModel: HomeViewModel by viewModels()
        setViewModel(homeViewModel)
        baseViewModel().initialize(inappHelper)
        viewBinding.mViewModel = baseViewModel()
    }

    override fun injectDependencies() {
        val dependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        inappHelper = dependencies.inAppHelper()
        adsManager = dependencies.adsManager()
        remoteConfigHelper = dependencies.remoteConfigHelper()
        localCache = dependencies.sharedPrefsManager()
        appEventsHelper = dependencies.appEventsHelper()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appEventsHelper.trackSectionImpression(LastActiveModule.RINGTONE_MODULE)
        appEventsHelper.currentSection = AppEventsHelper.CurrentlyActiveSection.RINGTONES_SECTION

        // Clears any job kept from a previous view of this fragment.
        pendingCallback = null

        NetworkStateLiveData(appContext())
            .observe(viewLifecycleOwner, HomeLiveDataObserver(this, 1))

        observe(this, viewModel.goProEvent, FragmentCallbackBridge(this, 11)::invoke)

        observe(this, InterFragmentCommunicationModel.goProFromPromoNotification, FragmentCallbackBridge(this, 12)::invoke)

        observe(this, baseViewModel().homeEvents) { }

        observe(this, viewModel.dialogEvent) { }

        // The home's navigation events ("Browse all" on the empty search, handed on by MainActivity's dialog hub).
        observe(this, viewModel.goHomeEvent, FragmentCallbackBridge(this, 14)::invoke)

        // Tied to viewLifecycleOwner, so closing the paywall after the view is destroyed cannot
        // touch a dead binding.
        observe(viewLifecycleOwner, viewModel.paywallEvent) { viewBinding.bottomNav.selectedItemId = tabBeforeGoPro }

        observe(this, baseViewModel().isUserPremium) {
            hideGoPro = it == true
            updateGoProVisibility()
        }

        // While an app-open ad is showing, the bottom slot is emptied. When it closes (dismissed), the
        // slot is filled again.
        observe(this, AppPrefsConstants.appOpenAdDismissed) {
            // The flag is the inverse of the dismissal value: false means an app-open ad is
            // showing, so adsHidden becomes true and the slot is emptied.
            adsHidden = !it
            loadFixedBottomAd()
        }

        observe(this, adsManager.firstLiveData) {
            loadFixedBottomAd()
        }

        adsManager.loadPrimaryAds()
        adsManager.loadNativeAd()
        // Gets a method reference rather than a number, so the impression cap comes from
        // getMaxNumOfImpressions itself and is not fixed here.
        adsManager.adsCapOnAppOpen = AdsCap(
            AdsCap.AdCapType.ON_RESUME,
            adsManager::getMaxNumOfImpressions,
            adsManager.sharedPrefsManager
        )

        // Fills the slot at once with whatever ads are already loaded; the observers above refill
        // it as state changes.
        loadFixedBottomAd()

        // On a fresh start navigation is built here; after recreation onViewStateRestored builds
        // it instead.
        if (savedInstanceState == null) {
            setupNavigation()
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and cannot stack up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackCallback(this, 3)
        )

        viewBinding.primaryButton.setOnClickListener(HomeToolbarClickListener(this, 0))
        viewBinding.secondaryButton.setOnClickListener(HomeToolbarClickListener(this, 1))
        // Tab titles are set from string resources at runtime, replacing any titles from the menu
        // XML.
        viewBinding.bottomNav.menu.findItem(R.id.categories_nav_graph)
            .setTitle(resources.getString(com.bestringtonesapps.coolringtones.R.string.home_txt))
        viewBinding.bottomNav.menu.findItem(R.id.favorites_fragments_nav_graph)
            .setTitle(resources.getString(com.bestringtonesapps.coolringtones.R.string.favorites_txt))
        viewBinding.bottomNav.menu.findItem(R.id.search_nav_graph)
            .setTitle(resources.getString(com.bestringtonesapps.coolringtones.R.string.search_txt))
        viewBinding.bottomNav.menu.findItem(R.id.go_pro_nav_graph)
            .setTitle(resources.getString(com.bestringtonesapps.coolringtones.R.string.premium_txt))

        updateGoProVisibility()
    }

    /**
     * Calls setupNavigation on every pass, including a first start where savedInstanceState is
     * null.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        setupNavigation()
    }

    /**
     * performIdentifierAction runs the tab's selection handler; setting isChecked then highlights
     * the item to match.
     */
    fun selectCategoriesTab() {
        viewBinding.bottomNav.menu.performIdentifierAction(R.id.categories_nav_graph, 0)
        viewBinding.bottomNav.menu.findItem(R.id.categories_nav_graph)?.isChecked = true
    }

    fun selectGoProTab() {
        viewBinding.bottomNav.menu.performIdentifierAction(R.id.go_pro_nav_graph, 0)
        viewBinding.bottomNav.menu.findItem(R.id.go_pro_nav_graph)?.isChecked = true
        // A zero delay still runs the runnable on a later pass of the main loop, after the tab
        // switch started above has been handled.
        Handler().postDelayed(
            HomeNavigationRunnable(this, 1),
            0L
        )
    }

    fun resetToHome() {
        // Marks navigation as visible before switching tabs.
        AdsRegistry.navigationState.setValue(VisibleNavigationState.VISIBLE)
        viewBinding.bottomNav.menu.performIdentifierAction(R.id.categories_nav_graph, 0)
        viewBinding.bottomNav.menu.findItem(R.id.categories_nav_graph)?.isChecked = true
        Handler().postDelayed(
            HomeNavigationRunnable(this, 0),
            0L
        )
    }

    /**
     * Chooses what the bottom slot shows: remote config can disable it, an app-open ad can hide
     * it, then a loaded native ad or a loaded banner fills it, in the order the nativeFirst flag
     * sets. For example, with nativeFirst true, no native ad loaded and the banner loaded, the
     * banner is shown; if neither is loaded the slot is emptied.
     */
    fun loadFixedBottomAd() {
        if (!remoteConfigHelper.getAdsOnBottom().isEnabled) {
            try {
                viewBinding.bottomWrapper.removeAllViews()
            } catch (e: Exception) {
                /* ignore */
            }
            return
        }
        if (adsHidden) {
            try {
                viewBinding.bottomWrapper.removeAllViews()
            } catch (e: Exception) {
                /* ignore */
            }
            return
        }

        val bannerAd = adsManager.bannerManager
        val bannerReady = bannerAd.loaded
        // A banner only counts once its loaded flag is set; before that the view is treated as
        // missing.
        val bannerView = if (bannerReady) bannerAd.adView else null

        val firstNativeAd = adsManager.nativeAdManager
            .getAdsByScreen(NativeAdScreenType.FIXED_BOTTOM_AD)
            .firstOrNull()
        // Only the first FIXED_BOTTOM_AD native ad is tried, and only when its state is LOADED.
        val bottomNativeAd =
            if (firstNativeAd != null && firstNativeAd.state == NativeAdState.LOADED) firstNativeAd else null

        if (remoteConfigHelper.getAdsOnBottom().nativeFirst) {
            if (bottomNativeAd != null) {
                val nativeAdView = bottomNativeAd.getAdView()
                try {
                    (nativeAdView!!.parent as ViewGroup).removeView(nativeAdView)
                } catch (e: Exception) {
                    /* ignore */
                }
                try {
                    viewBinding.bottomWrapper.removeAllViews()
                } catch (e: Exception) {
                    /* ignore */
                }
                viewBinding.bottomWrapper.addView(nativeAdView)
            } else if (bannerView != null) {
                attachAdView(bannerView, viewBinding.bottomWrapper)
            } else {
                try {
                    viewBinding.bottomWrapper.removeAllViews()
                } catch (e: Exception) {
                    /* ignore */
                }
            }
        } else if (bannerView != null) {
            attachAdView(bannerView, viewBinding.bottomWrapper)
        } else if (bottomNativeAd != null) {
            val nativeAdView = bottomNativeAd.getAdView()
            try {
                (nativeAdView!!.parent as ViewGroup).removeView(nativeAdView)
            } catch (e: Exception) {
                /* ignore */
            }
            try {
                viewBinding.bottomWrapper.removeAllViews()
            } catch (e: Exception) {
                /* ignore */
            }
            viewBinding.bottomWrapper.addView(nativeAdView)
        } else {
            try {
                viewBinding.bottomWrapper.removeAllViews()
            } catch (e: Exception) {
                /* ignore */
            }
        }
    }

    /**
     * Moves the banner into the slot; if it is already the slot's child nothing changes, so
     * repeated calls do not clear and re-add the same view.
     */
    fun attachAdView(bannerView: AdView, bottomWrapper: RelativeLayout) {
        if (bannerView.parent == bottomWrapper) {
            return
        }
        try {
            (bannerView.parent as ViewGroup).removeView(bannerView)
        } catch (e: Exception) {
            /* ignore */
        }
        try {
            bottomWrapper.removeAllViews()
        } catch (e: Exception) {
            /* ignore */
        }
        bottomWrapper.addView(bannerView)
    }

    /**
     * The tab is shown only if the user is not premium and the remote in-app type is not NO_INAPP;
     * for example, a non-premium user with NO_INAPP still sees no Premium tab.
     */
    fun updateGoProVisibility() {
        val visible = !hideGoPro &&
            remoteConfigHelper.getInAppType() != RemoteConfigHelper.InAppType.NO_INAPP
        viewBinding.bottomNav.menu.findItem(R.id.go_pro_nav_graph).isVisible = visible
    }

    /**
     * The returned LiveData is observed with the view's lifecycle, so the observer ends with the
     * view.
     */
    fun setupNavigation() {
        Logger.logCall()
        viewBinding.bottomNav.setupWithNavController(
            navGraphIds,
            childFragmentManager,
            R.id.nav_host_container,
            requireActivity().intent,
            R.id.search_nav_graph,
            SearchReClickedReference(this),
            FooterItemClickReference(this)
        ).observe(viewLifecycleOwner, HomeLiveDataObserver(this, HomeLiveDataObserver.MODE_NAV_CONTROLLER))
    }
}
