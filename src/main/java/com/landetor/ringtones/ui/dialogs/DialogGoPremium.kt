/*
 * A full-screen dialog that offers to unlock a category. It fills a message with the category name
 * and item count read from its arguments, and colours three unlock buttons grey or green from the
 * view model's video availability. Dependencies arrive through a Hilt entry point in
 * onInitDependencyInjection and are handed to the view model in onInitDataBinding, so injection
 * must run first or the lateinit fields throw. Button taps become view-model events. Their
 * observer dismisses the dialog and, for the premium event, calls the activity-scoped shared
 * model.
 */
package com.landetor.ringtones.ui.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.landetor.common.ui.base.BaseDialogClassWithViewModel as BaseDialogFragment
import com.bestringtonesapps.coolringtones.ringtones.R
import com.bestringtonesapps.coolringtones.R as AppR
import app.databinding3.WatchRewardedVideoBinding as FullscreenPremiumBinding
import di.AppDependencies
import extensions.observe
import dagger.hilt.EntryPoints as EntryPointAccessor
import logging.Logger
import app.remoteconfig.AdsConfigProvider
import rewarded.RewardedVideoHelper
import app.theme.ThemePreferences
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel as RewardedViewModel
import com.landetor.ringtones.ui.viewevent.*

class DialogGoPremium : BaseDialogFragment<FullscreenPremiumBinding, RewardedViewModel>(R.layout.fullscreen_premium) {
    init {
        Logger.tag("DialogGoPremium")
    }

    // Placeholders until onViewCreated overwrites all three from the arguments.
    private var categoryName = ""
    private var categoryImage = ""
    private var itemNum = ""

    // Scoped to the activity, so other fragments of the same activity see the same instance.
    private val sharedViewModel: DialogViewModel by activityViewModels()

    // These three are assigned in onInitDependencyInjection and read in onInitDataBinding.
    lateinit var userSettings: ThemePreferences
    lateinit var rewordedVideoHelper: RewardedVideoHelper
    lateinit var remoteConfigHelper: AdsConfigProvider

    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is not shown as a dialog, and then no resize
        // happens.
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, AppR.style.Theme_FreeRingtonesForAndroid_FullscreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument, or a missing bundle, becomes the four-letter text null through
        // Kotlin's nullable toString, not an empty string.
        categoryName = arguments?.getString("categoryName").toString()
        categoryImage = arguments?.getString("categoryImage").toString()
        itemNum = arguments?.getString("itemNum").toString()

        viewModel.image = categoryImage
        // Every placeholder occurrence is replaced: with categoryName Jazz and itemNum 12, the two
        // tokens become Jazz and 12.
        val unlockMessage = resources.getString(AppR.string.unlock_all_ringtones_label)
            .replace("{CATEGORY_NAME}", categoryName)
            .replace("{ITEM_NUMBER}", itemNum)
        // Under the category image, once the layout's first binding pass has set its fixed texts.
        binding.executePendingBindings()
        binding.subtitleText.text = unlockMessage
        // Buttons start grey until videoAvailable emits a value.
        updateButtonColors(false)

        observe(viewModel.videoAvailable) { isVideoAvailable ->
            updateButtonColors(isVideoAvailable)
        }
        // Every choice closes the dialog; premium then goes to the activity's model, which selects
        // the Premium tab.
        observe(viewModel.events) { event ->
            dismiss()
            if (event == AddViaPremiumButtonClicked) sharedViewModel.showPremiumDialog()
        }

        // Closes without raising an event, so the shared activity model is never called.
        binding.firstButton.setOnClickListener { dismiss() }

        // The watch-ad button raises PrimaryButtonClicked.
        binding.watchAdButton.watchAdButton.setOnClickListener {
            viewModel.run {
                setEvents(PrimaryButtonClicked)
            }
        }
        // The free button and the free-status action button both raise the same
        // AddViaFreeButtonClicked event.
        binding.freeButton.freeButton.setOnClickListener {
            viewModel.run {
                setEvents(AddViaFreeButtonClicked)
            }
        }
        binding.freeStatus.actionButton.setOnClickListener {
            viewModel.run {
                setEvents(AddViaFreeButtonClicked)
            }
        }
        // The go-premium button: the dialog's observer of the events selects the Premium tab.
        binding.secondButton.setOnClickListener {
            viewModel.run {
                setEvents(AddViaPremiumButtonClicked)
            }
        }
    }

    override fun onInitDataBinding() {
        // The fragment-scoped model survives configuration changes, but init is called again on
        // every pass through this method.
        val premiumViewModel: RewardedViewModel by viewModels()
        premiumViewModel.run {
            init(
                this@DialogGoPremium.userSettings,
                rewordedVideoHelper,
                this@DialogGoPremium.remoteConfigHelper,
                requireContext().applicationContext
            )
        }
        viewModel = premiumViewModel
        // Gives the layout's binding expressions access to the same model the observers use.
        binding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Reads the dependencies from the application's Hilt component through the AppDependencies
        // entry point.
        val dependencies = EntryPointAccessor.get(requireActivity().application, AppDependencies::class.java)
        userSettings = dependencies.userSettings()
        rewordedVideoHelper = dependencies.rewardedVideoHelper()
        remoteConfigHelper = dependencies.remoteConfigHelper()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
    // False paints all three unlock buttons gray_500, and true paints the same three green. The
    // close and premium buttons are left unchanged.
    fun updateButtonColors(isVideoAvailable: Boolean) = if (!isVideoAvailable) {
        binding.watchAdButton.watchAdButton.setBackgroundColor(ContextCompat.getColor(requireContext(), AppR.color.gray_500))
        binding.freeButton.freeButton.setBackgroundColor(ContextCompat.getColor(requireContext(), AppR.color.gray_500))
        binding.freeStatus.actionButton.setBackgroundColor(ContextCompat.getColor(requireContext(), AppR.color.gray_500))
    }
    else {
        binding.watchAdButton.watchAdButton.setBackgroundColor(ContextCompat.getColor(requireContext(), AppR.color.green))
        binding.freeButton.freeButton.setBackgroundColor(ContextCompat.getColor(requireContext(), AppR.color.green))
        binding.freeStatus.actionButton.setBackgroundColor(ContextCompat.getColor(requireContext(), AppR.color.green))
    }
}
