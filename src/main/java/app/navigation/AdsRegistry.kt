package app.navigation

import androidx.lifecycle.MutableLiveData

/**
 * What the shared header shows for the current screen (MainActivity observes it): visible with settings,
 * hidden, idle, or one of the back-button forms.
 */
sealed class NavigationState

object VisibleNavigationState : NavigationState() {
    /** The callers' enum-style name for the same state. */
    val VISIBLE: VisibleNavigationState get() = this
}
object HiddenNavigationState : NavigationState()
object IdleNavigationState : NavigationState()
object FavoritesDestination : NavigationState()
object HomeDestination : NavigationState()
object AdsDefaults : NavigationState()

/** What the wallpaper pager shows: a wallpaper page or another (an ad). */
object WallpaperItemSelected : NavigationState()
object NonWallpaperItemSelected : NavigationState()

/** Whether the activity takes touches: blocked turns them off, disabled leaves them on. */
sealed class UserInteractionEnabledState
object InteractionBlockedState : UserInteractionEnabledState()
object InteractionDisabledState : UserInteractionEnabledState()

/**
 * The app-wide navigation-state registry: the header state and the touch state, which outlive any one
 * screen. The navigation state is read as `navigationState`, `currentState`, `isHomeScreen` and `state`
 * and set through `setNavigationState` or `removeAds`; the touch state is `interactionState`
 * (`secondaryState`).
 */
object AdsRegistry {

    val navigationState: MutableLiveData<NavigationState> = MutableLiveData()
    val currentState: MutableLiveData<NavigationState> get() = navigationState
    val isHomeScreen: MutableLiveData<NavigationState> get() = navigationState
    val state: MutableLiveData<NavigationState> get() = navigationState

    val interactionState: MutableLiveData<UserInteractionEnabledState> = MutableLiveData()
    val selectedItem: MutableLiveData<NavigationState> = MutableLiveData()
    val secondaryState: MutableLiveData<UserInteractionEnabledState> get() = interactionState

    @JvmStatic fun setNavigationState(state: NavigationState) {
        navigationState.value = state
    }

    @JvmStatic fun removeAds(state: NavigationState) = setNavigationState(state)
}
