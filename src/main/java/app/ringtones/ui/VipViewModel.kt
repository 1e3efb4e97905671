/*
 * Backs the VIP screen once initDependencies has handed in the billing helper and prefs constants.
 * It opens the legal pages through the prefs constants and starts purchases through the billing
 * helper. It also logs purchase clicks to Firebase and AppsFlyer.
 */
package app.ringtones.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import billing.InAppHelper
import logging.Logger
import app.prefs.AppPrefsConstants
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.RemoteConfigHelper

class VipViewModel : ViewModel() {

    init {
        Logger.tag(VipViewModel::class.java.name)

    }

    lateinit var inAppHelper: InAppHelper
    lateinit var utils: AppPrefsConstants
    lateinit var subscriptionState: LiveData<*>
    /**
     * This must be set by initDependencies, and it is the helper's own LiveData, so premium
     * changes show without further wiring.
     */
    lateinit var isUserPremium: LiveData<Boolean>

    /** Hands in the helpers; the premium state is the helper's. */
    fun initDependencies(inApp: InAppHelper, utils: AppPrefsConstants) {
        inAppHelper = inApp
        this.utils = utils
        isUserPremium = inApp.isUserPremium
    }

    /**
     * Both legal links are delegated to the prefs constants, so utils must be set first.
     */
    fun openPrivacyPolicy(activity: AppCompatActivity) = utils.openPrivacyPolicy(activity)

    fun openTermsAndConditions(activity: AppCompatActivity) = utils.openTermsAndConditions(activity)

    /** Buys what the Premium tab offers: the subscription where the app sells one, else the lifetime product. */
    fun purchaseSubscription(activity: FragmentActivity) =
        if (inAppHelper.remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.SUBSCRIPTION)
            inAppHelper.launchPurchase(activity, inAppHelper.subscriptionIds.monthly)
        else inAppHelper.purchase(activity, inAppHelper.productSet.defaultProduct)

    fun openVipMonthly(activity: FragmentActivity) {
        inAppHelper.launchPurchase(activity, inAppHelper.subscriptionIds.monthly)
        // The click event is logged right after launchPurchase returns, without checking its
        // result.
        inAppHelper.appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase, AppEventsHelper.AnalyticsType.AppsFlyer),
            true, "go_vip_sub_month_cl")
    }

    fun openVipYearly(activity: FragmentActivity) {
        inAppHelper.launchPurchase(activity, inAppHelper.subscriptionIds.monthly)
        inAppHelper.appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase, AppEventsHelper.AnalyticsType.AppsFlyer),
            true, "go_vip_sub_year_cl")
    }
}
