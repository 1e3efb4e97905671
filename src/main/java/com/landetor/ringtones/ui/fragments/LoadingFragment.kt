/*
 * Shows a shimmer placeholder while the loading view model fetches ringtone data and stores it
 * through the repository. Dependencies are injected before the view model is initialized with the
 * network service and repository. Shimmer updates from the view model toggle the placeholder; the
 * data-finished signal and network state changes are handed to callback objects. Back presses are
 * swallowed while this screen's view exists.
 */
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
import app.navargs.FragmentLiveDataObserver
import app.navargs.FragmentCallback

class LoadingFragment : BaseFragment<ShimmerBinding, LoadingViewModel>(R.layout.fragment_loading) {
    val viewModel: InterFragmentCommunicationModel by activityViewModels()

    lateinit var remoteConfigHelper: AdsConfigProvider
    lateinit var networkService: NetworkService
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var appEventsHelper: AnalyticsLogger

    /**
     * Not read anywhere in this fragment.
     */
    var shimmerEnabled = true
    var dataPending = true

    init {
        Logger.logTag("LoadingFragment")
    }

    override fun initViewModel() {
        val loadingViewModel: LoadingViewModel by viewModels()
        setViewModel(loadingViewModel)
        // Uses lateinit fields, so injectDependencies must have run first.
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
        // Resets the shared navigation state to visible each time this screen's view is created.
        AdsRegistry.navigationState.setValue(VisibleNavigationState.VISIBLE)

        NetworkStateLiveData(appContext())
            .observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 1))

        observe(this, baseViewModel().shimmerLiveData) {
            setShimmerVisible(it)
        }

        baseViewModel().ringtonesDataFinished.observe(viewLifecycleOwner) {
            FragmentCallback(this, 0)(it)
        }

        fetchRingtones()

        // The callback is enabled and its handler is empty, so the back button does nothing here;
        // viewLifecycleOwner removes it with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )
    }

    fun fetchRingtones() {
        // Shows the placeholder before the request starts, so it is on screen even if the view
        // model reports shimmer state later.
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
        // Despite its name, opens the system Wi-Fi settings screen.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * Always stops and hides first, then restarts only when asked; a repeated true call therefore
     * restarts the animation, and false leaves it stopped and invisible.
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
