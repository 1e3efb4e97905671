package app.ringtones.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.navigation.AdsRegistry
import billing.InAppHelper
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.livedata.SingleLiveData
import logging.Logger
import model.PromoState

/**
 * View model of the ringtones home shell (ported from com.landetor.ringtones.ui.viewmodels.HomeViewModel).
 * The header buttons and the bottom navigation all follow the one shared navigation state that the
 * destination listener posts to AdsRegistry.
 */
class HomeViewModel : ViewModel() {

    lateinit var inAppHelper: InAppHelper
    lateinit var isUserPremium: LiveData<Boolean>

    init {
        Logger.tag(HomeViewModel::class.java.name)
    }

    /**
     * isUserPremium is unset until this runs; observing it earlier throws.
     */
    fun initialize(inApp: InAppHelper) {
        inAppHelper = inApp
        isUserPremium = inAppHelper.isUserPremium
    }

    /** True while the Go Pro screen is the current destination (it blocks the bottom ad). */
    val isGoProScreen = MutableLiveData<Boolean>(false)

    /** Events of the home shell for its fragment. */
    val homeEvents = SingleLiveData<NavigationUserEvents>()

    /** The bottom navigation state. */
    @JvmField
    val promoState: LiveData<PromoState> =
        AdsRegistry.navigationState.map { RingtoneFilter.NO_OP(it) as PromoState }

    /** The header's back button: shown on every back-button state. */
    @JvmField
    val primaryButtonVisible: LiveData<Boolean> =
        AdsRegistry.navigationState.map { RingtoneFilter.PLAYABLE_CHECK(it) as Boolean }

    /** The header's credits button: shown only with back-with-credits (the single ringtone). */
    @JvmField
    val secondaryButtonVisible: LiveData<Boolean> =
        AdsRegistry.navigationState.map { RingtoneFilter.CATEGORY_CHECK(it) as Boolean }
}
