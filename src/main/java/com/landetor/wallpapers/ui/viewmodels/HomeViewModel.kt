/*
 * Turns each navigation destination into a shared `NavigationState`, from which the credits and
 * back button visibility values are derived. It also marks the go-pro screen as blocking the
 * bottom ad. It shows an interstitial at most once per arrival at the categories screen, and only
 * after a single wallpaper screen was active. `initDependencies` must come before
 * `navigationControllerChanged`, because the listener can reach `adsManager`.
 */
package com.landetor.wallpapers.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.navigation.NavController
import com.landetor.core.ads.AdsManager
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.NavigationStateManager
import com.landetor.core.utils.Utils
import com.landetor.wallpapers.R
import timber.log.Timber

class HomeViewModel : ViewModel() {

    init {
        Timber.tag(HomeViewModel::class.java.name)
    }

    lateinit var isUserPremium: LiveData<Boolean>
    lateinit var inAppHelper: InAppHelper
    lateinit var adsManager: AdsManager

    val blockingBottomAdActive = MutableLiveData(false)

    /**
     * True only for `BackWithCredits`, which the two single wallpaper destinations post.
     */
    val creditsBtnVisible: LiveData<Boolean> =
        NavigationStateManager.navigationState.map {
            when (it) {
                NavigationState.BackWithCredits -> true
                else -> false
            }
        }
    /**
     * True for `BackWithCredits` and `BackButton`; `BackButtonNoSettings` and `FeatureNavigation`
     * hide the button.
     */
    val backBtnVisible: LiveData<Boolean> =
        NavigationStateManager.navigationState.map {
            when (it) {
                NavigationState.BackWithCredits,
                NavigationState.BackButton,
                -> true
                else -> false
            }
        }

    fun initDependencies(iAH: InAppHelper, aM: AdsManager) {
        inAppHelper = iAH
        adsManager = aM
        // The premium `LiveData` is fetched once here and kept for the model's lifetime.
        isUserPremium = inAppHelper.isUserPremium()
    }

    fun navigationControllerChanged(navController: NavController) {
        // Each call registers another listener, so every destination change runs once per call
        // made.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            blockingBottomAdActive.postValue(destination.id == R.id.goProFragmentWallpapers)
            when (destination.id) {
                R.id.wallpaperCategoriesFragment -> {
                    NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
                    NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
                    // Runs after the state is posted and relies on `homeFooterClicked` to stop
                    // repeat ads while the categories screen stays current.
                    fireInterstitialOnBackFromSingleWallpaperFragment()
                }
                R.id.favoritesFragmentWallpapers -> {
                    // Clearing the flag on any other screen lets the next arrival at categories
                    // try the ad again.
                    homeFooterClicked = false
                    NavigationStateManager.navigationState.postValue(NavigationState.BackButton)
                }

                R.id.wallpapersFragment -> {
                    homeFooterClicked = false
                    NavigationStateManager.navigationState.postValue(NavigationState.FeatureNavigation)
                }

                R.id.singleFragment -> {
                    homeFooterClicked = false
                    NavigationStateManager.navigationState.postValue(NavigationState.BackWithCredits)
                }

                R.id.singleFragment2 -> {
                    homeFooterClicked = false
                    NavigationStateManager.navigationState.postValue(NavigationState.BackWithCredits)
                }
                R.id.searchFragmentWllp -> {
                    homeFooterClicked = false
                    // Search uses `BackButtonNoSettings`, which `backBtnVisible` maps to false.
                    NavigationStateManager.navigationState.postValue(NavigationState.BackButtonNoSettings)
                }
                else -> {
                    // Every unlisted destination clears the flag and shows the back button without
                    // credits.
                    homeFooterClicked = false
                    NavigationStateManager.navigationState.postValue(NavigationState.BackButton)
                }
            }
        }
    }

    /**
     * Set by the interstitial check and cleared by every non-categories destination.
     */
    var homeFooterClicked = false

    /**
     * Sets the flag before checking `Utils`, so an arrival with no single screen active still uses
     * up the chance. Trace: from singleFragment to categories, the flag is false, so it becomes
     * true; if the single screen was active, the ad shows. A second categories event with no
     * screen in between returns at once.
     */
    fun fireInterstitialOnBackFromSingleWallpaperFragment() {
        if (homeFooterClicked) return
        homeFooterClicked = true
        if (!Utils.singleWallpaperFragmentWasActive) return
        adsManager.showAdOnSetAs(AdsManager.AdModuleType.WALLPAPER_TYPE_BACK_FROM_SINGLE)
    }
}
