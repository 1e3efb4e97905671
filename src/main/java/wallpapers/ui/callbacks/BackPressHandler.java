/*
 * Handles the system back press for five fragment screens with one callback, choosing the action
 * by an int code. Two screens finish the hosting activity, and two post a go-home value on a view
 * model event, one of them after logging analytics. The search screen either posts its go-home
 * value or resets its search view. The code and the fragment must match: a fragment of another
 * class than the code expects fails the cast with ClassCastException.
 */
package wallpapers.ui.callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import java.util.List;
import base.BaseFragment;
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.wallpapers.ui.fragments.WallpaperCategoriesFragment;
import com.landetor.wallpapers.ui.fragments.WallpapersFragment;
import com.landetor.wallpapers.ui.fragments.WllpFavoritesFragment;
import com.landetor.wallpapers.ui.fragments.WllpGoProFragment;
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment;

import app.databinding.WllpSearchBinding;
import app.event.DefaultLiveDataHolder;

public final class BackPressHandler extends OnBackPressedCallback {
    // One of several fragment classes; type tells which one it is
    public final BaseFragment fragment;
    /**
     * Screen code chosen at construction; it is final, so one instance serves one screen for its
     * whole life.
     */
    public final int type;

    public BackPressHandler(@NonNull BaseFragment fragment, int type) {
        // Passing true enables the callback at once, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // 0: categories, 1: wallpapers, 2: favorites, 3: go pro, any other: search
        switch (type) {
            case 0: ((WallpaperCategoriesFragment) fragment).requireActivity().finish();break;
            case 1: ((WallpapersFragment) fragment).requireActivity().finish();break;
            case 2: {
                WllpFavoritesFragment favoritesFragment = (WllpFavoritesFragment) fragment;
                favoritesFragment.getDialogViewModel().getGoHomeEvent().setValue(DefaultLiveDataHolder.FAVORITES);
                break;
            }
            case 3: {
                WllpGoProFragment goProFragment = (WllpGoProFragment) fragment;
                // The general back event and the location event are logged only for a subscription
                // offer, and a location other than the four listed logs just the general event.
                // GO_PRO is posted either way.
                if (goProFragment.isSubscription()) {
                    goProFragment.getAppEventsHelper().logEvent(List.of(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_all_back_cl");
                    final InterFragmentCommunicationModel.InAppScreenLocation location = goProFragment.getCommunicationModel().getGoProFromWhere();
                    switch (location) {
                        case PREMIUM_DIALOG: {
                            goProFragment.getAppEventsHelper().logEvent(List.of(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_rngt_package_back_cl");
                            break;
                        }
                        case IN_APP_NOTIFICATION: {
                            goProFragment.getAppEventsHelper().logEvent(List.of(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_notification_back_cl");
                            break;
                        }
                        case APP_ENTRY_OFFER_DIALOG: {
                            goProFragment.getAppEventsHelper().logEvent(List.of(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_entry_back_cl");
                            break;
                        }
                        case FOOTER: {
                            goProFragment.getAppEventsHelper().logEvent(List.of(AppEventsHelper.AnalyticsType.Firebase), false, "go_vip_footer_back_cl");
                            break;
                        }
                    }
                }
                goProFragment.getCommunicationModel().getGoHomeEvent().setValue(DefaultLiveDataHolder.GO_PRO);
                break;
            }
            default: {
                WllpSearchFragment searchFragment = (WllpSearchFragment) fragment;

                // With search collapsed, back drops focus and posts the SEARCH go-home value.
                if (!searchFragment.isSearchExpanded()) {
                    ((WllpSearchBinding) searchFragment.getBinding()).searchView.clearFocus();
                    searchFragment.getSharedViewModel().getGoHomeEvent()
                                    .setValue(DefaultLiveDataHolder.SEARCH);
                } else {
                    // With search expanded, back empties the query without submitting it. Focus is
                    // also cleared only when the query was already null or empty, so a press with
                    // text typed keeps focus on the search view.
                    if (searchFragment.getCurrentQuery() == null || searchFragment.getCurrentQuery().length() == 0) {
                        ((WllpSearchBinding) searchFragment.getBinding()).searchView.clearFocus();
                        ((WllpSearchBinding) searchFragment.getBinding()).searchView.setQuery("", false);
                    } else {
                        ((WllpSearchBinding) searchFragment.getBinding()).searchView.setQuery("", false);
                    }
                }

                break;
            }
        }
    }
}
