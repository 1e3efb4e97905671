package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import base.BaseFragment
import billing.InAppHelper
import app.core.AppDependencies
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import app.events.AnalyticsLogger
import extensions.observe
import app.navigation.PaywallCloseEvent
import app.paywall.PaywallActions
import app.prefs.AppPrefsConstants
import app.remoteconfig.AdsConfigProvider
import app.ringtones.ui.VipViewModel
import app.navigation.HiddenNavigationState
import app.navigation.IdleNavigationState
import app.state.Loading
import app.ui.binding.PaywallBinding
import com.bestringtonesapps.coolringtones.R
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.common.ui.interfaces.CommonInterfaces.BuyFlow
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.firebase.RemoteConfigHelper
import dagger.hilt.EntryPoints

class GoProFragment : BaseFragment<PaywallBinding>(R.layout.fragment_go_pro), PaywallActions {
    lateinit var remoteConfigHelper: AdsConfigProvider

    lateinit var appEventsHelper: AnalyticsLogger

    lateinit var inappHelper: InAppHelper

    lateinit var utils: AppPrefsConstants
    private var isSubscriptionUser = false
    private var selectedBuyFlow = BuyFlow.YEARLY_SUBSCRIPTION

    private val sharedViewModel: DialogViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once the helper reports premium, the paywall closes itself; null and false are both
        // ignored.
        observe((getViewModel() as VipViewModel).isUserPremium) { isPremium ->
            if (isPremium == true) sharedViewModel._closeEvent.value = PaywallCloseEvent.CLOSE
        }

        // Read once per view creation; gates every impression and close analytics event below.
        isSubscriptionUser =
            remoteConfigHelper.inAppType == RemoteConfigHelper.InAppType.SUBSCRIPTION

        val onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    logCloseEvent()
                    // Back press is consumed here: it logs and signals close instead of popping
                    // the back stack itself.
                    sharedViewModel._closeEvent.value = PaywallCloseEvent.CLOSE
                }
            }

        // Tied to viewLifecycleOwner so the callback is removed when the view is destroyed and is
        // not stacked on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        viewBinding.includeVersionOne.mwPwTv.text =
            (getViewModel() as VipViewModel).inAppHelper.monthlyPrice
        viewBinding.includeVersionOne.yearlyOldTv.text =
            (getViewModel() as VipViewModel).inAppHelper.yearlyOldPrice
        viewBinding.includeVersionOne.yearlyPriceTv.text =
            (getViewModel() as VipViewModel).inAppHelper.productSet.price

        viewBinding.goProInclude.mwPwTv.text =
            (getViewModel() as VipViewModel).inAppHelper.monthlyPrice
        viewBinding.goProInclude.yearlyOldTv.text =
            (getViewModel() as VipViewModel).inAppHelper.yearlyOldPrice
        viewBinding.goProInclude.yearlyPriceTv.text =
            (getViewModel() as VipViewModel).inAppHelper.productSet.price

        // Runs after prices are set so the default yearly selection is styled on first display.
        updatePriceStyles()

        // Both layouts start hidden; only the branch below reveals one, so exactly one is visible.
        viewBinding.includeVersionOne.root.isInvisible = true
        viewBinding.goProInclude.root.isInvisible = true

        // Remote config selects which paywall layout is shown
        when (remoteConfigHelper.getCachedRewardLimit()) {
            1 -> {
                viewBinding.includeVersionOne.root.isVisible = true
                Loading.show(IdleNavigationState)
            }

            2 -> {
                viewBinding.goProInclude.root.isVisible = true
                // The second layout hides navigation, while the first keeps it idle.
                Loading.show(HiddenNavigationState)
            }

            else -> {
                viewBinding.includeVersionOne.root.isVisible = true
                Loading.show(IdleNavigationState)
            }
        }

        // Same condition as isSubscriptionUser; it drives the discount, strike-through and bonus
        // views of both layouts.
        val isVipUser = remoteConfigHelper.inAppType == RemoteConfigHelper.InAppType.SUBSCRIPTION

        viewBinding.includeVersionOne.discountView.isVisible = isVipUser
        // isInvisible keeps the views' space in the layout so the surrounding rows do not shift.
        viewBinding.includeVersionOne.cutLineIv.isInvisible = !isVipUser
        viewBinding.includeVersionOne.premiumBonusTv.isInvisible = isVipUser

        viewBinding.goProInclude.goProBtnBackground.isInvisible = !isVipUser
        viewBinding.goProInclude.goProBtnOverlay.isInvisible = !isVipUser
        viewBinding.goProInclude.goProBonusTv.isInvisible = isVipUser

        // This button only closes the paywall, logging as a close click like the back press.
        viewBinding.goProInclude
            .goProBtn
            .setOnClickListener {
                logCloseEvent()
                sharedViewModel._closeEvent.value = PaywallCloseEvent.CLOSE
            }

        viewBinding.includeVersionOne
            .premiumBtnClose
            .setOnClickListener {
                logCloseEvent()
                sharedViewModel._closeEvent.value = PaywallCloseEvent.CLOSE
            }

        // Impressions are logged only for subscription users: one overall event, plus one per
        // known entry location; other locations add nothing.
        if (isSubscriptionUser) {
            appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "go_vip_all_imp")
            when (sharedViewModel.inAppScreenLocation) {
                InAppScreenLocation.PREMIUM_DIALOG ->
                    appEventsHelper.logEvent(
                        listOf(AnalyticsType.Firebase),
                        false,
                        "go_vip_rngt_package_imp",
                    )

                InAppScreenLocation.FOOTER ->
                    appEventsHelper.logEvent(
                        listOf(AnalyticsType.Firebase),
                        false,
                        "go_vip_footer_imp",
                    )

                InAppScreenLocation.IN_APP_NOTIFICATION ->
                    appEventsHelper.logEvent(
                        listOf(AnalyticsType.Firebase),
                        false,
                        "go_vip_notification_imp",
                    )

                InAppScreenLocation.APP_ENTRY_OFFER_DIALOG ->
                    appEventsHelper.logEvent(
                        listOf(AnalyticsType.Firebase),
                        false,
                        "go_vip_entry_imp",
                    )

                else -> Unit
            }
        }

        // Overrides the state set by the layout switch, so navigation always ends hidden whichever
        // layout is shown.
        Loading.show(HiddenNavigationState)
    }

    /**
     * Obtains the [VipViewModel] for this page, hands it its dependencies and binds it to the UI.
     * It also sets this fragment as the binding's [PaywallActions].
     */
    override fun initViewModel() {
        // Fragment-scoped view model; its helper and utils must be set before isUserPremium is
        // read from the helper and before binding.
        val model: VipViewModel by viewModels()

        model.inAppHelper = inappHelper
        model.utils = utils

        // Copies the helper's premium source so onViewCreated observes the same stream.
        model.isUserPremium = model.inAppHelper.isUserPremium

        bindViewModel(model)

        // Lets layout click handlers call back into this fragment through PaywallActions.
        viewBinding.actions = this
    }

    /**
     * Dependencies come from the application's Hilt entry point, so the lateinit fields are only
     * usable after this runs.
     */
    override fun injectDependencies() {
        val dependencies =
            EntryPoints.get(
                requireActivity().application,
                AppDependencies::class.java,
            )

        remoteConfigHelper = dependencies.provideRemoteConfigHelper()
        appEventsHelper = dependencies.provideAppEventsHelper()
        inappHelper = dependencies.provideInAppHelper()
        utils = dependencies.provideUtils()
    }

    /**
     * Always logs the overall close event, then one location-specific event for the four known
     * locations.
     */
    private fun logCloseEvent() {
        appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "go_vip_all_close_cl")
        when (sharedViewModel.inAppScreenLocation) {
            InAppScreenLocation.PREMIUM_DIALOG ->
                appEventsHelper.logEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "go_vip_rngt_package_close_cl",
                )

            InAppScreenLocation.FOOTER ->
                appEventsHelper.logEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "go_vip_footer_close_cl",
                )

            InAppScreenLocation.IN_APP_NOTIFICATION ->
                appEventsHelper.logEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "go_vip_notification_close_cl",
                )

            InAppScreenLocation.APP_ENTRY_OFFER_DIALOG ->
                appEventsHelper.logEvent(
                    listOf(AnalyticsType.Firebase),
                    false,
                    "go_vip_entry_close_cl",
                )

            else -> Unit
        }
    }

    /**
     * Only the "continue with ads" event is logged here, not the close events from logCloseEvent.
     */
    override fun onCloseClicked() {
        if (isSubscriptionUser) {
            appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "go_vip_all_cont_with_ads_cl")
        }
        sharedViewModel._closeEvent.value = PaywallCloseEvent.CLOSE
    }

    override fun restorePurchases() {
        val vipViewModel = getViewModel() as VipViewModel
        // Despite the method name, this opens the privacy policy.
        vipViewModel.utils.openPrivacyPolicy(getAppActivity())
    }

    override fun openSubscriptionSettings() {
        val vipViewModel = getViewModel() as VipViewModel
        // Despite the method name, this opens terms and conditions.
        vipViewModel.utils.openTermsAndConditions(getAppActivity())
    }

    override fun startPurchase(buyFlow: BuyFlow) {
        when (buyFlow) {
            BuyFlow.MONTHLY_SUBSCRIPTION -> {
                val vipViewModel = getViewModel() as VipViewModel
                vipViewModel.openVipMonthly(requireActivity())
            }

            BuyFlow.YEARLY_SUBSCRIPTION -> {
                val vipViewModel = getViewModel() as VipViewModel
                vipViewModel.openVipYearly(requireActivity())
            }

            BuyFlow.LIFETIME -> {
                val vipViewModel = getViewModel() as VipViewModel
                // Lifetime bypasses the view model's open helpers and buys
                // productSet.defaultProduct directly.
                vipViewModel.inAppHelper.purchase(requireActivity(), vipViewModel.inAppHelper.productSet.defaultProduct)
            }

            // SELECTED_PLAN resolves to the plan last set through setSelectedBuyFlow, yearly by
            // default. If that plan is LIFETIME or SELECTED_PLAN itself, nothing is purchased.
            BuyFlow.SELECTED_PLAN -> when (selectedBuyFlow) {
                BuyFlow.MONTHLY_SUBSCRIPTION -> {
                    val vipViewModel = getViewModel() as VipViewModel
                    vipViewModel.openVipMonthly(requireActivity())
                }

                BuyFlow.YEARLY_SUBSCRIPTION -> {
                    val vipViewModel = getViewModel() as VipViewModel
                    vipViewModel.openVipYearly(requireActivity())
                }

                else -> Unit
            }

            else -> Unit
        }
    }

    /**
     * Stores the choice used by SELECTED_PLAN and repaints the price rows so the highlight follows
     * it.
     */
    override fun setSelectedBuyFlow(buyFlow: BuyFlow) {
        this.selectedBuyFlow = buyFlow
        updatePriceStyles()
    }

    private fun updatePriceStyles() {
        // Only includeVersionOne is restyled; goProInclude keeps its layout styles whatever plan
        // is selected. Any flow other than monthly or yearly leaves the current styles untouched.
        when (selectedBuyFlow) {
            BuyFlow.MONTHLY_SUBSCRIPTION -> {
                viewBinding.includeVersionOne.monthlyPeriodTv.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Active)
                viewBinding.includeVersionOne.mwPwTv.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Active)
                viewBinding.includeVersionOne.yearlyOldTv.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Inactive)
                viewBinding.includeVersionOne.yearlyPeriodTv.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Inactive)
                val layoutParams =
                    viewBinding.includeVersionOne.activeBg.layoutParams as ConstraintLayout.LayoutParams
                // Bias 0.0 pins activeBg to the start of its constraints, under the monthly
                // option.
                layoutParams.horizontalBias = 0.0f
                viewBinding.includeVersionOne.activeBg.layoutParams = layoutParams
            }

            BuyFlow.YEARLY_SUBSCRIPTION -> {
                viewBinding.includeVersionOne.yearlyOldTv.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Active)
                viewBinding.includeVersionOne.yearlyPeriodTv.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Active)
                viewBinding.includeVersionOne.monthlyPeriodTv.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Inactive)
                viewBinding.includeVersionOne.mwPwTv.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Inactive)
                val layoutParams =
                    viewBinding.includeVersionOne.activeBg.layoutParams as ConstraintLayout.LayoutParams
                // Bias 1.0 pins activeBg to the end of its constraints, under the yearly option.
                // Reassigning layoutParams is what makes the view relayout; mutating the cast
                // object alone does not request it.
                layoutParams.horizontalBias = 1.0f
                viewBinding.includeVersionOne.activeBg.layoutParams = layoutParams
            }

            else -> Unit
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
