/*
 * Shows the user's favorite ringtones in a swipeable list with preview playback and ads.
 * injectDependencies fills the lateinit fields from a Hilt entry point, and initViewModel reads
 * them to set up the player view model, the list adapter and the swipe helper, so injection must
 * happen first. onViewCreated then subscribes to network, playback, progress and ads LiveData.
 * Almost every emission redraws the whole adapter. Playback is stopped when the view is destroyed
 * and, in some cases, before opening a ringtone's detail screen.
 */
package com.landetor.ringtones.ui.fragments

import app.navargs.SwipeActionCallback
import app.navargs.FragmentBackCallback
import app.navargs.FragmentCallbackBridge
import app.navargs.FavoritesObserver
import app.adapter.CategoryRingtoneAdapter
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.exoplayer.MusicService
import app.remoteconfig.AdsConfigProvider
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import di.AppDependencies
import app.events.AnalyticsLogger
import extensions.observe as observeLiveData
import extensions.observe as observeMutableLiveData
import app.navargs.FavoritesToSingleRingtoneAction
import app.databinding3.FavoritesScreenBinding
import app.ui.viewholder.RingtoneViewHolder
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import dagger.hilt.EntryPoints
import logging.Logger
import net.ixrino.NetworkStateLiveData
import app.ringtones.ui.RingtonePlayerViewModel
import app.prefs.AppPrefsConstants

class FavoritesFragment : BaseFragment<FavoritesScreenBinding, RingtonePlayerViewModel>(R.layout.fragment_favorites) {

    /**
     * Never reassigned in this class. navigateToRingtoneDetail compares currentRingtoneId against
     * it, so with currentRingtoneId still "" from onViewCreated the ids match and playback keeps
     * running.
     */
    private var lastKey = ""
    lateinit var favoritesState: AdsConfigProvider
    lateinit var utils: AppPrefsConstants
    /**
     * Attached to the list by an ItemTouchHelper in initViewModel.
     */
    private val swipeCallback = SwipeActionCallback(this, 0)
    var selectedPosition = defaultFlag

    /** The ringtone whose preview was last started from this list (FragmentCallbackBridge 7). */
    var playingRingtoneId = ""
    /**
     * Null until onViewCreated builds it from the green color resource.
     */
    var greenBackground: ColorDrawable? = null
    /**
     * Scoped to the activity through activityViewModels, so other fragments of the same activity
     * get this same instance.
     */
    val viewModel: DialogViewModel by activityViewModels()
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var musicService: MusicService
    private lateinit var adsManager: AdsManager
    private lateinit var viewAdapter: CategoryRingtoneAdapter
    lateinit var appEventsHelper: AnalyticsLogger

    fun getAdsManager(): AdsManager = adsManager

    fun getViewAdapter(): CategoryRingtoneAdapter = viewAdapter

    init {
        Logger.log(FavoritesFragment::class.java.name)
    }

    /**
     * Ends any preview still playing once the list view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        baseViewModel().musicService.stopPlayback()
    }

    /**
     * Reloads every ad type each time the fragment comes back to the foreground, not only on first
     * display.
     */
    override fun onResume() {
        super.onResume()
        getAdsManager().loadSecondaryAds()
        getAdsManager().loadNativeAd()
        getAdsManager().reloadBanner()
        getAdsManager().loadRewardedVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the current ringtone id each time the view is created.
        baseViewModel().currentRingtoneId = ""
        // Two separate NetworkStateLiveData instances are observed. This one only redraws rows on
        // each network change, while the next hands changes to FavoritesObserver.
        NetworkStateLiveData(appContext()).observe(viewLifecycleOwner) {
            getViewAdapter().notifyDataSetChanged()
        }
        NetworkStateLiveData(appContext()).observe(viewLifecycleOwner, FavoritesObserver(this, 0))
        observeLiveData(baseViewModel().data) {
            getViewAdapter().submitList(it)
        }
        // Each queued event is handled by the bridge first, and only then is the list redrawn, so
        // rows render whatever state the bridge left.
        observeMutableLiveData(baseViewModel().eventQueue) {
            FragmentCallbackBridge(this, 7)(it)
            getViewAdapter().notifyDataSetChanged()
        }
        observeMutableLiveData(baseViewModel().durationProgress) {
            getViewAdapter().notifyDataSetChanged()
        }

        observeMutableLiveData(getAdsManager().firstLiveData) {
            getViewAdapter().notifyDataSetChanged()
        }

        baseViewModel().exoPlayerState.observe(viewLifecycleOwner, FavoritesObserver(this, 1))
        baseViewModel().exoPlayerStateError.observe(viewLifecycleOwner, FavoritesObserver(this, 2))
        // Uses requireContext, so this only works while the fragment is attached.
        greenBackground = ColorDrawable(
            ContextCompat.getColor(requireContext(), com.bestringtonesapps.coolringtones.R.color.green)
        )
        binding.emptyLayout.browseButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Registered with viewLifecycleOwner, so the back handler is removed when the view is
        // destroyed and is not added twice across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this, 1))
    }

    override fun initViewModel() {
        // Fragment-scoped via viewModels. initialize receives the services set by
        // injectDependencies, which throw if still unset.
        val playerViewModel: RingtonePlayerViewModel by viewModels()
        playerViewModel.initialize(
            this@FavoritesFragment.ringtonesRepository,
            this@FavoritesFragment.musicService,
            this@FavoritesFragment.appEventsHelper,
            this@FavoritesFragment.utils
        )
        setViewModel(playerViewModel)
        binding.mViewModel = baseViewModel()
        viewAdapter =
            CategoryRingtoneAdapter(
                viewModel = baseViewModel(),
                context = requireContext().applicationContext,
                adsManager = getAdsManager()
            )
        // The adapter shares the player view model with the layout binding, so rows and the screen
        // read the same playback state.
        binding.listLayout.list.apply {
            adapter = getViewAdapter()
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.listLayout.list)
    }

    override fun injectDependencies() {
        // Every injected service comes from this single entry-point lookup on the application.
        EntryPoints.get(requireActivity().application, AppDependencies::class.java).also {
            adsManager = it.getAdsManager()
            // The download repository is stored under the AdsConfigProvider field favoritesState.
            favoritesState = it.getDownloadRepository()
            utils = it.utils()
            ringtonesRepository = it.getRingtonesRepository()
            musicService = it.musicService()
            appEventsHelper = it.getAppEventsHelper()
        }
    }

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Stops the current preview only when currentRingtoneId differs from lastKey, then navigates
     * with the selected ringtone as the argument.
     */
    fun navigateToRingtoneDetail(ringtoneFullData: RingtoneFullData) {
        if (baseViewModel().currentRingtoneId != lastKey) {
            baseViewModel().musicService.stopPlayback()
        }
        findNavController()
            .navigate(FavoritesToSingleRingtoneAction(ringtoneFullData))
    }
}
