/*
 * Holds the home shell's navigation-driven state. Each destination change of the NavController is
 * turned into a state posted to the shared navigationState of NavigationStateManager. Three
 * LiveData fields derive a promo state and two button-visibility flags from that shared state.
 * initialize must be called before isUserPremium is read, and isGoProScreen tracks whether the
 * go-pro destination is shown.
 */
package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import model.PromoState as BottomNavigationState
import billing.InAppHelper
import app.navigation.AdsDefaults
import app.navigation.FavoritesDestination
import app.navigation.IdleNavigationState
import app.navigation.VisibleNavigationState
import app.ringtones.ui.RingtoneFilter
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.livedata.SingleLiveData
import app.navigation.AdsRegistry as NavigationStateManager
import com.bestringtonesapps.coolringtones.ringtones.R

import timber.log.Timber

class HomeViewModel() : ViewModel() {

    private val TAG = HomeViewModel::class.java.name
    lateinit var inAppHelper: InAppHelper
    lateinit var isUserPremium : LiveData<Boolean>

    init {
        Timber.tag(TAG)
    }

    fun initialize(iH : InAppHelper) {
        inAppHelper = iH
        isUserPremium = inAppHelper.isUserPremium
    }

    /** True while the Go Pro screen is the current destination (it blocks the bottom ad). */
    val isGoProScreen = MutableLiveData<Boolean>(false)

    /** Events of the home shell for its fragment. */
    val homeEvents = SingleLiveData<NavigationUserEvents>()

    /**
     * Built at construction from the shared navigationState, so every instance reflects the same
     * state. Each mapping result must be of the cast type, or the cast throws ClassCastException
     * when a value arrives.
     */
    @JvmField
    val promoState: LiveData<BottomNavigationState> =
        NavigationStateManager.navigationState.map { RingtoneFilter.NO_OP(it) as BottomNavigationState }

    @JvmField
    val primaryButtonVisible: LiveData<Boolean> =
        NavigationStateManager.navigationState.map { RingtoneFilter.PLAYABLE_CHECK(it) as Boolean }

    @JvmField
    val secondaryButtonVisible: LiveData<Boolean> =
        NavigationStateManager.navigationState.map { RingtoneFilter.CATEGORY_CHECK(it) as Boolean }

    /**
     * Each call adds one more listener to the given controller.
     */
    fun navigationControllerChanged(
        navController: NavController,
    ) {

        // NavController also invokes a newly added listener right away for the current
        // destination, if one exists.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            isGoProScreen.postValue(destination.id == R.id.goProFragment)
            // categoryFragment2 and ringtonesFragment give VisibleNavigationState,
            // favoritesFragment gives FavoritesDestination, both single-ringtone ids give
            // AdsDefaults, and searchFragment gives IdleNavigationState. Any other id,
            // goProFragment included, falls to FavoritesDestination.
            when(destination.id)
            {
                R.id.categoryFragment2 -> NavigationStateManager.navigationState.postValue(
                    VisibleNavigationState
                )
                R.id.ringtonesFragment -> NavigationStateManager.navigationState.postValue(
                    VisibleNavigationState
                )
                R.id.favoritesFragment -> NavigationStateManager.navigationState.postValue(
                    FavoritesDestination
                )
                R.id.singleRingtoneFragment -> NavigationStateManager.navigationState.postValue(
                    AdsDefaults
                )
                R.id.singleRingtoneFragment2 -> NavigationStateManager.navigationState.postValue(
                    AdsDefaults
                )
                R.id.searchFragment -> NavigationStateManager.navigationState.postValue(
                    IdleNavigationState
                )
                else -> NavigationStateManager.navigationState.postValue(FavoritesDestination)
            }
        }
    }
}
