package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import com.landetor.common.ui.viewstate.BottomNavigationState
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.ringtones.R

import timber.log.Timber

class HomeViewModel() : ViewModel() {

    private val TAG = HomeViewModel::class.java.name
    lateinit var inAppHelper: InAppHelper
    lateinit var isUserPremium : LiveData<Boolean>

    init {
        Timber.tag(TAG)
    }

    /**
     * isUserPremium is unset until this runs; observing it earlier throws.
     */
    fun initDependencies(iH : InAppHelper) {
        inAppHelper = iH
        isUserPremium = inAppHelper.isUserPremium
    }

    val blockingBottomAdActive = MutableLiveData<Boolean>(false)

    /**
     * These three values derive from one shared navigation state, so posting it updates the bottom
     * bar, back button and credits button together.
     */
    val stateOfBottomNav: LiveData<BottomNavigationState> =
        Transformations.map(NavigationStateManager.navigationState, HomeStateOfBottomNavMapper)

    val backBtnVisible: LiveData<Boolean> =
        Transformations.map(NavigationStateManager.navigationState, HomeBackBtnVisibleMapper)

    val creditsBtnVisible: LiveData<Boolean> =
        Transformations.map(NavigationStateManager.navigationState, HomeCreditsBtnVisibleMapper)

    fun navigationControllerChanged(
        navController: NavController,
    ) {

        // Each call adds another listener, so calling this twice for one controller posts every
        // state twice.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            blockingBottomAdActive.postValue(destination.id == R.id.goProFragment)
            // Any destination not listed, including future ones, falls back to BackButton.
            when(destination.id)
            {
                // Both category and ringtone list screens show feature navigation.
                R.id.categoryFragment2 -> NavigationStateManager.navigationState.postValue(
                    NavigationState.FeatureNavigation
                )
                R.id.ringtonesFragment -> NavigationStateManager.navigationState.postValue(
                    NavigationState.FeatureNavigation
                )
                R.id.favoritesFragment -> NavigationStateManager.navigationState.postValue(
                    NavigationState.BackButton
                )
                // Both single-ringtone destinations show back with credits.
                R.id.singleRingtoneFragment -> NavigationStateManager.navigationState.postValue(
                    NavigationState.BackWithCredits
                )
                R.id.singleRingtoneFragment2 -> NavigationStateManager.navigationState.postValue(
                    NavigationState.BackWithCredits
                )
                R.id.searchFragment -> NavigationStateManager.navigationState.postValue(
                    NavigationState.BackButtonNoSettings
                )
                else -> NavigationStateManager.navigationState.postValue(NavigationState.BackButton)
            }
        }
    }
}
