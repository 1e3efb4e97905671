package com.landetor.ringtones.ui.fragments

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
import app.analytics.events.OpenRingtoneEvent
import app.databinding3.FavoritesScreenBinding
import app.ui.viewholder.RingtoneViewHolder
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import dagger.hilt.EntryPoints
import logging.Logger
import net.ixrino.NetworkStateLiveData
import app.ringtones.ui.RingtonePlayerViewModel
import app.prefs.AppPrefsConstants

class FavoritesFragment : BaseFragment<FavoritesScreenBinding, RingtonePlayerViewModel>(R.layout.fragment_favorites) {

    private var lastKey = ""
    lateinit var favoritesState: AdsConfigProvider
    lateinit var utils: AppPrefsConstants
    private val swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {
        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
                return if (viewHolder is RingtoneViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0
        }

        override fun onMove(
            recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder
        ): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            // layoutPosition is the position as drawn, which is the row the user actually swiped.
            val swipedPosition = viewHolder.layoutPosition
                val swipedItem = viewAdapter.getItem(swipedPosition)
                // getItem may return a non-ringtone entry; those swipes are ignored and nothing
                // navigates.
                if (swipedItem is RingtoneFullData) {
                    navigateToRingtoneDetail(swipedItem)
                }
        }

        override fun onChildDraw(
            c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
                // The row is translated by the default implementation first; the background drawn
                // after it lands on top in the gap the row leaves.
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
                val itemView = viewHolder.itemView

                // Only a leftward swipe (negative dX) shows the strip. The extra 20 px widens it
                // under the row edge. Example: right 1080, dX -300 gives left 760.
                if (dX < 0) {
                    greenBackground!!.setBounds(
                        itemView.right + dX.toInt() - 20,
                        itemView.top, itemView.right, itemView.bottom
                    )
                } else {
                    greenBackground!!.setBounds(0, 0, 0, 0)
                }
                greenBackground!!.draw(c)
        }
    }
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
        baseViewModel().musicService.stopPlayback()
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
        baseViewModel().currentRingtoneId = ""
        // Every change in network state redraws the whole list, so rows that depend on
        // connectivity update.
        NetworkStateLiveData(appContext()).observe(viewLifecycleOwner) {
            getViewAdapter().notifyDataSetChanged()
        }
        observeLiveData(baseViewModel().data) {
            getViewAdapter().submitList(it)
        }
        observeMutableLiveData(baseViewModel().eventQueue) {
            // FragmentCallbackBridge 7: a row's arrow opens the ringtone.
            if (it is OpenRingtoneEvent) navigateToRingtoneDetail(it.ringtoneFullData)
            getViewAdapter().notifyDataSetChanged()
        }
        observeMutableLiveData(baseViewModel().durationProgress) {
            getViewAdapter().notifyDataSetChanged()
        }

        observeMutableLiveData(getAdsManager().firstLiveData) {
            getViewAdapter().notifyDataSetChanged()
        }

        baseViewModel().exoPlayerState.observe(viewLifecycleOwner) {
            getViewAdapter().notifyDataSetChanged()
        }
        baseViewModel().exoPlayerStateError.observe(viewLifecycleOwner) {
            getViewAdapter().notifyDataSetChanged()
        }
        greenBackground = ColorDrawable(
            ContextCompat.getColor(requireContext(), com.bestringtonesapps.coolringtones.R.color.green)
        )
        binding.emptyLayout.browseButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Back presses are handled by a callback tied to the view lifecycle, so it is removed
        // together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                    baseViewModel().musicService.stopPlayback()
                    // Playback is stopped before the back event is published, so audio doesn't
                    // keep playing after navigation leaves favorites.
                    viewModel.goHomeEvent.setValue(NavigationUserEvents.GoToHomeFromFavorites)
            }
        })
    }

    override fun initViewModel() {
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
        setViewModel(playerViewModel)
        // The layout binding reads the player view model, so it is set only after
        // setPlayerViewModel has run.
        binding.mViewModel = baseViewModel()
        viewAdapter =
            CategoryRingtoneAdapter(
                viewModel = baseViewModel(),
                context = requireContext().applicationContext,
                adsManager = getAdsManager()
            )
        binding.listLayout.list.apply {
            adapter = getViewAdapter()
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.listLayout.list)
    }

    override fun injectDependencies() {
        EntryPoints.get(requireActivity().application, AppDependencies::class.java).also {
            adsManager = it.getAdsManager()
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

    fun navigateToRingtoneDetail(ringtoneFullData: RingtoneFullData) {
        // Playback stops only when the current ringtone id differs from lastKey. onViewCreated
        // clears the id to an empty string, and lastKey starts empty and is never assigned here,
        // so anything still playing keeps going while the id stays empty.
        if (baseViewModel().currentRingtoneId != lastKey) {
            baseViewModel().musicService.stopPlayback()
        }
        findNavController()
            .navigate(FavoritesToSingleRingtoneAction(ringtoneFullData))
    }
}
