/*
 * Shows the user's favourite wallpapers in a list, with an empty-state panel and ad loading.
 * injectDependencies fills the fields. initViews builds a fragment-scoped
 * WallpaperPreviewViewModel whose favoritesData comes from the repository's getFavorites(), then
 * attaches the adapter. onViewCreated subscribes to favourites, wallpaper events and the ad
 * manager's stream, passing each update to FragmentCallbackAdapter. System back presses and the
 * toolbar button both reach the BackPressHandler registered there.
 */
package com.landetor.wallpapers.ui.fragments

import app.category.adapter.WallpaperSearchAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.event.DefaultLiveDataHolder
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import app.databinding.WallpaperFavoritesBinding
import di.AppDependencies
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import extensions.observe as observeState
import extensions.observe as observeValue
import billing.InAppHelper
import dagger.hilt.EntryPoints
import logging.Logger
import listeners.PreviewViewModel
import app.remoteconfig.AdsConfigProvider
import app.wallpapers.viewmodels.WallpaperPreviewViewModel
import wallpapers.ui.callbacks.FragmentCallbackAdapter
import wallpapers.ui.callbacks.BackPressHandler
import app.category.adapter.ClickListener
import app.databinding.FavoritesEmptyBinding

class WllpFavoritesFragment :
    BaseFragment<WallpaperFavoritesBinding, WallpaperPreviewViewModel>(R.layout.wllp_fragment_favorites) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * These are set only in injectDependencies, and initViews reads adsManager,
     * wallpapersRepository and inAppHelper, so injection must come first.
     */
    lateinit var adsManager: AdsManager

    lateinit var wallpapersRepository: WallpapersRepository

    lateinit var inAppHelper: InAppHelper

    lateinit var analyticsHelper: AdsConfigProvider

    lateinit var viewAdapter: WallpaperSearchAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Because it is scoped to the hosting activity, this is the same instance other fragments in
     * that activity get from activityViewModels, created on first access.
     */
    val dialogViewModel by activityViewModels<DialogViewModel>()

    override fun injectDependencies() {
        with(
            EntryPoints.get(
                requireActivity().application,
                AppDependencies::class.java,
            ),
        ) {
            this@WllpFavoritesFragment.adsManager = this.getAdsManager()
            analyticsHelper = this.getDownloadRepository()
            this@WllpFavoritesFragment.wallpapersRepository = this.getWallpapersRepository()
            inAppHelper = this.getBillingRepository()
        }
    }

    override fun onResume() {
        super.onResume()
        // Ads are requested again on every resume, not only the first time this screen appears.
        adsManager.loadTertiaryAds()
        adsManager.loadNativeAd()
        adsManager.reloadBanner()
        adsManager.loadRewardedVideo()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        Logger.setTag("com.landetor.wallpapers.ui.fragments.WallpapersFragment")
        // This relies on initViews having set both the view model and its favoritesData before
        // these subscriptions are made.
        observeValue(baseViewModel().favoritesData) {
            if (isDetached) return@observeValue
            FragmentCallbackAdapter(this, 20)(it)
        }
        observeState(baseViewModel().wallpaperEvents) {
            if (isDetached) return@observeState
            FragmentCallbackAdapter(this, 21)(it)
        }
        observeState(adsManager.firstLiveData) {
            if (isDetached) return@observeState
            FragmentCallbackAdapter(this, 22)(it)
        }
        // The empty panel's Browse button goes to the categories tab (ClickListener's favourites kind).
        (binding.emptyListInclude as FavoritesEmptyBinding).actionButton.setOnClickListener(ClickListener(this, 2))
        (binding as WallpaperFavoritesBinding).toolbarBinding.addButton.setOnClickListener {
            // Going through the dispatcher instead of navigating directly lets the
            // BackPressHandler registered below treat the toolbar button exactly like a system
            // back press while the view is alive.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Registered with viewLifecycleOwner, the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressHandler(
                this@WllpFavoritesFragment,
                2,
            ),
        )
    }

    override fun initViews() {
        // The layout manager is created first so it exists when the RecyclerView is configured at
        // the end of this method.
        context.also { linearLayoutManager = LinearLayoutManager(it) }
        val categoryViewModel = viewModels<WallpaperPreviewViewModel>()
        categoryViewModel.value.wallpapersRepository = wallpapersRepository
        categoryViewModel.value.inAppHelper = inAppHelper
        categoryViewModel.value.isUserPremium = inAppHelper.purchaseState
        // Favourites are fetched on each initViews call and stored before setViewModel, so the
        // observers in onViewCreated find them already in place.
        categoryViewModel.value.favoritesData = categoryViewModel.value.wallpapersRepository.getFavorites()
        // map with an identity lambda yields a separate LiveData that repeats favoritesData's
        // values unchanged, and like any map result it only pulls from its source while it has an
        // active observer.
        categoryViewModel.value.downloadObserver =
            categoryViewModel.value.favoritesData.map { wallpaperWM -> wallpaperWM }
        setViewModel(categoryViewModel.value)
        (binding as WallpaperFavoritesBinding).apply {
            // The binding and the adapter receive the same view model instance, cast to the type
            // each one expects.
            this.viewModel = this@WllpFavoritesFragment.baseViewModel() as WallpaperPreviewViewModel?
            viewAdapter = WallpaperSearchAdapter(this@WllpFavoritesFragment.baseViewModel() as PreviewViewModel, adsManager)
            listBinding.apply {
                recyclerView.apply {
                    adapter = viewAdapter
                    layoutManager = linearLayoutManager
                }
            }
        }
    }
}
