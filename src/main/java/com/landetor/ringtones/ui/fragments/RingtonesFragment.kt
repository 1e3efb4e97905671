/*
 * Shows one category's ringtones in a vertical list, with preview playback, premium state, ads and
 * player errors coming from a view model that this fragment builds by hand. injectDependencies
 * fills the lateinit services from the application's Hilt entry point, and initViews passes them
 * into the view model, so it needs those fields already set. onViewCreated reads categoryId before
 * initObservers, because the category name and ringtone list are looked up by that id. The
 * canNavigate flag is shared by navigateToRingtone and onDestroyView: it blocks repeat taps and
 * decides whether leaving the screen stops playback.
 */
package com.landetor.ringtones.ui.fragments

import app.navargs.SwipeActionCallback
import app.navargs.FragmentBackCallback
import app.navargs.FragmentCallbackBridge
import app.navargs.RingtonesLiveDataObserver
import app.adapter.CategoryRingtoneAdapter
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import billing.InAppHelper
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.permissions.PermissionsManager
import net.ixrino.NetworkStateLiveData
import dagger.hilt.EntryPoints
import app.databinding3.RingtonesBinding
import di.AppDependencies
import app.events.AnalyticsLogger
import extensions.observe
import extensions.observeNonNull
import logging.Logger
import app.prefs.AppPrefsConstants
import app.remoteconfig.AdsConfigProvider
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import app.ringtones.ui.RingtonePlayerViewModel2
import app.ui.viewholder.RingtoneViewHolder

class RingtonesFragment :
    BaseFragment<RingtonesBinding, RingtonePlayerViewModel2>(R.layout.fragment_ringtones) {
    val dialogViewModel: DialogViewModel by activityViewModels()
    lateinit var viewAdapter: CategoryRingtoneAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var appEventSent = false
    /**
     * True while a tap may open the detail screen. navigateToRingtone clears it, onViewCreated
     * sets it again, and onDestroyView stops playback only while it is still true.
     */
    private var canNavigate = true

    private var scrollPosition: Int = NO_VALUE
    var playingPosition: Int = NO_VALUE
    lateinit var appEventsHelper: AnalyticsLogger
    lateinit var analyticsTracker: AdsConfigProvider
    private lateinit var ringtonesRepository: RingtonesRepository
    private lateinit var musicService: MusicService
    private lateinit var inAppHelper: InAppHelper
    private lateinit var utils: AppPrefsConstants
    /**
     * Set in onViewCreated from the "categoryId" argument. It is lateinit, so reading it before
     * that assignment throws.
     */
    private lateinit var categoryId: String
    lateinit var adsManager: AdsManager
    private lateinit var permissionsManager: PermissionsManager


    override fun initViews() {
        linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Created lazily by the viewModels delegate and then given the services set in
        // injectDependencies. setViewModel makes it the instance that baseViewModel() returns to
        // the adapter and the observers.
        val ringtonesViewModel: RingtonePlayerViewModel2 by viewModels()
        ringtonesViewModel.initialize(
            ringtonesRepository,
            musicService,
            inAppHelper,
            appEventsHelper,
            utils
        )
        setViewModel(ringtonesViewModel)

        viewAdapter = CategoryRingtoneAdapter(
            baseViewModel(),
            requireContext().applicationContext,
            adsManager
        )

        binding.listHolder.list.apply {
            adapter = viewAdapter
            layoutManager = linearLayoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // swipeCallback is a property initialised with the fragment, so it already exists when
        // initViews runs.
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.listHolder.list)
    }

    private fun initObservers() {
        // Observers given viewLifecycleOwner stop when the view is destroyed, so a rebuilt view
        // does not get duplicates.
        NetworkStateLiveData(hostActivity).observe(viewLifecycleOwner, RingtonesLiveDataObserver(this, 0))

        observeNonNull(baseViewModel().getCategoryNameInEnglish(categoryId), FragmentCallbackBridge(this, 23)::invoke)
        observe(baseViewModel().getRingtonesForCategory(categoryId), FragmentCallbackBridge(this, 24)::invoke)
        observeNonNull(baseViewModel().actionQueue, FragmentCallbackBridge(this, 25)::invoke)
        observe(baseViewModel().isUserPremium, FragmentCallbackBridge(this, 26)::invoke)
        observeNonNull(baseViewModel().durationProgress, FragmentCallbackBridge(this, 27)::invoke)
        observeNonNull(adsManager.nativeAdManager.stateLiveData, FragmentCallbackBridge(this, 28)::invoke)
        baseViewModel().exoPlayerStateError.observe(
            viewLifecycleOwner,
            RingtonesLiveDataObserver(this, 1)
        )
        baseViewModel().exoPlayerState.observe(
            viewLifecycleOwner,
            RingtonesLiveDataObserver(this, 2)
        )
    }

    private fun initListeners() {
        val callback = FragmentBackCallback(this, 4)
        // Tying the callback to viewLifecycleOwner removes it with the view, so returning from the
        // detail screen registers only one callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun injectDependencies() {
        // Each service comes from the application's entry point and must be set before initViews
        // hands it to the view model.
        val application = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        adsManager = application.adsManager()
        appEventsHelper = application.preferenceRepository()
        analyticsTracker = application.downloadRepository()
        ringtonesRepository = application.getRingtonesRepository()
        musicService = application.musicService()
        inAppHelper = application.billingRepository()
        utils = application.themeRepository()
        permissionsManager = application.permissionsManager()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the detail screen, so ads are reloaded and
        // the notification permission check repeats each time.
        adsManager.loadSecondaryAds()
        adsManager.loadNativeAd()
        adsManager.reloadBanner()
        adsManager.loadRewardedVideo()
        permissionsManager.requestNotificationPermissionIfNeeded(hostActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryId =
            requireArguments().getString("categoryId").toString()
        // appEventSent lives on the fragment instance rather than the view. When the view is
        // rebuilt after coming back from the detail screen, the category-opened event is not sent
        // a second time.
        if (!appEventSent) {
            appEventsHelper.trackCategoryOpened(categoryId)
            appEventSent = true
        }
        canNavigate = true
        // Draw this screen's view above its siblings
        ViewCompat.setTranslationZ(requireView(), 100f)
        baseViewModel().selectedRingtoneId = ""
        Logger.tag(RingtonesFragment::class.java.name)
        initObservers()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is stopped when the view is destroyed, except while navigating to the detail
        // screen, where navigateToRingtone has already decided whether the preview keeps playing.
        if (canNavigate) {
            baseViewModel().musicService.stopPlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        linearLayoutManager.findFirstVisibleItemPosition()
    }

    private val swipeCallback = SwipeActionCallback(
        this, 1
    )

    /**
     * Clears canNavigate first, so a second tap before the screen changes is ignored and
     * onDestroyView leaves playback alone. Playback stops only when the tapped ringtone is not the
     * selected one. For example, if selectedRingtoneId is "a", tapping "a" keeps its preview
     * playing into the detail screen, while tapping "b" stops it.
     */
    fun navigateToRingtone(ringtoneFullData: RingtoneFullData) {
        if (canNavigate) {
            canNavigate = false
            if (baseViewModel().selectedRingtoneId != ringtoneFullData.ringtone.id) {
                baseViewModel().musicService.stopPlayback()
            }
            val action = RingtonesFragmentDirections.actionRingtonesFragmentToRingtoneDetailFragment(
                ringtoneFullData
            )
            findNavController().navigate(action)
        }
    }

    companion object {
        /**
         * Starting value for scrollPosition and playingPosition. It equals 0, the index of the
         * first row.
         */
        const val NO_VALUE = 0
    }

}
