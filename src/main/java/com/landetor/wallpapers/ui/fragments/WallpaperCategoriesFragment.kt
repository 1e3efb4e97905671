/*
 * Shows the wallpaper categories in a vertical list with native ads and drives the unlock flows
 * for locked categories. injectDependencies supplies the ad, rewarded-video, repository and
 * billing helpers. initViewModel builds the CategoryViewModel and CategoryAdapter from those
 * helpers and wires the RecyclerView, so those fields must already be set. onViewCreated observes
 * the category list, click events, premium state, ad loads and the promo and rewarded unlock
 * signals. It redraws the whole adapter on each state change and routes actions through numbered
 * FragmentCallbackAdapter kinds. selectedCategory carries the chosen category from a click or a
 * promo selection into the later unlock steps.
 */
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
import app.navigation.AdsRegistry
import app.navigation.VisibleNavigationState
import base.BaseFragment
import billing.InAppHelper
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import app.remoteconfig.AdsConfigProvider
import app.databinding.WllpFragmentCategoriesBinding
import di.AppDependencies
import extensions.observe
import dagger.hilt.EntryPoints
import logging.Logger
import rewarded.RewardedVideoHelper
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import com.landetor.wallpapers.ui.viewevent.CategoryListViewEvent
import wallpapers.ui.callbacks.FragmentCallbackAdapter
import utils.StringUtils
import app.wallpapers.viewmodels.CategoryViewModel
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import wallpapers.ui.callbacks.WallpaperCategoryLoader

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
    /**
     * Null until a click event or the promo unlock sets it, so any reader must handle null.
     */
    var selectedCategory: WallpaperFullCategoryData? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every resume, not only the first, so returning to this screen requests primary,
     * native and banner ads again.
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
        // Given the fragment's lifecycle rather than viewLifecycleOwner's, so the promo view
        // follows the fragment and not the current view.
        promoNotifView.setUpNotifView(lifecycle)
        AdsRegistry.setNavigationState(VisibleNavigationState)
        val categoryViewModel = baseViewModel()
        // Categories are requested in the language of the view model's context; a different
        // language gives a different list.
        // The categories go to the list with the category-list native ads at their configured
        // positions (FragmentCallbackAdapter kind 9).
        observe(
            categoryViewModel.wallpapersRepository.getAllCategories(
                StringUtils.getLanguage(categoryViewModel.context)
            )
        ) { list ->
            FragmentCallbackAdapter(this, 9)(list)
        }
        // Keeps the last clicked category; a later click replaces it. The click opens the
        // category's wallpapers (FragmentCallbackAdapter kind 10).
        observe(baseViewModel().categoryEvents) { catViewEvent ->
            if (catViewEvent is CategoryListViewEvent) {
                selectedCategory = catViewEvent.categoryData
                FragmentCallbackAdapter(this, 10)(catViewEvent)
            }
        }
        // notifyDataSetChanged rebinds every row without computing a diff, so each premium-state
        // emission redraws the whole list.
        observe(baseViewModel().premiumState) {
            viewAdapter.notifyDataSetChanged()
        }
        // When an ad finishes loading, all rows are rebound, so ad rows bound before the ad
        // arrived are drawn again.
        observe(adsManager.firstLiveData) {
            viewAdapter.notifyDataSetChanged()
        }
        // The promo notification's unlock shows the rewarded video for its category (kind 13); a watched video
        // unlocks the selected category and shows the category-unlocked dialog (kind 14).
        observe(DialogViewModel.goToCategoryUnlockFromPromoNotification) {
            viewAdapter.notifyDataSetChanged()
            FragmentCallbackAdapter(this, 13)(it)
        }
        observe(rewordedVideoManager.unlockResult) {
            viewAdapter.notifyDataSetChanged()
            FragmentCallbackAdapter(this, 14)(it)
        }
        baseViewModel().premiumState
            .observe(viewLifecycleOwner) {
                viewAdapter.notifyDataSetChanged()
            }
        Logger.tag(WallpaperCategoriesFragment::class.java.name)
        // An enabled callback with an empty body consumes every back press on this screen and does
        // nothing. Because it is registered with viewLifecycleOwner, it is removed when the view
        // is destroyed.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }
    /** The promo notification's unlock: selects its category and enables the rewarded video. */
    suspend fun unlockCategoryFromPromo(event: PremiumUserEvents) = WallpaperCategoryLoader(this, event).load()

    /**
     * Uses wallpapersRepository, inAppHelper and adsManager, so injectDependencies must have set
     * them. The view model and adapter get the application context, which outlives this fragment.
     */
    override fun initViewModel() {
        val categoryViewModel: CategoryViewModel by viewModels()
        categoryViewModel.initialize(wallpapersRepository, inAppHelper, requireContext().applicationContext)
        setViewModel(categoryViewModel)
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        viewAdapter = CategoryAdapter(requireContext().applicationContext, baseViewModel(), adsManager)
        with(viewAdapter) {
            // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter
            // has items. This way a restore that happens before the categories arrive is not lost.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        val recyclerView = binding.list.recyclerView
        recyclerView.apply {
            adapter = viewAdapter
            layoutManager = linearLayoutManager
        }
        // Change animations are turned off next, so rebinding a row does not cross-fade it. The
        // cast requires the list's item animator to be a SimpleItemAnimator, or it throws.
        Logger.debug()
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
    override fun injectDependencies() {
        val entryPoint = EntryPoints.get(
            requireActivity().application,
            AppDependencies::class.java,
        )
        rewordedVideoManager = entryPoint.provideRewardedVideoHelper()
        adsManager = entryPoint.provideAdsManager()
        appConfig = entryPoint.provideAdsConfigProvider()
        wallpapersRepository = entryPoint.provideWallpapersRepository()
        inAppHelper = entryPoint.provideInAppHelper()
    }
}
