/*
 * Holds navigation user events as shared static instances. Each new DefaultLiveDataHolder() is a
 * distinct event, while several names are aliases for an instance declared earlier. The class
 * carries no state, so two names stand for the same event exactly when they refer to the same
 * object, and receivers cannot tell an alias from its target.
 */
package app.event;

import com.landetor.common.ui.communication.viewevents.NavigationUserEvents;

public final class DefaultLiveDataHolder extends NavigationUserEvents {
    /**
     * FIRST to EIGHTH are eight separate instances.
     */
    public static final DefaultLiveDataHolder FIRST = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder SECOND = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder THIRD = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder FOURTH = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder FIFTH = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder SIXTH = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder SEVENTH = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder EIGHTH = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder DEFAULT = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder FAVORITES = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder GO_PRO = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder SEARCH = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder BROWSE_ALL = new DefaultLiveDataHolder();
    // The ringtones home's navigation events (FragmentCallbackBridge 14): "Browse all" on the empty search is
    // categoriesFromSearch; back on the Favorites tab (FAVORITES) and on the Search tab (SEARCH) go to the categories.
    public static final DefaultLiveDataHolder categoriesFromSearch = BROWSE_ALL;
    /**
     * categoriesFromHome is a fresh instance, unlike the search and menu variants, which reuse
     * BROWSE_ALL and FAVORITES.
     */
    public static final DefaultLiveDataHolder categoriesFromHome = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder categoriesFromMenu = FAVORITES;
    public static final DefaultLiveDataHolder homeFromSearch = SEARCH;
    /**
     * homeFromCategories and homeFromMenu are fresh instances, so homeFromSearch is the only home
     * event that shares an object with another name.
     */
    public static final DefaultLiveDataHolder homeFromCategories = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder homeFromMenu = new DefaultLiveDataHolder();
    // Re-tapping the search tab resets the search: one event under the names senders and observers use.
    public static final DefaultLiveDataHolder searchReClicked = new DefaultLiveDataHolder();
    /**
     * These aliases must stay below searchReClicked, because static fields initialize in textual
     * order and an alias declared above its target would be null.
     */
    public static final DefaultLiveDataHolder SEARCH_RECLICKED = searchReClicked;
    public static final DefaultLiveDataHolder resetSearchEvent = searchReClicked;
    /**
     * Each remaining name is a distinct instance; categoryUnlocked here is a different object from
     * CategoryUnlockEvent's field of the same name.
     */
    public static final DefaultLiveDataHolder startAddingStickerPack = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder categoryUnlocked = new DefaultLiveDataHolder();
    /**
     * The six showCategories variants are six distinct events, so a receiver has to match each one
     * separately.
     */
    public static final DefaultLiveDataHolder showCategories = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder showCategoriesLater = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder showCategoriesFromTab = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder showCategoriesLaterFromTab = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder showCategoriesFromMenu = new DefaultLiveDataHolder();
    public static final DefaultLiveDataHolder showCategoriesLaterFromMenu = new DefaultLiveDataHolder();
}
