package com.landetor.wallpapers.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.category.adapter.CategoryAdapter
import ads.AdsRegistry
import ads.VisibleNavigationState
import base.BaseFragment
import billing.InAppHelper
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import app.remoteconfig.AdsConfigProvider
import databinding.WllpFragmentCategoriesBinding
import di.AppDependencies
import extensions.observeData
import extensions.observeEvent
import injection.DependencyResolver
import logging.Logger
import rewarded.RewardedVideoHelper
import shared.DialogViewModel
import utils.StringUtils
import app.wallpapers.viewmodels.CategoryViewModel

class WallpaperCategoriesFragment :
    BaseFragment<WllpFragmentCategoriesBinding, CategoryViewModel>(R.layout.wllp_fragment_categories) {
    private val dialogViewModel: DialogViewModel by activityViewModels()
    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var viewAdapter: CategoryAdapter
    lateinit var rewordedVideoManager: RewardedVideoHelper
    lateinit var adsManager: AdsManager
    lateinit var appConfig: AdsConfigProvider
    lateinit var wallpapersRepository: WallpapersRepository
    lateinit var inAppHelper: InAppHelper
    private var selectedCategory: WallpaperFullCategoryData? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Ads are loaded again on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        with(adsManager) {
            loadPrimaryAds()
            loadNativeAd()
            reloadBanner()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val promoNotifView = binding.promoNotificationView
        promoNotifView.setUpNotifView(lifecycle)
        AdsRegistry.setNavigationState(VisibleNavigationState)
        val categoryViewModel = viewModel
        // Categories are requested in the language of the view model's context; a different
        // language gives a different list.
        observeData(
            categoryViewModel.wallpapersRepository.getAllCategories(
                StringUtils.getLanguage(categoryViewModel.context)
            )
        ) {
            viewAdapter.setItems(it)
        }
        // Keeps the last clicked category; a later click replaces it.
        observeEvent(viewModel.categoryClickEvent) {
            selectedCategory = it
        }
        // Premium state, ad loading, dialog state and rewarded video all redraw every row, since
        // any of them can change how rows show ads or locks.
        observeData(viewModel.premiumState) {
            viewAdapter.notifyDataSetChanged()
        }
        observeEvent(adsManager.firstLiveData) {
            viewAdapter.notifyDataSetChanged()
        }
        observeEvent(DialogViewModel.sharedState) {
            viewAdapter.notifyDataSetChanged()
        }
        observeEvent(rewordedVideoManager.rewardState) {
            viewAdapter.notifyDataSetChanged()
        }
        // Premium state is observed twice, so each change redraws the list twice.
        viewModel.premiumState
            .observe(viewLifecycleOwner) {
                viewAdapter.notifyDataSetChanged()
            }
        Logger.tag(WallpaperCategoriesFragment::class.java.name)
        // Enabled from the start with an empty handler, so back presses on this screen are
        // swallowed; tying it to viewLifecycleOwner removes it with the view.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }
    override fun initViewModel() {
        val categoryViewModel: CategoryViewModel by viewModels()
        categoryViewModel.initialize(wallpapersRepository, inAppHelper, requireContext().applicationContext)
        viewModel = categoryViewModel
        // The layout manager, adapter and recycler view are set up here, so initViewModel must run
        // after the binding exists and after adsManager is injected.
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        viewAdapter = CategoryAdapter(requireContext().applicationContext, viewModel, adsManager)
        with(viewAdapter) {
            // Keeps a saved scroll position until the adapter has items, so an empty first pass
            // does not discard it.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        val recyclerView = binding.list.recyclerView
        recyclerView.apply {
            adapter = viewAdapter
            layoutManager = linearLayoutManager
        }
        Logger.debug()
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
    override fun injectDependencies() {
        val entryPoint = DependencyResolver.get(
            AppDependencies::class.java,
            requireActivity().application,
        )
        rewordedVideoManager = entryPoint.provideRewardedVideoHelper()
        adsManager = entryPoint.provideAdsManager()
        appConfig = entryPoint.provideAdsConfigProvider()
        wallpapersRepository = entryPoint.provideWallpapersRepository()
        inAppHelper = entryPoint.provideInAppHelper()
    }
}
