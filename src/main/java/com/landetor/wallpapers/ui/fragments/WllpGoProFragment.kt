/*
 * Runs a paywall screen. It fills prices into two alternative layouts and shows one of them based
 * on a remote config value. It then shows either the subscription controls or the one-time
 * purchase controls, depending on the in-app type. Back press, the continue-with-ads clicks and
 * the user becoming premium all post CLOSE to the activity-scoped communication model. The
 * selected buy flow drives the price highlight and which subscription a purchase resolves to.
 * `initViewModel` reads `inappHelper` and `utils`, so `injectDependencies` has to run before it.
 */
package com.landetor.wallpapers.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.EntryPoints
import app.navigation.AdsRegistry
import app.navigation.HiddenNavigationState
import app.navigation.IdleNavigationState
import app.events.AnalyticsLogger
import base.BaseFragment
import billing.InAppHelper
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import app.ui.binding.PaywallBinding
import di.AppDependencies
import extensions.observe
import paywall.PaywallEvent
import app.remoteconfig.AdsConfigProvider
import app.prefs.AppPrefsConstants
import app.ringtones.ui.VipViewModel
import com.bestringtonesapps.coolringtones.R
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.common.ui.interfaces.CommonInterfaces
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper

class WllpGoProFragment :
    BaseFragment<PaywallBinding, VipViewModel>(R.layout.fragment_go_pro),
    CommonInterfaces.GoProInterface {

    /**
     * Scoped to the activity, so this instance is shared with anything else in that activity that
     * reads `paywallEvent` or sets `goProFromWhere`.
     */
    private val communicationViewModel: DialogViewModel by activityViewModels()

    /** The same activity-scoped model, under the name the merged callbacks read. */
    val communicationModel get() = communicationViewModel

    /**
     * Starts as yearly, so the first `updatePriceStyles` call highlights the yearly option.
     */
    private var selectedBuyFlow: CommonInterfaces.BuyFlow = CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION
    /**
     * Stays false until `onViewCreated` reads the in-app type, and only gates analytics events.
     */
    var isSubscription = false

    /**
     * Every lateinit field here throws if read before `injectDependencies` assigns it.
     */
    lateinit var remoteConfigHelper: AdsConfigProvider

    lateinit var appEventsHelper: AnalyticsLogger

    lateinit var inappHelper: InAppHelper

    lateinit var utils: AppPrefsConstants

    /**
     * Pulls each dependency from the Hilt entry point on the application object instead of using
     * field injection.
     */
    override fun injectDependencies() {
        val dependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        remoteConfigHelper = dependencies.remoteConfigHelper()
        appEventsHelper = dependencies.appEventsHelper()
        inappHelper = dependencies.inappHelper()
        utils = dependencies.utils()
    }

    override fun initViewModel() {
        // The `viewModels()` delegate is scoped to this fragment, so reading it on the next line
        // creates or reuses the fragment's `VipViewModel`.
        val goProViewModel: VipViewModel by viewModels()
        goProViewModel.initDependencies(inappHelper, utils)
        setViewModel(goProViewModel)

        // Hands this fragment to the binding as its actions object, which is the `GoProInterface`
        // implementation below.
        viewBinding.actions = this
    }

    override fun openPrivacyPolicy() {
        // The cast throws if the host activity is not an `AppCompatActivity`.
        baseViewModel().openPrivacyPolicy(requireActivity() as AppCompatActivity)
    }

    override fun openTermsOfUse() {
        baseViewModel().openTermsAndConditions(requireActivity() as AppCompatActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a true value closes the paywall; false or null leaves it open.
        observe(baseViewModel().isUserPremium) { isPremium ->
            if (isPremium == true) {
                // `postValue` delivers asynchronously on the main thread, so observers see CLOSE
                // after this callback returns.
                communicationViewModel.paywallEvent.postValue(PaywallEvent.CLOSE)
            }
        }

        // Repeats the same in-app type check made again below, keeping this flag for the other
        // methods.
        isSubscription = remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.SUBSCRIPTION

        // Tied to `viewLifecycleOwner`, the callback is removed when the view is destroyed.
        // Because it is created enabled, it takes over the back press: it logs a close and posts
        // CLOSE instead of the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    trackCloseClick()
                    communicationViewModel.paywallEvent.postValue(PaywallEvent.CLOSE)
                }
            },
        )

        // Both layouts receive prices even though only one becomes visible, so either one is ready
        // whichever the config picks.
        viewBinding.premiumInclude.monthlyPrice.text = baseViewModel().inAppHelper.monthlyPriceWrv
        viewBinding.premiumInclude.yearlyPrice.text = baseViewModel().inAppHelper.yearlyPriceWrv
        viewBinding.premiumInclude.priceDurable.text = baseViewModel().inAppHelper.productInfo.yearlyTitleWrv

        viewBinding.goProInclude.featureTextFive.text = baseViewModel().inAppHelper.monthlyPriceWrv
        viewBinding.goProInclude.featureTextSix.text = baseViewModel().inAppHelper.yearlyPriceWrv
        viewBinding.goProInclude.featureTextFour.text = baseViewModel().inAppHelper.productInfo.yearlyTitleWrv

        // Applies the highlight for the default yearly selection before any user choice.
        updatePriceStyles()

        // Hides both layouts first, so that exactly one is revealed by the branch below.
        viewBinding.premiumInclude.root.visibility = View.INVISIBLE
        viewBinding.goProInclude.root.visibility = View.INVISIBLE

        // Remote config decides which paywall layout version is shown
        when (remoteConfigHelper.getCachedRewardLimit()) {
            // A value of 1, or any value other than 2 such as 0, shows `premiumInclude`. Only 2
            // shows `goProInclude` and sets the hidden navigation state.
            1 -> {
                AdsRegistry.setNavigationState(IdleNavigationState)
                viewBinding.premiumInclude.root.visibility = View.VISIBLE
            }
            2 -> {
                AdsRegistry.setNavigationState(HiddenNavigationState)
                viewBinding.goProInclude.root.visibility = View.VISIBLE
            }
            else -> {
                AdsRegistry.setNavigationState(IdleNavigationState)
                viewBinding.premiumInclude.root.visibility = View.VISIBLE
            }
        }

        val isSubscriptionActive = remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.SUBSCRIPTION
        // In subscription mode the offer and selected-subscription CTA show and the durable CTA
        // hides; otherwise the reverse. `offerWrap` uses GONE so it frees its space, while the
        // others use INVISIBLE and keep theirs.
        if (isSubscriptionActive) {
            viewBinding.premiumInclude.offerWrap.visibility = View.VISIBLE
            viewBinding.premiumInclude.selectedSubCta.visibility = View.VISIBLE
            viewBinding.premiumInclude.inappDurableCta.visibility = View.INVISIBLE
            viewBinding.goProInclude.featureRowThree.visibility = View.VISIBLE
            viewBinding.goProInclude.featureRowFour.visibility = View.VISIBLE
            viewBinding.goProInclude.featureRowTwo.visibility = View.INVISIBLE
        } else {
            viewBinding.premiumInclude.offerWrap.visibility = View.GONE
            viewBinding.premiumInclude.selectedSubCta.visibility = View.INVISIBLE
            viewBinding.premiumInclude.inappDurableCta.visibility = View.VISIBLE
            viewBinding.goProInclude.featureRowThree.visibility = View.INVISIBLE
            viewBinding.goProInclude.featureRowFour.visibility = View.INVISIBLE
            viewBinding.goProInclude.featureRowTwo.visibility = View.VISIBLE
        }

        // Both this row and the back button close through `continueWithAds`, so they log the same
        // event as each other.
        viewBinding.goProInclude.featureRowOne.setOnClickListener {
            continueWithAds()
        }

        viewBinding.premiumInclude.backButton.setOnClickListener {
            continueWithAds()
        }

        // Impressions are logged only in subscription mode. The overall event is always sent; a
        // location-specific event follows only for the four listed locations.
        if (isSubscription) {
            appEventsHelper.logEvent(listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_all_imp")

            when (communicationViewModel.goProFromWhere) {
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

        // Runs after the layout branch, so the hidden state is the one left in place whichever
        // branch ran above.
        AdsRegistry.setNavigationState(HiddenNavigationState)
    }

    /**
     * Posts CLOSE in every case; the analytics event is sent only in subscription mode.
     */
    override fun continueWithAds() {

        if (isSubscription) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_all_cont_with_ads_cl",
            )
        }

        communicationViewModel.paywallEvent.postValue(PaywallEvent.CLOSE)
    }

    /**
     * Every handled branch calls the same `purchaseSubscription`. `SELECTED_SUBSCRIPTION` is
     * resolved through `selectedBuyFlow`, and any value without a branch does nothing.
     */
    override fun fireBuyFlow(buyFlow: CommonInterfaces.BuyFlow) {
        when (buyFlow) {
            CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION -> {
                baseViewModel().purchaseSubscription(requireActivity())
            }

            CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION -> {
                baseViewModel().purchaseSubscription(requireActivity())
            }

            // Buys whichever subscription period is currently selected
            CommonInterfaces.BuyFlow.SELECTED_SUBSCRIPTION -> when (selectedBuyFlow) {
                CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION -> {
                    baseViewModel().purchaseSubscription(requireActivity())
                }

                CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION -> {
                    baseViewModel().purchaseSubscription(requireActivity())
                }
                else -> {
                }
            }

            CommonInterfaces.BuyFlow.DURABLE_INAPP -> {
                baseViewModel().purchaseSubscription(requireActivity())
            }

            else -> {
            }
        }
    }

    /**
     * Stores the choice before restyling, because `updatePriceStyles` reads the field rather than
     * a parameter.
     */
    override fun setBuyFlowSelection(buyFlow: CommonInterfaces.BuyFlow) {
        selectedBuyFlow = buyFlow
        updatePriceStyles()
    }

    /**
     * Swaps active and inactive text styles between the monthly and yearly price views and slides
     * `activeBg` along its constraints. A bias of 0 puts it at the start (monthly) and 1 at the
     * end (yearly). Any other selection leaves the styles unchanged.
     */
    fun updatePriceStyles() {
        when (selectedBuyFlow) {
            CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION -> {

                viewBinding.premiumInclude.monthlyPeriod.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Active)
                viewBinding.premiumInclude.monthlyPrice.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Active)

                viewBinding.premiumInclude.yearlyPrice.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Inactive)
                viewBinding.premiumInclude.yearlyPeriod.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Inactive)

                (viewBinding.premiumInclude.activeBg.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.horizontalBias = 0f
                    // Assigning the params back makes the view request a new layout; changing the
                    // bias alone would not move the view.
                    viewBinding.premiumInclude.activeBg.layoutParams = it
                }
            }

            CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION -> {

                viewBinding.premiumInclude.yearlyPrice.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Active)
                viewBinding.premiumInclude.yearlyPeriod.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Active)

                viewBinding.premiumInclude.monthlyPeriod.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Period_Inactive)
                viewBinding.premiumInclude.monthlyPrice.setTextAppearance(R.style.TextAppearance_FRFA_PremiumPrice_Price_Inactive)

                (viewBinding.premiumInclude.activeBg.layoutParams as ConstraintLayout.LayoutParams).also {
                    // Bias 1 pins `activeBg` to the end side, behind the yearly option.
                    it.horizontalBias = 1f
                    viewBinding.premiumInclude.activeBg.layoutParams = it
                }
            }

            else -> {}
        }
    }

    /**
     * Unlike `continueWithAds`, the overall close event here is sent whether or not the mode is
     * subscription. A location-specific event follows for the four listed locations.
     */
    fun trackCloseClick() {
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_all_close_cl",
        )

        // `goProFromWhere` is read from the shared model, so it reflects whatever the opening
        // screen stored there.
        when (communicationViewModel.goProFromWhere) {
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
