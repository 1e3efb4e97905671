package com.landetor.wallpapers.ui.fragments

import app.category.adapter.WallpaperSearchAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import wallpapers.ui.callbacks.BackPressHandler
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import databinding.WallpapersBinding
import di.AppDependencies
import app.events.AnalyticsLogger
import extensions.observeState
import extensions.observeValue
import inapp.InAppHelper
import injection.EntryPointHelper
import logging.Logger
import o0.k0_2
import app.prefs.AppPrefsConstants
import preview.PreviewViewModel
import app.remoteconfig.AdsConfigProvider
import app.wallpapers.viewmodels.WallpaperItemViewModel

class WallpapersFragment :
    BaseFragment(R.layout.fragment_wallpapers) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var adsManager: AdsManager

    lateinit var appEventsHelper: AnalyticsLogger

    lateinit var analyticsHelper: AdsConfigProvider

    lateinit var wallpapersRepository: WallpapersRepository

    lateinit var inAppHelper: InAppHelper

    lateinit var utils: AppPrefsConstants

    lateinit var viewAdapter: WallpaperSearchAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var categoryId: String
    var categoryEventLogged = false

    override fun onPause() {
        super.onPause()
        linearLayoutManager.O0()
        Logger.flush()
    }

    override fun onResume() {
        super.onResume()
        // Ads are requested again on every resume, so returning to the screen refreshes banner,
        // native, tertiary and rewarded ads.
        adsManager.loadTertiaryAds()
        adsManager.loadNativeAd()
        adsManager.reloadBanner()
        adsManager.loadRewardedVideo()
    }

    override fun injectDependencies() {
        with(
            EntryPointHelper.getEntryPoint(
                AppDependencies::class.java,
                requireActivity().application,
            ),
        ) {
            // Field names do not match the getters; appEventsHelper, analyticsHelper and utils
            // take what getPreferenceRepository, getDownloadRepository and getThemeRepository
            // return.
            adsManager = this.getAdsManager()
            appEventsHelper = this.getPreferenceRepository()
            inAppHelper = this.getBillingRepository()
            wallpapersRepository = this.getWallpapersRepository()
            analyticsHelper = this.getDownloadRepository()
            utils = this.getThemeRepository()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The id is read from stored preferences on every view creation, so a recreated view picks
        // up whatever category was stored last.
        categoryId = utils.getSingleWallpapersCatIdKey().toString()
        // The flag lives on the fragment instance, not the view, so returning from the back stack
        // does not log the category a second time.
        if (!categoryEventLogged) {
            appEventsHelper.trackCategoryOpened(categoryId)
            categoryEventLogged = true
        }
        // Raise the root view along the Z axis
        k0_2.w(requireView(), 100.0f)
        Logger.setTag(WallpapersFragment::class.java.name)
        // Every view model access casts to WallpaperItemViewModel; initViews assigns that type,
        // and any other assignment fails here at runtime.
        observeValue(
            (viewModel as WallpaperItemViewModel).wallpapersRepository.getCategoryNameInEnglish(
                categoryId,
            ),
        ) { categoryName: String? ->
            if (isDetached) return@observeValue
        }
        // The adapter must exist before this runs; initViews creates it, so observing here relies
        // on initViews having run first.
        observeValue((viewModel as WallpaperItemViewModel).wallpapersRepository.getAllWallpapersById(categoryId)) {
            viewAdapter.submitList(it)
        }
        observeState((viewModel as WallpaperItemViewModel).wallpaperEvents) {
            if (isDetached) return@observeState
        }
        observeValue((viewModel as WallpaperItemViewModel).isUserPremium) {
            if (isDetached) return@observeValue
        }
        observeState(adsManager.getFirstLiveData()) {
            if (isDetached) return@observeState
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreated views do not stack handlers.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressHandler(
                this@WallpapersFragment,
                1,
            ),
        )
    }

    override fun initViews() {
        val categoryViewModel = viewModels<WallpaperItemViewModel>()
        categoryViewModel.value.wallpapersRepository = wallpapersRepository
        categoryViewModel.value.inAppHelper = inAppHelper
        // The premium state is copied from the billing helper before the view model reaches the
        // binding, so bound views see it from the start.
        categoryViewModel.value.isUserPremium = inAppHelper.purchaseState
        viewModel = categoryViewModel.value
        val b = binding as WallpapersBinding
        b.viewModel = viewModel as WallpaperItemViewModel
        b.contentBinding.apply {
            // Built after viewModel is assigned because the adapter takes it cast to
            // PreviewViewModel.
            viewAdapter =
                WallpaperSearchAdapter(this@WallpapersFragment.viewModel as PreviewViewModel, adsManager)
            this@WallpapersFragment.context.also {
                linearLayoutManager = LinearLayoutManager(it)
            }
            recyclerView.apply {
                adapter = viewAdapter
                layoutManager = linearLayoutManager
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }
}
