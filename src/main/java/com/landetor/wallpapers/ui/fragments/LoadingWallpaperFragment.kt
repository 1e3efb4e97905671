/*
 * Shows a shimmer placeholder while the wallpaper feed is fetched and stored, then passes the
 * result to a state callback. injectDependencies fills the lateinit network service and repository
 * from the Hilt entry point. initViewModel hands both to the LoadingViewModel, so it needs them
 * already set. onViewCreated subscribes to the connection state and to the view model's completion
 * signal, then starts the fetch. The network service that runs the fetch is the one stored on the
 * view model, and its completion callback wraps that same view model.
 */
package com.landetor.wallpapers.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import wallpapers.ui.callbacks.FragmentStateLambda
import wallpapers.ui.callbacks.FragmentLiveDataObserver
import app.navigation.AdsRegistry
import app.navigation.VisibleNavigationState
import base.BaseFragment
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.network.NetworkService
import app.remoteconfig.AdsConfigProvider
import app.databinding.ShimmerLayoutBindingBase
import di.AppDependencies
import dagger.hilt.EntryPoints
import extensions.observe
import logging.Logger
import net.ixrino.NetworkStateLiveData
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import viewmodels.LoadingViewModel
import app.wallpapers.viewmodels.WallpapersDataFinishedCallback

class LoadingWallpaperFragment :
    BaseFragment<ShimmerLayoutBindingBase, LoadingViewModel>(R.layout.fragment_wallpaer_loading) {
    val dialogViewModel: InterFragmentCommunicationModel by activityViewModels()
    lateinit var remoteConfigHelper: AdsConfigProvider
    lateinit var networkService: NetworkService
    lateinit var wallpapersRepository: WallpapersRepository
    var shimmerEnabled = true
    var retryEnabled = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.tag(LoadingWallpaperFragment::class.java.name)
        Logger.log()
        AdsRegistry.setNavigationState(VisibleNavigationState)
        // The connection state picks the failure dialog.
        NetworkStateLiveData(appContext())
            .observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 0))
        // The shimmer stays visible until the view model reports the fetch finished; the result goes to
        // FragmentStateLambda 0 (home once the feed is stored, else the error or no-internet dialog).
        observe(baseViewModel().wallpapersDataUpdated) {
            setShimmerVisible(false)
            FragmentStateLambda(this, 0)(it)
        }
        // Runs after both observers are registered. fetchWallpapers turns the shimmer on itself,
        // so calling it again restarts the placeholder.
        fetchWallpapers()
    }
    /**
     * Reads networkService and wallpapersRepository, so injectDependencies must have set them;
     * reading an unset lateinit field throws UninitializedPropertyAccessException.
     */
    override fun initViewModel() {
        val loadingViewModel: LoadingViewModel by viewModels()
        loadingViewModel.initialize(networkService, wallpapersRepository)
        setViewModel(loadingViewModel)
    }
    override fun injectDependencies() {
        val entryPoint = EntryPoints.get(
            requireActivity().application,
            AppDependencies::class.java,
        )
        remoteConfigHelper = entryPoint.provideAdsConfigProvider()
        networkService = entryPoint.provideNetworkService()
        wallpapersRepository = entryPoint.provideWallpapersRepository()
    }
    /**
     * Always hides and stops the shimmer first, then restarts it only when isVisible is true. Two
     * calls with true give one running animation, not two. False leaves the view INVISIBLE rather
     * than GONE, so it keeps its layout space.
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
        val loadingViewModel = baseViewModel()
        // The completion callback wraps this fragment's own view model, the one whose
        // wallpapersDataUpdated is observed in onViewCreated. The network service is also read
        // from the view model, where initViewModel stored it.
        loadingViewModel.networkService.fetchAndStoreWallpapersData(WallpapersDataFinishedCallback(loadingViewModel))
    }
}
