/*
 * Shows one category's wallpapers in a vertical list, together with ads and the user's premium
 * state. injectDependencies pulls the collaborators from the Hilt entry point. initViews then
 * builds a fragment-scoped WallpaperItemViewModel from them and wires the list adapter.
 * onViewCreated reads the category id and subscribes to the view model's and ad manager's streams,
 * handing each update to FragmentCallbackAdapter. Every observer reads baseViewModel(), so the
 * view model must already be set when onViewCreated subscribes.
 */
package com.landetor.wallpapers.ui.fragments

import app.category.adapter.WallpaperSearchAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import wallpapers.ui.callbacks.BackPressHandler
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import app.databinding.IncludeListBindingBase as WallpapersBinding
import di.AppDependencies
import app.events.AnalyticsLogger
import extensions.observe as observeState
import extensions.observe as observeValue
import billing.InAppHelper
import dagger.hilt.EntryPoints
import logging.Logger
import app.prefs.AppPrefsConstants
import listeners.PreviewViewModel
import app.remoteconfig.AdsConfigProvider
import app.wallpapers.viewmodels.WallpaperItemViewModel
import wallpapers.ui.callbacks.FragmentCallbackAdapter

class WallpapersFragment :
    BaseFragment<WallpapersBinding, WallpaperItemViewModel>(R.layout.fragment_wallpapers) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * These lateinit fields are filled only by injectDependencies, and reading one before it runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adsManager: AdsManager

    lateinit var appEventsHelper: AnalyticsLogger

    lateinit var analyticsHelper: AdsConfigProvider

    lateinit var wallpapersRepository: WallpapersRepository

    lateinit var inAppHelper: InAppHelper

    lateinit var utils: AppPrefsConstants

    lateinit var viewAdapter: WallpaperSearchAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var categoryId: String
    /**
     * The flag lives on the fragment instance rather than its view, so a view recreated from the
     * back stack does not log the category open again, while a new fragment instance logs it once
     * more.
     */
    var categoryEventLogged = false

    override fun onPause() {
        super.onPause()
        linearLayoutManager.onSaveInstanceState()
        Logger.flush()
    }

    override fun onResume() {
        super.onResume()
        // Ads are requested on every resume, not once, so each return to this screen asks
        // AdsManager again for all four kinds.
        adsManager.loadTertiaryAds()
        adsManager.loadNativeAd()
        adsManager.reloadBanner()
        adsManager.loadRewardedVideo()
    }

    /**
     * This must run before initViews and onViewCreated, which both read the fields it assigns.
     */
    override fun injectDependencies() {
        with(
            EntryPoints.get(
                requireActivity().application,
                AppDependencies::class.java,
            ),
        ) {
            this@WallpapersFragment.adsManager = this.getAdsManager()
            this@WallpapersFragment.appEventsHelper = this.getPreferenceRepository()
            inAppHelper = this.getBillingRepository()
            this@WallpapersFragment.wallpapersRepository = this.getWallpapersRepository()
            analyticsHelper = this.getDownloadRepository()
            this@WallpapersFragment.utils = this.getThemeRepository()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The id is the categoryId navigation argument, read again on every view creation.
        categoryId = requireArguments().getString("categoryId").toString()
        // When the argument is missing, getString returns null and toString() turns it into the
        // text "null", so categoryId is never null but can be that literal.
        if (!categoryEventLogged) {
            appEventsHelper.trackCategoryOpened(categoryId)
            categoryEventLogged = true
        }
        // Raise the root view along the Z axis
        ViewCompat.setElevation(requireView(), 100.0f)
        Logger.setTag(WallpapersFragment::class.java.name)
        // The view model is the WallpaperItemViewModel that initViews sets.
        observeValue(
            baseViewModel().wallpapersRepository.getCategoryNameInEnglish(
                categoryId,
            ),
        ) { categoryName: String? ->
            if (isDetached) return@observeValue
            // Each observer returns early once the fragment is detached. The cast needs a non-null
            // name, so a null category name throws here.
            FragmentCallbackAdapter(this, 15)(categoryName as String)
        }
        // The category's full wallpaper list goes straight to the callback, without the detached
        // check the other observers use.
        observeValue(baseViewModel().wallpapersRepository.getAllWallpapersById(categoryId), FragmentCallbackAdapter(this, 16))
        observeState(baseViewModel().wallpaperEvents) {
            if (isDetached) return@observeState
            FragmentCallbackAdapter(this, 17)(it)
        }
        // isUserPremium is the InAppHelper purchaseState that initViews placed on the view model.
        observeValue(baseViewModel().isUserPremium) {
            if (isDetached) return@observeValue
            FragmentCallbackAdapter(this, 18)(it)
        }
        observeState(adsManager.firstLiveData) {
            if (isDetached) return@observeState
            FragmentCallbackAdapter(this, 19)(it)
        }
        // Tying the callback to viewLifecycleOwner removes it when this view is destroyed, and
        // each new view registers its own.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressHandler(
                this@WallpapersFragment,
                1,
            ),
        )
    }

    override fun initViews() {
        // viewModels() is lazy. The first .value creates the fragment-scoped instance and later
        // reads return the same one, so every assignment below reaches one object.
        val categoryViewModel = viewModels<WallpaperItemViewModel>()
        categoryViewModel.value.wallpapersRepository = wallpapersRepository
        categoryViewModel.value.inAppHelper = inAppHelper
        categoryViewModel.value.isUserPremium = inAppHelper.purchaseState
        // baseViewModel() returns this instance only from here on, and the binding below and the
        // observers in onViewCreated rely on that.
        setViewModel(categoryViewModel.value)
        val b = binding as WallpapersBinding
        b.viewModel = baseViewModel()
        b.listContent.apply {
            viewAdapter =
                WallpaperSearchAdapter(this@WallpapersFragment.baseViewModel() as PreviewViewModel, adsManager)
            this@WallpapersFragment.context.also {
                linearLayoutManager = LinearLayoutManager(it)
            }
            // Turning off change animations makes items updated in place rebind without a
            // cross-fade. The cast holds for the default DefaultItemAnimator.
            wallpapersList.apply {
                adapter = viewAdapter
                layoutManager = linearLayoutManager
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }
}
