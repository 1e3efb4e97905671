/*
 * A fragment that shows categories in a vertical RecyclerView through CategoryRingtoneAdapter,
 * backed by CategoriesViewModel. injectDependencies pulls services from a Hilt entry point, and
 * initViews builds the view model and adapter from them, so injection must come first.
 * onViewCreated wires the observers. The category list and selection events go to two
 * FragmentCallbackBridge instances, built with 0 and 1. Premium status, banner loading, the
 * promo-notification unlock signal and rewarded-video state each redraw the whole list. onResume
 * requests ads again on every resume.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.CategoryRingtoneAdapter
import app.navargs.FragmentCallbackBridge
import app.events.AnalyticsLogger
import base.BaseFragment
import billing.InAppHelper
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import app.databinding3.CategoriesBinding
import di.AppDependencies
import extensions.observe
import extensions.observe as observeStart
import dagger.hilt.EntryPoints
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import logging.Logger
import app.remoteconfig.AdsConfigProvider
import rewarded.RewardedVideoHelper
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import utils.StringUtils
import app.ringtones.ui.CategoriesViewModel

class CategoryFragment : BaseFragment<CategoriesBinding, CategoriesViewModel>(R.layout.fragment_categories) {
    init {
        Logger.tag(this::class.java.name)
    }
    /**
     * The adapter and the services below are lateinit: initViews and injectDependencies must
     * assign them before any observer fires.
     */
    lateinit var viewAdapter: CategoryRingtoneAdapter
    lateinit var rewordedVideoManager: RewardedVideoHelper
    lateinit var adsManager: AdsManager
    lateinit var appEventsHelper: AnalyticsLogger
    lateinit var remoteConfigHelper: AdsConfigProvider
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var inAppHelper: InAppHelper

    val sharedViewModel: InterFragmentCommunicationModel by activityViewModels()

    lateinit var linearLayoutManager: LinearLayoutManager

    var selectedCategory: CategoryFullData? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, not just the first
        // display.
        adsManager.run {
            loadPrimaryAds()
            loadNativeAd()
            reloadBanner()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Report the categories screen impression for first-time users only
        if (StringUtils.getLaunchCount(requireContext()) == 1L) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                true,
                "ftu2_7_categories_scr_imp"
            )
        }
        binding.promoView.setUpNotifView(lifecycle)

        // Each bound reference builds its own bridge once, at registration, and keeps it for the
        // observer's lifetime.
        observe(baseViewModel().getAllCategories(), FragmentCallbackBridge(this, 0)::invoke)
        observeStart(baseViewModel().categorySelectEvents, FragmentCallbackBridge(this, 1)::invoke)
        observe(baseViewModel().getIsUserPremium()) { viewAdapter.notifyDataSetChanged() }
        // notifyDataSetChanged rebinds every row rather than a particular one whenever these
        // signals emit.
        observeStart(adsManager.bannerManager.loadingState) { viewAdapter.notifyDataSetChanged() }
        // Observes a stream held on the InterFragmentCommunicationModel companion, not on the
        // activity-scoped instance above.
        observeStart(InterFragmentCommunicationModel.goToCategoryUnlockFromPromoNotification) { viewAdapter.notifyDataSetChanged() }
        observeStart(rewordedVideoManager.videoAdState) { viewAdapter.notifyDataSetChanged() }
        baseViewModel().getIsUserPremium().observe(viewLifecycleOwner) { viewAdapter.notifyDataSetChanged() }

        // The callback disables itself and then re-dispatches, so the next enabled callback or the
        // default back handling runs. Left enabled, the dispatch would call this same handler
        // again.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed, and a
        // rebuilt view registers a fresh, enabled one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun initViews() {
        // Fragment-scoped model, re-initialised with the repository, billing helper and
        // application context each time initViews runs.
        val categoriesViewModel: CategoriesViewModel by viewModels()
        categoriesViewModel.run {
            init(this@CategoryFragment.ringtonesRepository, inAppHelper, requireContext().applicationContext)
        }
        setViewModel(categoriesViewModel)

        viewAdapter = CategoryRingtoneAdapter(requireContext().applicationContext, baseViewModel(), adsManager)
        // Pending scroll-position restoration is held back until the adapter has at least one
        // item, since the category list arrives asynchronously.
        viewAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        // Turning off change animations stops the frequent full refreshes from cross-fading rows.
        // The cast relies on the default animator being a SimpleItemAnimator.
        binding.includedLayout.list.also { recyclerView ->
            recyclerView.adapter = viewAdapter
            recyclerView.layoutManager = linearLayoutManager
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun injectDependencies() {
        // The same entry-point lookup as the dialog; initViews reads these fields afterwards.
        val dependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        rewordedVideoManager = dependencies.rewardedVideoHelper()
        adsManager = dependencies.adsManager()
        appEventsHelper = dependencies.appEventsHelper()
        remoteConfigHelper = dependencies.remoteConfigHelper()
        ringtonesRepository = dependencies.ringtonesRepository()
        inAppHelper = dependencies.inAppHelper()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
