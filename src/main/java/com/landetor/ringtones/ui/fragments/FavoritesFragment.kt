package com.landetor.ringtones.ui.fragments

import app.adapter.CategoryRingtoneAdapter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.exoplayer.MusicService
import app.remoteconfig.AdsConfigProvider
import app.di.SingletonComponentImpl
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import entrypoints.AppDependencies
import app.events.AnalyticsLogger
import extensions.observe as observeLiveData
import extensions.observe as observeMutableLiveData
import app.navargs.FavoritesToSingleRingtoneAction
import app.navargs.FragmentBackCallback
import app.navargs.SwipeActionCallback
import injection.EntryPointResolver
import logging.Logger
import net.ixrino.NetworkStateLiveData
import app.ringtones.ui.RingtonePlayerViewModel
import app.prefs.AppPrefsConstants

class FavoritesFragment : BaseFragment(R.layout.fragment_favorites) {

    private var lastKey = ""
    lateinit var favoritesState: AdsConfigProvider
    lateinit var utils: AppPrefsConstants
    private val swipeCallback = SwipeActionCallback(this, 0)
    var selectedPosition = defaultFlag
    var greenBackground: ColorDrawable? = null
    private val viewModel: DialogViewModel by activityViewModels()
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback stops when the view is destroyed, so sound does not keep running after the list
        // is gone.
        getPlayerViewModel().musicService.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // The ads are loaded again on every resume, not only on the first creation.
        getAdsManager().loadSecondaryAds()
        getAdsManager().loadNativeAd()
        getAdsManager().reloadBanner()
        getAdsManager().loadRewardedVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the id on each new view means no row is shown as the one playing after the view
        // is rebuilt.
        getPlayerViewModel().currentRingtoneId = ""
        // Every change in network state redraws the whole list, so rows that depend on
        // connectivity update.
        NetworkStateLiveData(getHostContext()).observe(viewLifecycleOwner) {
            getViewAdapter().notifyDataSetChanged()
        }
        observeLiveData(getPlayerViewModel().data) {
            getViewAdapter().submitList(it)
        }
        observeMutableLiveData(getPlayerViewModel().eventQueue) {
            getViewAdapter().notifyDataSetChanged()
        }
        observeMutableLiveData(getPlayerViewModel().durationProgress) {
            getViewAdapter().notifyDataSetChanged()
        }

        observeMutableLiveData(getAdsManager().firstLiveData) {
            getViewAdapter().notifyDataSetChanged()
        }

        getPlayerViewModel().exoPlayerState.observe(viewLifecycleOwner) {
            getViewAdapter().notifyDataSetChanged()
        }
        getPlayerViewModel().exoPlayerStateError.observe(viewLifecycleOwner) {
            getViewAdapter().notifyDataSetChanged()
        }
        greenBackground = ColorDrawable(
            ContextCompat.getColor(requireContext(), com.bestringtonesapps.coolringtones.R.color.green)
        )
        getBinding().emptyLayout.actionButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Back presses are handled by a callback tied to the view lifecycle, so it is removed
        // together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this, 1))
    }

    override fun setupViewModelAndList() {
        // The player view model is scoped to this fragment, unlike the dialog view model, which is
        // shared with the activity. It must be initialized with the injected members, so
        // injectDependencies has to run before this method.
        val playerViewModel: RingtonePlayerViewModel by viewModels()
        playerViewModel.initialize(
            this@FavoritesFragment.ringtonesRepository,
            this@FavoritesFragment.musicService,
            this@FavoritesFragment.appEventsHelper,
            this@FavoritesFragment.utils
        )
        setPlayerViewModel(playerViewModel)
        // The layout binding reads the player view model, so it is set only after
        // setPlayerViewModel has run.
        getBinding().viewModel = getPlayerViewModel()
        viewAdapter =
            CategoryRingtoneAdapter(
                listener = getPlayerViewModel(),
                loadingContext = requireContext().applicationContext,
                adsManager = getAdsManager()
            )
        getBinding().listLayout.recyclerView.apply {
            adapter = getViewAdapter()
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        ItemTouchHelper(swipeCallback).attachToRecyclerView(getBinding().listLayout.recyclerView)
    }

    override fun injectDependencies() {
        EntryPointResolver.get(AppDependencies::class.java, requireActivity().application).also {
            adsManager = (it as SingletonComponentImpl).getAdsManager()
            favoritesState = (it as SingletonComponentImpl).getDownloadRepository()
            utils = (it as SingletonComponentImpl).getStorageHelper()
            ringtonesRepository = (it as SingletonComponentImpl).getRingtonesRepository()
            // The provided object is cast to MusicService, and this cast throws if the provider
            // returns any other type.
            musicService = (it as SingletonComponentImpl).alarmProvider.get() as MusicService
            appEventsHelper = (it as SingletonComponentImpl).getAppEventsHelper()
        }
    }

    companion object {
        const val defaultFlag = 0
    }

    fun navigateToRingtoneDetail(ringtoneFullData: RingtoneFullData) {
        // Playback stops only when the current ringtone id differs from lastKey. onViewCreated
        // clears the id to an empty string, and lastKey starts empty and is never assigned here,
        // so anything still playing keeps going while the id stays empty.
        if (getPlayerViewModel().currentRingtoneId != lastKey) {
            getPlayerViewModel().musicService.stopPlayback()
        }
        findNavController()
            .navigate(FavoritesToSingleRingtoneAction(ringtoneFullData))
    }
}
