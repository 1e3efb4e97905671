package com.landetor.wallpapers.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ads.AdsRegistry
import ads.VisibleNavigationState
import base.BaseFragment
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.network.NetworkService
import app.remoteconfig.AdsConfigProvider
import databinding.FragmentWallpaerLoadingBinding
import di.AppDependencies
import extensions.observeEvent
import injection.DependencyResolver
import logging.Logger
import net.ixrino.NetworkStateLiveData
import shared.DialogViewModel
import viewmodels.LoadingViewModel
import app.wallpapers.viewmodels.WallpapersDataFinishedCallback

class LoadingWallpaperFragment :
    BaseFragment<FragmentWallpaerLoadingBinding, LoadingViewModel>(R.layout.fragment_wallpaer_loading) {
    private val dialogViewModel: DialogViewModel by activityViewModels()
    lateinit var appConfig: AdsConfigProvider
    lateinit var networkService: NetworkService
    lateinit var wallpapersRepository: WallpapersRepository
    private var shimmerEnabled = true
    private var retryEnabled = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.tag(LoadingWallpaperFragment::class.java.name)
        Logger.log()
        AdsRegistry.setNavigationState(VisibleNavigationState)
        NetworkStateLiveData(appContext)
            .observe(viewLifecycleOwner) {
            }
        // The shimmer stays visible until the view model reports the wallpapers loaded; nothing
        // here hides it on a failed fetch.
        observeEvent(viewModel.wallpapersLoaded) {
            setShimmerVisible(false)
        }
        // Runs after the observer is registered, so a load that finishes at once still hides the
        // shimmer.
        fetchWallpapers()
    }
    /**
     * Must run after injectDependencies, because initialize uses the network service and
     * repository set there.
     */
    override fun initViewModel() {
        val loadingViewModel: LoadingViewModel by viewModels()
        loadingViewModel.initialize(networkService, wallpapersRepository)
        viewModel = loadingViewModel
    }
    override fun injectDependencies() {
        val entryPoint = DependencyResolver.get(
            AppDependencies::class.java,
            requireActivity().application,
        )
        appConfig = entryPoint.provideAdsConfigProvider()
        networkService = entryPoint.provideNetworkService()
        wallpapersRepository = entryPoint.provideWallpapersRepository()
    }
    /**
     * Always hides and stops the shimmer first, so calling this twice with true never leaves two
     * animations running and false always leaves it hidden.
     */
    fun setShimmerVisible(isVisible: Boolean) {
        with(binding) {
            shimmerLayout.visibility = View.INVISIBLE
            shimmerLayout.stopShimmer()
            if (isVisible) {
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            }
        }
    }
    fun fetchWallpapers() {
        setShimmerVisible(true)
        val loadingViewModel = viewModel
        // The callback gets the view model, so the load result goes to it rather than to this
        // fragment.
        loadingViewModel.networkService.fetchAndStoreWallpapersData(WallpapersDataFinishedCallback(loadingViewModel))
    }
}
