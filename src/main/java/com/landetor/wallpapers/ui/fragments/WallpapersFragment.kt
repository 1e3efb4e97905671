package com.landetor.wallpapers.ui.fragments

import app.category.adapter.WallpaperSearchAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import ads.nativead.NativeAdListener
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import app.category.adapter.WallpaperTrio
import app.databinding.IncludeListBindingBase as WallpapersBinding
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent.OpenSingleWallpaper as WallpaperClickEvent
import di.AppDependencies
import app.events.AnalyticsLogger
import extensions.observe as observeState
import extensions.observe as observeValue
import billing.InAppHelper
import dagger.hilt.EntryPoints
import logging.Logger
import utils.StringUtils
import app.prefs.AppPrefsConstants
import listeners.PreviewViewModel
import app.remoteconfig.AdsConfigProvider
import app.wallpapers.viewmodels.WallpaperItemViewModel
import androidx.navigation.fragment.findNavController
import wallpapers.ui.callbacks.WallpapersToSingleArgs

class WallpapersFragment :
    BaseFragment<WallpapersBinding, WallpaperItemViewModel>(R.layout.fragment_wallpapers) {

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
        linearLayoutManager.onSaveInstanceState()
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
            EntryPoints.get(
                requireActivity().application,
                AppDependencies::class.java,
            ),
        ) {
            // Field names do not match the getters; appEventsHelper, analyticsHelper and utils
            // take what getPreferenceRepository, getDownloadRepository and getThemeRepository
            // return.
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
        // The flag lives on the fragment instance, not the view, so returning from the back stack
        // does not log the category a second time.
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
            // Logs the opening under the category's English name (FragmentCallbackAdapter kind 15).
            val catName = categoryName as String
                    val name = StringUtils.toEventName(catName)
                    // Analytics names are capped at 20 characters. For example, a 25-character
                    // name keeps its first 20, so the event name becomes "wallpapers_" plus those
                    // 20 characters plus "_opened".
                    val formattedName = if (name.length <= 20) {
                        name
                    } else {
                        name.subSequence(0, 20).toString()
                    }
                    appEventsHelper.logEvent(
                        listOf(AnalyticsType.Firebase),
                        false,
                        "wallpapers_${formattedName}_opened"
                    )
        }
        // The adapter must exist before this runs; initViews creates it, so observing here relies
        // on initViews having run first.
        // The wallpapers go to the list in rows of three, with the wallpaper-list native ads at
        // their configured rows (FragmentCallbackAdapter kind 16).
        observeValue(baseViewModel().wallpapersRepository.getAllWallpapersById(categoryId)) { list ->
                val items = mutableListOf<Any>()
                val wallpaperTrio = mutableListOf<WallpaperTrio>()
                // groups the wallpapers into rows of three
                var i = 0
                // Each outer pass builds one row of up to three wallpapers and advances i by as
                // many as it took. 7 wallpapers become rows of 3, 3 and 1, and the last row leaves
                // second and third unset.
                while (list.size > i) {
                        val trio = WallpaperTrio()
                        var o = 0
                        while (list.size > i && o < 3) {
                                when (o) {
                                    0 -> {
                                        // Every element must be a WallpaperFullData; a null or any
                                        // other type throws here and nothing is submitted.
                                        trio.first = (list[i] as WallpaperFullData).wallpaper}
                                    1 -> {
                                        trio.second = (list[i] as WallpaperFullData).wallpaper}
                                    2 -> {
                                        trio.third = (list[i] as WallpaperFullData).wallpaper}
                                }
                            o++
                            i++
                        }
                    wallpaperTrio.add(trio)
                }
                items.addAll(wallpaperTrio)
                val size = wallpaperTrio.size
                for (ad in adsManager.getNativeAds(NativeAdScreenType.WALLPAPER_LIST_NATIVE)) {
                    if (ad is NativeAdListener) {
                        val position = ad.getCategoryId()
                        // The bound is the number of trio rows, not wallpapers: 7 wallpapers give
                        // 3 rows, so only ads at positions 0, 1 or 2 are shown.
                        if (position < size) {
                            items.add(position, ad)
                        }
                    }
                }
                viewAdapter.submitList(items)
        }
        observeState(baseViewModel().wallpaperEvents) {
            if (isDetached) return@observeState
            // TEMPORARY (build): FragmentCallbackAdapter kind 17 as written there, until the adapter builds (it waits
            // on the category-unlocked dialog). The search tab's graph has the global action, the categories tab's
            // the direct one.
            if (it is WallpaperClickEvent) {
                val wallpaper = it.wallpaper
                try {
                    val navArgs = Bundle().apply {
                        putString("wallpaperId", wallpaper.id)
                        putString("categoryId", wallpaper.categoryID)
                        putInt("singleWallpaperType", SingleWallpaperFragment.SingleWallpaperFragType.FROM_CATEGORY.type)
                        putString("lastSearchTerm", "")
                    }
                    findNavController().navigate(R.id.action_global_permissionSearchCatsToSingle, navArgs, null)
                } catch (_: Exception) {}
                try {
                    findNavController().navigate(
                        WallpapersToSingleArgs(wallpaper.id, wallpaper.categoryID, SingleWallpaperFragment.SingleWallpaperFragType.FROM_CATEGORY.type)
                    )
                } catch (_: Exception) {}
            }
        }
        observeValue(baseViewModel().isUserPremium) { isUnlocked ->
            if (isDetached) return@observeValue
                    Logger.info(isUnlocked)
        }
        observeState(adsManager.firstLiveData) {
            if (isDetached) return@observeState
                // Same slot refresh as the category list, driven by the tertiary ad list config
                // (FragmentCallbackAdapter kind 19).
                analyticsHelper.getAdsListTertiary().adIDS.filter { it.position >= 0 && it.position < viewAdapter.currentList.size }
                    .forEach {
                            viewAdapter.notifyItemChanged(it.position)
                    }
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreated views do not stack handlers.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // On the top-level screens, back closes the activity (BackPressHandler kind 1).
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            },
        )
    }

    override fun initViews() {
        val categoryViewModel = viewModels<WallpaperItemViewModel>()
        categoryViewModel.value.wallpapersRepository = wallpapersRepository
        categoryViewModel.value.inAppHelper = inAppHelper
        // The premium state is copied from the billing helper before the view model reaches the
        // binding, so bound views see it from the start.
        categoryViewModel.value.isUserPremium = inAppHelper.purchaseState
        setViewModel(categoryViewModel.value)
        val b = binding as WallpapersBinding
        b.viewModel = baseViewModel()
        b.listContent.apply {
            // Built after viewModel is assigned because the adapter takes it cast to
            // PreviewViewModel.
            viewAdapter =
                WallpaperSearchAdapter(this@WallpapersFragment.baseViewModel() as PreviewViewModel, adsManager)
            this@WallpapersFragment.context.also {
                linearLayoutManager = LinearLayoutManager(it)
            }
            wallpapersList.apply {
                adapter = viewAdapter
                layoutManager = linearLayoutManager
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }
}
