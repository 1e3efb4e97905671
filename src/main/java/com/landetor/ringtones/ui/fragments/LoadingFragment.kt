package com.landetor.ringtones.ui.fragments

import app.events.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.network.NetworkService
import app.remoteconfig.AdsConfigProvider
import dagger.hilt.EntryPoints
import app.databinding3.ShimmerBinding
import di.AppDependencies
import extensions.observe
import logging.Logger
import net.ixrino.NetworkStateLiveData
import app.navigation.AdsRegistry
import app.navigation.VisibleNavigationState
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import app.ringtones.ui.LoadingViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.event.ErrorGettingDataEvent
import app.event.ForceUpdateNavEvent
import app.event.NoInternetConnection
import app.navargs.loadPremiumCategories
import com.landetor.core.events.AppEventsHelper
import kotlinx.coroutines.launch
import utils.StringUtils
import app.navargs.FragmentLiveDataObserver

/**
 * Shows a shimmer placeholder while ringtone data is fetched and stored through LoadingViewModel.
 */
class LoadingFragment : BaseFragment<ShimmerBinding, LoadingViewModel>(R.layout.fragment_loading) {
    val viewModel: InterFragmentCommunicationModel by activityViewModels()

    lateinit var remoteConfigHelper: AdsConfigProvider
    lateinit var networkService: NetworkService
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var appEventsHelper: AnalyticsLogger

    var shimmerEnabled = true
    var dataPending = true

    init {
        Logger.logTag("LoadingFragment")
    }

    /**
     * Needs injectDependencies to have run first, because networkService and ringtonesRepository
     * are lateinit and passed straight into the view model.
     */
    override fun initViewModel() {
        val loadingViewModel: LoadingViewModel by viewModels()
        setViewModel(loadingViewModel)
        loadingViewModel.initialize(networkService, ringtonesRepository)
        binding.loadingViewModel = loadingViewModel
    }

    override fun injectDependencies() {
        val dependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        remoteConfigHelper = dependencies.remoteConfigHelper()
        networkService = dependencies.networkService()
        appEventsHelper = dependencies.appEventsHelper()
        ringtonesRepository = dependencies.ringtonesRepository()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks navigation as visible each time the loading view is created.
        AdsRegistry.navigationState.setValue(VisibleNavigationState.VISIBLE)

        NetworkStateLiveData(appContext())
            .observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 1))

        observe(this, baseViewModel().shimmerLiveData) {
            setShimmerVisible(it)
        }

        baseViewModel().ringtonesDataFinished.observe(viewLifecycleOwner) {
            onRingtonesDataFinished(it)
        }

        // The fetch starts on every view creation, including after recreation, and the shimmer is
        // turned on first.
        fetchRingtones()

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )
    }

    /** The data-load result (the app's FragmentCallback kind 0): home, a forced update, or an error dialog. */
    fun onRingtonesDataFinished(isLoaded: Boolean) {
        // The argument is the data-load result; true means data is ready.
        if (isLoaded) {
            // A cached interval above 13302 seconds forces an update instead of navigating
            // home.
            if (remoteConfigHelper.getCachedIntervalSeconds() > 13302) {
                viewModel.dialogEvent.setValue(
                    ForceUpdateNavEvent.INSTANCE
                )
            } else if (dataPending) {
                dataPending = false
                lifecycleScope.launch {
                    // Runs in the lifecycle scope and is not awaited, so navigation
                    // happens without waiting for it.
                    loadPremiumCategories(this@LoadingFragment)
                }
                findNavController()
                    .navigate(R.id.homeRingtonesFragment, null, null)
            }
        } else {
            // With shimmer shown the failure is a data error; otherwise it is reported as
            // no connection.
            if (shimmerEnabled) {
                // The first-time-user impression is logged only in session 1.
                if (StringUtils.getSessionCount(requireContext()) == 1L) {
                    appEventsHelper.logEvent2(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        true,
                        "ftu2_3_2_error_data_imp"
                    )
                }
                viewModel.dialogEvent.setValue(
                    ErrorGettingDataEvent(
                        this::repeatGetData,
                        this::exitApp,
                        false
                    )
                )
            } else {
                if (StringUtils.getSessionCount(requireContext()) == 1L) {
                    appEventsHelper.logEvent2(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        true,
                        "ftu2_3_1_no_internet_imp"
                    )
                }
                viewModel.dialogEvent.setValue(
                    NoInternetConnection(
                        this::navigateToInAppFragment,
                        this::exitApp,
                        this::repeatGetData,
                        false
                    )
                )
            }
        }
        setShimmerVisible(false)
        // Shimmer is hidden on every path of kind 0, including success without pending
        // data.
    }

    fun fetchRingtones() {
        setShimmerVisible(true)
        baseViewModel().fetchAndStoreRingtonesData()
    }

    fun repeatGetData() {
        fetchRingtones()
    }

    fun exitApp() {
        hostActivity.finish()
    }

    fun navigateToInAppFragment() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * The shimmer is always stopped and hidden first, so a repeated true restarts it from a clean
     * state. A false leaves it stopped and invisible rather than gone, which keeps its layout
     * space.
     */
    fun setShimmerVisible(isShimmerVisible: Boolean) {
        binding.shimmerLayout.setVisibility(View.INVISIBLE)
        binding.shimmerLayout.stopShimmer()
        if (isShimmerVisible) {
            binding.shimmerLayout.setVisibility(View.VISIBLE)
            binding.shimmerLayout.startShimmer()
        }
    }
}
