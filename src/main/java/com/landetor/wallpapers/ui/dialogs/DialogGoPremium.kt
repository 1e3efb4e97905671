/*
 * Shows a full-screen dialog that offers to unlock a category either by going premium or by
 * watching a rewarded video. The two helpers come from the application's Hilt entry point in
 * onInitDependencyInjection and are handed to the view model in onInitDataBinding, which also
 * binds the view model to the layout. onViewCreated reads the category arguments, has the view
 * model build the unlock label and wires the buttons. The premium button posts an event to the
 * activity-scoped communication model, and each of the three watch buttons asks the view model for
 * a video.
 */
package com.landetor.wallpapers.ui.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import di.AppDependencies as DynamicModuleDependencies
import com.landetor.common.ui.base.BaseDialogClassWithViewModel
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import extensions.observe
import rewarded.RewardedVideoHelper as RewordedVideoHelper
import app.remoteconfig.AdsConfigProvider as RemoteConfigHelper
import com.landetor.wallpapers.R
import app.databinding.WallpaperDetailLayoutBinding as FullscreenPremiumWllpBinding
import app.databinding.backBtn
import app.databinding.btnDescription
import app.databinding.goPremiumBtn
import app.databinding.viewWatchRVVar1
import app.databinding.viewWatchRVVar2
import app.databinding.viewWatchRVVar3
import app.databinding.watchRvButtonV1
import app.databinding.watchRvButtonV2
import com.landetor.wallpapers.ui.viewmodels.DialogGoPremiumViewModel
import dagger.hilt.EntryPoints
import timber.log.Timber

class DialogGoPremium :
    BaseDialogClassWithViewModel<FullscreenPremiumWllpBinding, DialogGoPremiumViewModel>(R.layout.fullscreen_premium_wllp) {


    init {
        Timber.tag("DialogGoPremium")
    }

    /**
     * Because this is lateinit, onInitDependencyInjection must run before onInitDataBinding reads
     * it, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var rewardedVideoHelper: RewordedVideoHelper
    /**
     * This and the two fields below stay empty until onViewCreated fills them from the fragment
     * arguments.
     */
    private var categoryNameArg = ""
    private var categoryImageUrl = ""
    private var itemNum = ""
    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * This model is scoped to the host activity, so events posted to it reach other fragments of
     * that activity that share the same model.
     */
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()

    override fun onInitDependencyInjection() {
        // This resolves the dependency interface from the application's Hilt component, and both
        // helpers come from this one lookup.
        val mainContainerDependencies = EntryPoints.get(
            requireActivity().application,
            DynamicModuleDependencies::class.java
        )
        rewardedVideoHelper = mainContainerDependencies.rewardedVideoHelper()
        remoteConfigHelper = mainContainerDependencies.remoteConfigHelper()
    }


    override fun onStart() {
        super.onStart()
        // The window is stretched in onStart because the dialog's window exists by then; the safe
        // calls skip this when no dialog is attached.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the full-screen
        // theme to take effect.
        setStyle(STYLE_NORMAL, com.landetor.core.R.style.Theme_FreeRingtonesForAndroid_FullscreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        categoryNameArg = arguments?.getString("categoryName").toString()
        categoryImageUrl = arguments?.getString("categoryImage").toString()
        itemNum = arguments?.getString("itemNum").toString()

        // The image URL is passed on so that the view model holds it next to the label it builds
        // on the following line.
        viewModel.categoryImageUrl = categoryImageUrl
        viewModel.setupCategoryUnlockLabel(requireContext(), categoryNameArg, itemNum)
        // Under the category image, once the layout's first binding pass has set its fixed texts.
        viewBinding.executePendingBindings()
        viewBinding.btnDescription.text = viewModel.categoryUnlockLabel

        // The buttons start grey, so they show as unavailable until the first availability value
        // comes from the view model.
        videoAvailableChanged(false)
        // Every later availability value recolours the buttons through videoAvailableChanged.
        observe(viewModel.videoAvailable, ::videoAvailableChanged)

        viewBinding.goPremiumBtn.setOnClickListener {
            // postValue queues the event for the main thread, so it is still delivered even though
            // the dialog is dismissed right after.
            communicationModel.goProEvent.postValue(PremiumUserEvents.GoProFromDialog)
            dismiss()
        }

        // All three watch variants behave the same way: they request the video and close the
        // dialog. They differ only in their layout views.
        viewBinding.viewWatchRVVar1.watchRvButtonV1.setOnClickListener {
            Timber.i("watch_rv_button clicked")
            viewModel.WatchRewardedVideo()
            dismiss()
        }
        viewBinding.viewWatchRVVar2.watchRvButtonV2.setOnClickListener {
            Timber.i("watch_rv_button clicked")
            viewModel.WatchRewardedVideo()
            dismiss()
        }
        viewBinding.viewWatchRVVar3.watchRvButtonV3.setOnClickListener {
            Timber.i("watch_rv_button clicked")
            viewModel.WatchRewardedVideo()
            dismiss()
        }

        viewBinding.backBtn.setOnClickListener { dismiss() }
    }

    /**
     * Only the colours change here, grey when no video is ready and green when one is. The click
     * listeners stay attached in both states.
     */
    fun videoAvailableChanged(videoAvailable : Boolean) {
        if (!videoAvailable) {
            viewBinding.viewWatchRVVar1.watchRvButtonV1.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.gray_500))
            viewBinding.viewWatchRVVar2.watchRvButtonV2.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.gray_500))
            viewBinding.viewWatchRVVar3.watchRvButtonV3.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.gray_500))

            return
        }
        viewBinding.viewWatchRVVar1.watchRvButtonV1.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))
        viewBinding.viewWatchRVVar2.watchRvButtonV2.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))
        viewBinding.viewWatchRVVar3.watchRvButtonV3.setBackgroundColor(ContextCompat.getColor(requireContext(), com.landetor.core.R.color.green))
    }

    override fun onInitDataBinding() {
        // viewModels() scopes the model to this fragment, and initDependencies hands it the
        // helpers that were resolved earlier.
        val model: DialogGoPremiumViewModel by viewModels()
        model.initDependencies(
            rewardedVideoHelper,
            remoteConfigHelper,
            requireContext().applicationContext
        )
        // The model is stored in the base class property that onViewCreated reads. Setting it on
        // the binding also lets the layout's binding expressions reach it.
        viewModel = model
        viewBinding.viewModel = viewModel
    }

}
