package com.landetor.wallpapers.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.EntryPoints
import ads.AdsNavigation
import ads.HiddenNavigationState
import ads.IdleNavigationState
import app.events.AnalyticsLogger
import base.BaseFragment
import billing.InAppHelper
import communication.DialogViewModel
import databinding.FragmentGoProBinding
import di.GoProDependencies
import extensions.observeLiveData
import listeners.PremiumDialogActionInterface
import paywall.PaywallEvent
import app.remoteconfig.AdsConfigProvider
import app.prefs.AppPrefsConstants
import viewmodels.WllpGoProFragmentViewModel
import com.bestringtonesapps.coolringtones.R
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.common.ui.interfaces.CommonInterfaces
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper

class WllpGoProFragment :
    BaseFragment<WllpGoProFragmentViewModel, FragmentGoProBinding>(R.layout.fragment_go_pro),
    PremiumDialogActionInterface {

    private val communicationViewModel: DialogViewModel by activityViewModels()

    private var selectedBuyFlow: CommonInterfaces.BuyFlow = CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION
    private var isSubscription = false

    lateinit var remoteConfigHelper: AdsConfigProvider

    lateinit var appEventsHelper: AnalyticsLogger

    lateinit var inappHelper: InAppHelper

    lateinit var utils: AppPrefsConstants

    /**
     * Must run before setupViewModel, which passes inappHelper and utils into the view model and
     * would otherwise hit uninitialized lateinit properties.
     */
    override fun injectDependencies() {
        val dependencies = EntryPoints.get(requireActivity().application, GoProDependencies::class.java)
        remoteConfigHelper = dependencies.remoteConfigHelper()
        appEventsHelper = dependencies.appEventsHelper()
        inappHelper = dependencies.inappHelper()
        utils = dependencies.utils()
    }

    override fun setupViewModel() {
        // Scoped to this fragment, unlike communicationViewModel, which is shared through the
        // activity and carries the close event to the host.
        val goProViewModel: WllpGoProFragmentViewModel by viewModels()
        goProViewModel.initDependencies(inappHelper, utils)
        viewModel = goProViewModel

        viewBinding.listener = this
    }

    /**
     * Routed to the privacy policy despite the interface name.
     */
    override fun rateApp() {
        viewModel.openPrivacyPolicy(requireAppCompatActivity())
    }

    /**
     * Routed to the terms and conditions despite the interface name.
     */
    override fun shareApp() {
        viewModel.openTermsAndConditions(requireAppCompatActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes the paywall as soon as premium becomes true, including a value already true when
        // observation starts; null or false leaves it open.
        observeLiveData(viewModel.isUserPremium) { isPremium ->
            if (isPremium == true) {
                communicationViewModel.paywallEvent.postValue(PaywallEvent.CLOSE)
            }
        }

        // Cached once per view creation; the impression and continue events below read this flag
        // rather than re-querying the config, so a config change mid-screen does not alter which
        // events fire.
        isSubscription = remoteConfigHelper.inAppType == RemoteConfigHelper.InAppType.SUBSCRIPTION

        // Bound to viewLifecycleOwner so the callback is removed when the view is destroyed and a
        // stale fragment cannot consume back presses; back logs the close events and then asks the
        // host to close the paywall.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    trackCloseClick()
                    communicationViewModel.paywallEvent.postValue(PaywallEvent.CLOSE)
                }
            },
        )

        viewBinding.includeVersionOne.rvlTitle.text = viewModel.inAppHelper.monthlyPriceWrv
        viewBinding.includeVersionOne.rvlTitleShort.text = viewModel.inAppHelper.yearlyPriceWrv
        viewBinding.includeVersionOne.productTitle.text = viewModel.inAppHelper.productInfo.yearlyTitleWrv

        viewBinding.includeVersionTwo.rvlTitle.text = viewModel.inAppHelper.monthlyPriceWrv
        viewBinding.includeVersionTwo.rvlTitleShort.text = viewModel.inAppHelper.yearlyPriceWrv
        viewBinding.includeVersionTwo.svltTitle.text = viewModel.inAppHelper.productInfo.yearlyTitleWrv

        // Called after the prices are bound so the initial selection, yearly by default, is
        // highlighted on first display.
        updatePriceStyles()

        viewBinding.includeVersionOne.root.visibility = View.INVISIBLE
        viewBinding.includeVersionTwo.root.visibility = View.INVISIBLE

        // Remote config decides which paywall layout version is shown
        when (remoteConfigHelper.cachedRewardLimit) {
            1 -> {
                AdsNavigation.setState(IdleNavigationState)
                viewBinding.includeVersionOne.root.visibility = View.VISIBLE
            }
            2 -> {
                AdsNavigation.setState(HiddenNavigationState)
                viewBinding.includeVersionTwo.root.visibility = View.VISIBLE
            }
            else -> {
                AdsNavigation.setState(IdleNavigationState)
                viewBinding.includeVersionOne.root.visibility = View.VISIBLE
            }
        }

        // Same test as isSubscription, re-evaluated here; both layouts are updated because either
        // one may be the visible version.
        val isSubscriptionActive = remoteConfigHelper.inAppType == RemoteConfigHelper.InAppType.SUBSCRIPTION
        if (isSubscriptionActive) {
            viewBinding.includeVersionOne.subscriptionLabel.visibility = View.VISIBLE
            viewBinding.includeVersionOne.subscriptionInfo.visibility = View.VISIBLE
            viewBinding.includeVersionOne.oneTimeInfo.visibility = View.INVISIBLE
            viewBinding.includeVersionTwo.subscriptionLabel.visibility = View.VISIBLE
            viewBinding.includeVersionTwo.subscriptionInfo.visibility = View.VISIBLE
            viewBinding.includeVersionTwo.oneTimeInfo.visibility = View.INVISIBLE
        } else {
            // Version one collapses its label with GONE while version two keeps its space with
            // INVISIBLE, so the two layouts reflow differently for one-time purchases.
            viewBinding.includeVersionOne.subscriptionLabel.visibility = View.GONE
            viewBinding.includeVersionOne.subscriptionInfo.visibility = View.INVISIBLE
            viewBinding.includeVersionOne.oneTimeInfo.visibility = View.VISIBLE
            viewBinding.includeVersionTwo.subscriptionLabel.visibility = View.INVISIBLE
            viewBinding.includeVersionTwo.subscriptionInfo.visibility = View.INVISIBLE
            viewBinding.includeVersionTwo.oneTimeInfo.visibility = View.VISIBLE
        }

        viewBinding.includeVersionTwo.cltContinueToW.setOnClickListener {
            onContinueClicked()
        }

        viewBinding.includeVersionOne.citGoPremiumContinueWithAdsInclude.setOnClickListener {
            onContinueClicked()
        }

        if (isSubscription) {
            appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_all_imp")

            // Location-specific impression events are sent in addition to the general one; unknown
            // locations log only the general event.
            when (communicationViewModel.inAppShowingLocation) {
                InAppScreenLocation.PREMIUM_DIALOG -> appEventsHelper.logEvent(
                    listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_rngt_package_imp",
                )

                InAppScreenLocation.FOOTER -> {
                    appEventsHelper.logEvent(
                        listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_footer_imp",
                    )
                }

                InAppScreenLocation.IN_APP_NOTIFICATION -> appEventsHelper.logEvent(
                    listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_notification_imp",
                )

                InAppScreenLocation.APP_ENTRY_OFFER_DIALOG -> appEventsHelper.logEvent(
                    listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_entry_imp",
                )

                else -> {}
            }
        }

        // Runs after the layout switch above, so the hidden navigation state wins even when layout
        // version one set it idle; moving this line earlier would leave version one with idle
        // navigation.
        AdsNavigation.setState(HiddenNavigationState)
    }

    /**
     * Both layouts' continue buttons land here; the close request is posted regardless of purchase
     * type, only the analytics event depends on it.
     */
    override fun onContinueClicked() {

        if (isSubscription) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_all_cont_with_ads_cl",
            )
        }

        communicationViewModel.paywallEvent.postValue(PaywallEvent.CLOSE)
    }

    /**
     * Every recognised buy flow calls the same view model purchase method; flows not listed are
     * ignored.
     */
    override fun purchaseSubscription(buyFlow: CommonInterfaces.BuyFlow) {
        when (buyFlow) {
            CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION -> {
                viewModel.purchaseSubscription(requireActivity())
            }

            CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION -> {
                viewModel.purchaseSubscription(requireActivity())
            }

            // Buys whichever subscription period is currently selected
            CommonInterfaces.BuyFlow.SUBSCRIPTION -> when (selectedBuyFlow) {
                CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION -> {
                    viewModel.purchaseSubscription(requireActivity())
                }

                CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION -> {
                    viewModel.purchaseSubscription(requireActivity())
                }
                else -> {
                }
            }

            CommonInterfaces.BuyFlow.ONE_TIME -> {
                viewModel.purchaseSubscription(requireActivity())
            }

            else -> {
            }
        }
    }

    override fun selectBuyFlow(buyFlow: CommonInterfaces.BuyFlow) {
        selectedBuyFlow = buyFlow
        updatePriceStyles()
    }

    /**
     * Only layout version one is restyled; version two's price views keep their layout styles.
     * Selections other than monthly or yearly change nothing.
     */
    fun updatePriceStyles() {
        when (selectedBuyFlow) {
            CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION -> {

                viewBinding.includeVersionOne.svltTitleNew.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Active)
                viewBinding.includeVersionOne.rvlTitle.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Active)

                viewBinding.includeVersionOne.rvlTitleShort.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Inactive)
                viewBinding.includeVersionOne.svltTitle.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Inactive)

                (viewBinding.includeVersionOne.activeBg.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.horizontalBias = 0f
                    viewBinding.includeVersionOne.activeBg.layoutParams = it
                }
            }

            CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION -> {

                viewBinding.includeVersionOne.rvlTitleShort.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Active)
                viewBinding.includeVersionOne.svltTitle.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Active)

                viewBinding.includeVersionOne.svltTitleNew.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Inactive)
                viewBinding.includeVersionOne.rvlTitle.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Inactive)

                (viewBinding.includeVersionOne.activeBg.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.horizontalBias = 1f
                    viewBinding.includeVersionOne.activeBg.layoutParams = it
                }
            }

            else -> {}
        }
    }

    /**
     * Always logs the general close event, then one location-specific event when the location is
     * known.
     */
    fun trackCloseClick() {
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_all_close_cl",
        )

        when (communicationViewModel.inAppShowingLocation) {
            InAppScreenLocation.PREMIUM_DIALOG -> appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_rngt_package_close_cl",
            )

            InAppScreenLocation.FOOTER -> {
                appEventsHelper.logEvent(
                    listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_footer_close_cl",
                )
            }

            InAppScreenLocation.IN_APP_NOTIFICATION -> appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_notification_close_cl",
            )

            InAppScreenLocation.APP_ENTRY_OFFER_DIALOG -> appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_entry_close_cl",
            )

            else -> {}
        }
    }
}
