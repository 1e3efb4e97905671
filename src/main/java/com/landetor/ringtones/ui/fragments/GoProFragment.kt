/*
 * Shows a paywall screen. It fills two alternative price layouts from the billing helper, reveals
 * one of them based on remote config, and logs impression and close analytics keyed by the screen
 * that opened it. The lateinit fields must be set by injectDependencies before initViewModel and
 * onViewCreated read them, and initViewModel must run before anything calls baseViewModel().
 * Closing by back press, by a close control, by continuing with ads, or because the user became
 * premium writes PaywallEvent.CLOSE into the activity-scoped shared model. Purchases go through
 * fireBuyFlow, where selectedBuyFlow holds the plan picked through setBuyFlowSelection.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import base.BaseFragment
import billing.InAppHelper
import di.AppDependencies
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import app.events.AnalyticsLogger
import extensions.observe
import paywall.PaywallEvent
import com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface
import app.prefs.AppPrefsConstants
import app.remoteconfig.AdsConfigProvider
import app.ringtones.ui.VipViewModel
import app.navigation.HiddenNavigationState
import app.navigation.IdleNavigationState
import app.navigation.AdsRegistry
import app.ui.binding.PaywallBinding
import com.bestringtonesapps.coolringtones.R
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.common.ui.interfaces.CommonInterfaces.BuyFlow
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.firebase.RemoteConfigHelper
import dagger.hilt.EntryPoints

class GoProFragment : BaseFragment<PaywallBinding, VipViewModel>(R.layout.fragment_go_pro), GoProInterface {
    /**
     * Read in onViewCreated for both the in-app type and the cached reward limit, so reading it
     * before injectDependencies runs throws UninitializedPropertyAccessException.
     */
    lateinit var remoteConfigHelper: AdsConfigProvider

    lateinit var appEventsHelper: AnalyticsLogger

    /**
     * Handed to the view model in initViewModel, so the prices that onViewCreated reads through
     * baseViewModel().inAppHelper come from this same object.
     */
    lateinit var inappHelper: InAppHelper

    lateinit var utils: AppPrefsConstants
    /**
     * Stays false until onViewCreated sets it, and is true only when remote config reports the
     * SUBSCRIPTION in-app type; it gates impression logging and the continue-with-ads event.
     */
    var isSubscriptionUser = false
    /**
     * Starts as yearly, so the first updatePriceStyles call in onViewCreated highlights the yearly
     * row, and SELECTED_SUBSCRIPTION buys yearly unless setBuyFlowSelection changed it.
     */
    private var selectedBuyFlow = BuyFlow.YEARLY_SUBSCRIPTION

    /**
     * Scoped to the activity, so paywallEvent and goProFromWhere are the same instance seen by
     * other fragments of that activity.
     */
    val sharedViewModel: DialogViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes the paywall as soon as the premium flag becomes true, for example after a
        // purchase completes; a null or false value leaves the screen open.
        observe(baseViewModel().isUserPremium) { isPremium ->
            if (isPremium == true) sharedViewModel.paywallEvent.value = PaywallEvent.CLOSE
        }

        isSubscriptionUser =
            remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.SUBSCRIPTION

        // Enabled from the start, so it consumes every back press instead of letting default back
        // navigation run, and it logs the close before emitting CLOSE.
        val onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    logCloseEvent()
                    sharedViewModel.paywallEvent.value = PaywallEvent.CLOSE
                }
            }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked again if the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Both layouts get their prices here because either one may be revealed below; in the
        // goPro layout the price texts go into feature text rows.
        viewBinding.premiumInclude.monthlyPrice.text =
            baseViewModel().inAppHelper.monthlyPrice
        viewBinding.premiumInclude.yearlyPrice.text =
            baseViewModel().inAppHelper.yearlyOldPrice
        viewBinding.premiumInclude.priceDurable.text =
            baseViewModel().inAppHelper.productSet.price

        viewBinding.goProInclude.featureTextFive.text =
            baseViewModel().inAppHelper.monthlyPrice
        viewBinding.goProInclude.featureTextSix.text =
            baseViewModel().inAppHelper.yearlyOldPrice
        viewBinding.goProInclude.featureTextFour.text =
            baseViewModel().inAppHelper.productSet.price

        // Touches only premiumInclude views, applying the default yearly highlight before any
        // selection is made.
        updatePriceStyles()

        // Both layouts are hidden first so that the when below reveals exactly one; isInvisible
        // keeps their layout space.
        viewBinding.premiumInclude.root.isInvisible = true
        viewBinding.goProInclude.root.isInvisible = true

        // Remote config selects which paywall layout is shown
        when (remoteConfigHelper.getCachedRewardLimit()) {
            // With a value of 2 the goPro layout is shown, and with 1 or any other value,
            // including 0, the premium layout is shown with IdleNavigationState.
            1 -> {
                viewBinding.premiumInclude.root.isVisible = true
                AdsRegistry.setNavigationState(IdleNavigationState)
            }

            2 -> {
                viewBinding.goProInclude.root.isVisible = true
                AdsRegistry.setNavigationState(HiddenNavigationState)
            }

            else -> {
                viewBinding.premiumInclude.root.isVisible = true
                AdsRegistry.setNavigationState(IdleNavigationState)
            }
        }

        // Same test as isSubscriptionUser; in subscription mode the offer and subscription button
        // show and the durable button hides, otherwise the reverse.
        val isVipUser = remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.SUBSCRIPTION

        viewBinding.premiumInclude.offerWrap.isVisible = isVipUser
        viewBinding.premiumInclude.selectedSubCta.isInvisible = !isVipUser
        viewBinding.premiumInclude.inappDurableCta.isInvisible = isVipUser

        // The goPro layout mirrors the same split: rows three and four are for subscription mode,
        // row two is for the durable purchase.
        viewBinding.goProInclude.featureRowThree.isInvisible = !isVipUser
        viewBinding.goProInclude.featureRowFour.isInvisible = !isVipUser
        viewBinding.goProInclude.featureRowTwo.isInvisible = isVipUser

        // In the goPro layout, row one acts as the close control, logging and closing just like
        // the back press.
        viewBinding.goProInclude
            .featureRowOne
            .setOnClickListener {
                logCloseEvent()
                sharedViewModel.paywallEvent.value = PaywallEvent.CLOSE
            }

        viewBinding.premiumInclude
            .backButton
            .setOnClickListener {
                logCloseEvent()
                sharedViewModel.paywallEvent.value = PaywallEvent.CLOSE
            }

        // Impressions are logged only in subscription mode, as one overall event plus one per
        // known source; any other source gets only the overall event.
        if (isSubscriptionUser) {
            appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "go_vip_all_imp")
            when (sharedViewModel.goProFromWhere) {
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

        // Because this runs last, the navigation state always ends as HiddenNavigationState,
        // whichever layout the remote config branch chose.
        AdsRegistry.setNavigationState(HiddenNavigationState)
    }

    /**
     * Obtains the [VipViewModel] for this page, hands it its dependencies and binds it to the UI.
     * It also sets this fragment as the binding's [GoProInterface].
     */
    override fun initViewModel() {
        // Fragment-scoped view model; the delegate creates or fetches the instance on first
        // access, which is the next line.
        val model: VipViewModel by viewModels()

        model.inAppHelper = inappHelper
        model.utils = utils

        // Copies the helper's premium flag reference, which is what the observer in onViewCreated
        // watches.
        model.isUserPremium = model.inAppHelper.isUserPremium

        setViewModel(model)

        // Lets layout click handlers call back into this fragment through GoProInterface.
        viewBinding.actions = this
    }

    /**
     * Resolves the dependencies through a Hilt entry point on the application, so the fragment
     * must already be attached to an activity.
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
     * Logs the overall close event first and then the event for the source screen; sources other
     * than the four listed add nothing further. The back press and the close controls call this,
     * but continueWithAds does not.
     */
    private fun logCloseEvent() {
        appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "go_vip_all_close_cl")
        when (sharedViewModel.goProFromWhere) {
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
     * Logs its own click event only in subscription mode, skips the close events, and always
     * closes the paywall.
     */
    override fun continueWithAds() {
        if (isSubscriptionUser) {
            appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "go_vip_all_cont_with_ads_cl")
        }
        sharedViewModel.paywallEvent.value = PaywallEvent.CLOSE
    }

    override fun openPrivacyPolicy() {
        val vipViewModel = baseViewModel()
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity; the
        // same holds in openTermsOfUse.
        vipViewModel.utils.openPrivacyPolicy(hostActivity as AppCompatActivity)
    }

    override fun openTermsOfUse() {
        val vipViewModel = baseViewModel()
        vipViewModel.utils.openTermsAndConditions(hostActivity as AppCompatActivity)
    }

    /**
     * Monthly and yearly purchases are delegated to the view model, while the durable purchase
     * calls the billing helper directly with the product set's default product.
     */
    override fun fireBuyFlow(buyFlow: BuyFlow) {
        when (buyFlow) {
            BuyFlow.MONTHLY_SUBSCRIPTION -> {
                val vipViewModel = baseViewModel()
                vipViewModel.openVipMonthly(requireActivity())
            }

            BuyFlow.YEARLY_SUBSCRIPTION -> {
                val vipViewModel = baseViewModel()
                vipViewModel.openVipYearly(requireActivity())
            }

            BuyFlow.DURABLE_INAPP -> {
                val vipViewModel = baseViewModel()
                vipViewModel.inAppHelper.purchase(requireActivity(), vipViewModel.inAppHelper.productSet.defaultProduct)
            }

            // SELECTED_SUBSCRIPTION resolves to the plan last set through setBuyFlowSelection, yearly by
            // default. If that plan is DURABLE_INAPP or SELECTED_SUBSCRIPTION itself, nothing is purchased.
            BuyFlow.SELECTED_SUBSCRIPTION -> when (selectedBuyFlow) {
                BuyFlow.MONTHLY_SUBSCRIPTION -> {
                    val vipViewModel = baseViewModel()
                    vipViewModel.openVipMonthly(requireActivity())
                }

                BuyFlow.YEARLY_SUBSCRIPTION -> {
                    val vipViewModel = baseViewModel()
                    vipViewModel.openVipYearly(requireActivity())
                }

                else -> Unit
            }

            else -> Unit
        }
    }

    /**
     * Stores the choice used by SELECTED_SUBSCRIPTION and repaints the price rows so the highlight follows
     * it.
     */
    override fun setBuyFlowSelection(buyFlow: BuyFlow) {
        this.selectedBuyFlow = buyFlow
        updatePriceStyles()
    }

    /**
     * Swaps the active and inactive text appearances between the monthly and yearly rows, and
     * slides activeBg within its constraints: a bias of 0.0 puts it at the start (monthly), and
     * 1.0 puts it at the end (yearly).
     */
    private fun updatePriceStyles() {
        when (selectedBuyFlow) {
            BuyFlow.MONTHLY_SUBSCRIPTION -> {
                viewBinding.premiumInclude.monthlyPeriod.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Active)
                viewBinding.premiumInclude.monthlyPrice.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Active)
                viewBinding.premiumInclude.yearlyPrice.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Inactive)
                viewBinding.premiumInclude.yearlyPeriod.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Inactive)
                val layoutParams =
                    viewBinding.premiumInclude.activeBg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.horizontalBias = 0.0f
                // Reassigning the modified params is what makes the view request a new layout so
                // the highlight actually moves.
                viewBinding.premiumInclude.activeBg.layoutParams = layoutParams
            }

            BuyFlow.YEARLY_SUBSCRIPTION -> {
                viewBinding.premiumInclude.yearlyPrice.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Active)
                viewBinding.premiumInclude.yearlyPeriod.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Active)
                viewBinding.premiumInclude.monthlyPeriod.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Inactive)
                viewBinding.premiumInclude.monthlyPrice.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Inactive)
                val layoutParams =
                    viewBinding.premiumInclude.activeBg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.horizontalBias = 1.0f
                viewBinding.premiumInclude.activeBg.layoutParams = layoutParams
            }

            else -> Unit
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
