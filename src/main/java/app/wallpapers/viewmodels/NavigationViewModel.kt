package app.wallpapers.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.a1_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.g0_2
import app.billing.InAppHelper
import app.navigation.AdsRegistry
import app.prefs.AppPrefsConstants
import app.util.Logger
import com.landetor.core.ads.AdsManager

class NavigationViewModel : ViewModel() {

    init {
        Logger.tag(NavigationViewModel::class.java.name)
    }

    val loadingState = g0_2<Boolean>(false)

    /**
     * Derived from the shared AdsRegistry.isHomeScreen through the filter, so it updates when any
     * screen changes that state.
     */
    val categoryDestination: f0_2<Any> = a1_2.a(
        AdsRegistry.isHomeScreen,
        DestinationFilterLambda.CATEGORY_ONLY_FILTER
    )

    val browsableDestination: f0_2<Any> = a1_2.a(
        AdsRegistry.isHomeScreen,
        DestinationFilterLambda.MULTI_TYPE_FILTER
    )

    lateinit var preferences: InAppHelper

    lateinit var isUserPremium: d0_2<Boolean>

    lateinit var adsManager: AdsManager

    var adShown: Boolean = false

    fun showBackAd() {

        // The flag is set before the session check, so a skipped ad still counts as shown for this
        // visit.
        if (adShown) return else adShown = true

        // With the session flag off, no ad is shown, but adShown stays true until another
        // destination resets it.
        if (!AppPrefsConstants.sessionFlag) {
            return
        }

        adsManager.showSetAsAd(AdsManager.AdModuleType.WALLPAPER_TYPE_BACK_FROM_SINGLE)
    }

}
