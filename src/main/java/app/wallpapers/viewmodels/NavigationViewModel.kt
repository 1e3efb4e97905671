/*
 * Holds navigation-wide state: a loading flag, two LiveData views of AdsRegistry.isHomeScreen
 * mapped through DestinationFilterLambda, and the back-ad gate. initHelpers must run before the
 * lateinit helpers are read.
 */
package app.wallpapers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import billing.InAppHelper
import app.navigation.AdsRegistry
import app.prefs.AppPrefsConstants
import logging.Logger
import com.landetor.core.ads.AdsManager

class NavigationViewModel : ViewModel() {

    init {
        Logger.tag(NavigationViewModel::class.java.name)
    }

    val loadingState = MutableLiveData<Boolean>(false)

    /**
     * Emits true only for AdsDefaults; browsableDestination below emits true for four state types.
     */
    val categoryDestination: LiveData<Any> = AdsRegistry.isHomeScreen.map(
        DestinationFilterLambda.CATEGORY_ONLY_FILTER
    )

    val browsableDestination: LiveData<Any> = AdsRegistry.isHomeScreen.map(
        DestinationFilterLambda.MULTI_TYPE_FILTER
    )

    lateinit var preferences: InAppHelper

    lateinit var isUserPremium: LiveData<Boolean>

    lateinit var adsManager: AdsManager

    var adShown: Boolean = false

    /** Sets the helpers before the view model is bound; premium state comes from the in-app helper. */
    fun initHelpers(inAppHelper: InAppHelper, adsManager: AdsManager) {
        preferences = inAppHelper
        this.adsManager = adsManager
        isUserPremium = inAppHelper.isUserPremium()
    }

    fun showBackAd() {

        // adShown is set before the session check, so a call with sessionFlag off still uses up
        // the single show until a destination change clears it.
        if (adShown) return else adShown = true

        if (!AppPrefsConstants.sessionFlag) {
            return
        }

        adsManager.showSetAsAd(AdsManager.AdModuleType.WALLPAPER_TYPE_BACK_FROM_SINGLE)
    }

}
