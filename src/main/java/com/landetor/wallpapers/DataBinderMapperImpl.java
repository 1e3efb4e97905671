/*
 * Chooses the binding class for a view inflated from one of this module's 23 layouts. The static
 * block maps each R.layout id to a private constant from 1 to 23. getDataBinder looks that
 * constant up, checks that the root view's tag names the same layout, and constructs the matching
 * binding around the view. Ids missing from the table yield null, while a known id with a missing
 * or wrong tag throws. The View[] overload performs only the lookup and the tag check.
 */
package com.landetor.wallpapers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.wallpapers.R;

import app.databinding.MainActivityBinding;
import app.databinding.ShimmerLayoutBinding;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.WllpFragmentCategoriesBindingImpl;
import app.databinding.WallpaperFavoritesBinding;
import app.databinding.FavoritesEmptyBinding;
import app.databinding.WallpaperItemBindingImpl;
import app.databinding.WallpaperCardsBindingImpl;
import app.databinding.WallpaperCategoryBindingImpl;
import app.databinding.SearchHeaderBindingImpl;
import app.databinding.WllpSearchResultsBinding;
import app.databinding.SearchCategoriesBinding;
import app.databinding.SearchTitlesBindingImpl;
import app.databinding.SearchResultsBindingImpl;
import app.databinding.SearchResultBinding;
import app.databinding.IncludeWallpapersListBinding;
import app.databinding.WallpaperPagerBindingImpl;
import app.databinding.WallpaperActionsBinding2;
import app.databinding.PermissionsBinding2;
import app.databinding.WatchRewardedVideoBinding;
import app.databinding.RewardAdBindingImpl;
import app.databinding.RewardOfferBindingImpl;
import com.landetor.wallpapers.databinding.WllpViewWatchRewardedVideoVar3BindingImpl;

/**
 * The wallpapers module's mapper (what the data-binding compiler generates for the module): maps a
 * layout id to its binding class after checking the root view's tag, "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Private keys for the switch, numbered 1 to 23 without gaps. None may be 0, because
     * SparseIntArray.get returns 0 for an id it does not hold, and getDataBinder reads 0 as an
     * unknown layout.
     */
    private static final int LAYOUT_FRAGMENTWALLPAERLOADING = 1;
    private static final int LAYOUT_WLLPFRAGMENTHOME = 2;
    private static final int LAYOUT_WLLPFRAGMENTCATEGORIES = 3;
    private static final int LAYOUT_WLLPCATEGORYLISTITEM = 4;
    private static final int LAYOUT_WLLPFRAGMENTFAVORITES = 5;
    private static final int LAYOUT_VIEWWALLPAPERFAVORITELISTEMPTY = 6;
    private static final int LAYOUT_IMAGEPAGERITEM = 7;
    private static final int LAYOUT_WLLPTRIOLISTITEM = 8;
    private static final int LAYOUT_WLLPQUARTETLISTITEM = 9;
    private static final int LAYOUT_WLLPSEARCHLABELLISTITEM = 10;
    private static final int LAYOUT_WLLPFRAGMENTSEARCH = 11;
    /**
     * Constants 12 to 15 are the four search-result state layouts. Each checks its own tag, so a
     * view from one state cannot be bound as another.
     */
    private static final int LAYOUT_WLLPSEARCHRESULTSINITIALSTATE = 12;
    private static final int LAYOUT_WLLPSEARCHRESULTSEMPTYQUERYSTATE = 13;
    private static final int LAYOUT_WLLPSEARCHRESULTSFOUNDRESULTSSTATE = 14;
    private static final int LAYOUT_WLLPSEARCHRESULTSNORESULTSSTATE = 15;
    private static final int LAYOUT_FRAGMENTWALLPAPERS = 16;
    private static final int LAYOUT_SINGLEWALLPAPERFRAGMENT = 17;
    private static final int LAYOUT_IMAGEPAGERCOMMANDS = 18;
    private static final int LAYOUT_WLLPBOTTOMSHEETPERMISSIONSITEMS = 19;
    private static final int LAYOUT_FULLSCREENPREMIUMWLLP = 20;
    /**
     * Three rewarded-video designs, 21 to 23, each a separate layout with its own binding; only
     * design 3's binding receives the DataBindingComponent.
     */
    private static final int LAYOUT_WLLPVIEWWATCHREWARDEDVIDEOVAR1 = 21;
    private static final int LAYOUT_WLLPVIEWWATCHREWARDEDVIDEOVAR2 = 22;
    private static final int LAYOUT_WLLPVIEWWATCHREWARDEDVIDEOVAR3 = 23;

    /**
     * Initial capacity 23 equals the number of puts below, so the array never has to grow. Keys
     * are the resource ids and values are the small constants above.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

    static {
        // Runs once at class load. A new layout needs a constant, an entry here and a case in
        // getDataBinder. Without the entry, its id reads as 0 and getDataBinder returns null
        // without error.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaer_loading, LAYOUT_FRAGMENTWALLPAERLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_fragment_home, LAYOUT_WLLPFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_fragment_categories, LAYOUT_WLLPFRAGMENTCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_category_list_item, LAYOUT_WLLPCATEGORYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_fragment_favorites, LAYOUT_WLLPFRAGMENTFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wallpaper_favorite_list_empty, LAYOUT_VIEWWALLPAPERFAVORITELISTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_pager_item, LAYOUT_IMAGEPAGERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_trio_list_item, LAYOUT_WLLPTRIOLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_quartet_list_item, LAYOUT_WLLPQUARTETLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_search_label_list_item, LAYOUT_WLLPSEARCHLABELLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_fragment_search, LAYOUT_WLLPFRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_search_results_initial_state, LAYOUT_WLLPSEARCHRESULTSINITIALSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_search_results_empty_query_state, LAYOUT_WLLPSEARCHRESULTSEMPTYQUERYSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_search_results_found_results_state, LAYOUT_WLLPSEARCHRESULTSFOUNDRESULTSSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_search_results_no_results_state, LAYOUT_WLLPSEARCHRESULTSNORESULTSSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpapers, LAYOUT_FRAGMENTWALLPAPERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_wallpaper_fragment, LAYOUT_SINGLEWALLPAPERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_pager_commands, LAYOUT_IMAGEPAGERCOMMANDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_bottom_sheet_permissions_items, LAYOUT_WLLPBOTTOMSHEETPERMISSIONSITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_premium_wllp, LAYOUT_FULLSCREENPREMIUMWLLP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_view_watch_rewarded_video_var_1, LAYOUT_WLLPVIEWWATCHREWARDEDVIDEOVAR1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_view_watch_rewarded_video_var_2, LAYOUT_WLLPVIEWWATCHREWARDEDVIDEOVAR2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wllp_view_watch_rewarded_video_var_3, LAYOUT_WLLPVIEWWATCHREWARDEDVIDEOVAR3);
    }

    /**
     * Worked case: for R.layout.wllp_fragment_favorites the lookup gives 5, the view's tag must
     * equal "layout/wllp_fragment_favorites_0", and the result is a new WallpaperFavoritesBinding
     * around that view. The same view tagged "layout/wllp_fragment_home_0" throws
     * IllegalArgumentException instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id not in the table comes back as 0, so its tag is never read and the method
        // falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the root view's tag is read; nested views are not examined here.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout with an untagged root is treated as an error rather than skipped,
                // so such a view never reaches a binding constructor.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with String.equals, so a tag that is not a String fails the match
            // just as a wrong name does.
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTWALLPAERLOADING:
                    if ("layout/fragment_wallpaer_loading_0".equals(tag)) {
                        return new ShimmerLayoutBinding(view);
                    }
                    // The message names the expected layout and the received tag, the one clue
                    // when a view was inflated from a different layout than the id claims.
                    throw new IllegalArgumentException("The tag for fragment_wallpaer_loading is invalid. Received: " + tag);
                // Every tag here is the layout name with the suffix _0 after it; a tag that drops
                // the suffix fails the check.
                case LAYOUT_WLLPFRAGMENTHOME:
                    if ("layout/wllp_fragment_home_0".equals(tag)) {
                        return new MainActivityBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_fragment_home is invalid. Received: " + tag);
                // The binding constructors for constants 1 to 22 take only the view, so the
                // component argument goes unused on those paths.
                case LAYOUT_WLLPFRAGMENTCATEGORIES:
                    if ("layout/wllp_fragment_categories_0".equals(tag)) {
                        return new WllpFragmentCategoriesBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_fragment_categories is invalid. Received: " + tag);
                case LAYOUT_WLLPCATEGORYLISTITEM:
                    if ("layout/wllp_category_list_item_0".equals(tag)) {
                        return new CategoryItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_category_list_item is invalid. Received: " + tag);
                case LAYOUT_WLLPFRAGMENTFAVORITES:
                    if ("layout/wllp_fragment_favorites_0".equals(tag)) {
                        return new WallpaperFavoritesBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_fragment_favorites is invalid. Received: " + tag);
                case LAYOUT_VIEWWALLPAPERFAVORITELISTEMPTY:
                    if ("layout/view_wallpaper_favorite_list_empty_0".equals(tag)) {
                        return new FavoritesEmptyBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for view_wallpaper_favorite_list_empty is invalid. Received: " + tag);
                // Only the tag is matched here; neither the view's type nor its children are
                // checked before the binding is built over it.
                case LAYOUT_IMAGEPAGERITEM:
                    if ("layout/image_pager_item_0".equals(tag)) {
                        return new WallpaperItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for image_pager_item is invalid. Received: " + tag);
                case LAYOUT_WLLPTRIOLISTITEM:
                    if ("layout/wllp_trio_list_item_0".equals(tag)) {
                        return new WallpaperCardsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_trio_list_item is invalid. Received: " + tag);
                // The quartet row is keyed 9 and the trio row 8. Passing a trio-row view with the
                // quartet id fails on the tag check, so the wrong row class is never built.
                case LAYOUT_WLLPQUARTETLISTITEM:
                    if ("layout/wllp_quartet_list_item_0".equals(tag)) {
                        return new WallpaperCategoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_quartet_list_item is invalid. Received: " + tag);
                case LAYOUT_WLLPSEARCHLABELLISTITEM:
                    if ("layout/wllp_search_label_list_item_0".equals(tag)) {
                        return new SearchHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_search_label_list_item is invalid. Received: " + tag);
                // The search fragment layout and the four search-state layouts after it are
                // separate keys. A state view passed with the fragment's id throws, since only the
                // exact tag passes.
                case LAYOUT_WLLPFRAGMENTSEARCH:
                    if ("layout/wllp_fragment_search_0".equals(tag)) {
                        return new WllpSearchResultsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_fragment_search is invalid. Received: " + tag);
                // Example: the id of wllp_search_results_initial_state with a view tagged
                // "layout/wllp_search_results_no_results_state_0" throws, and the message ends
                // with that received tag.
                case LAYOUT_WLLPSEARCHRESULTSINITIALSTATE:
                    if ("layout/wllp_search_results_initial_state_0".equals(tag)) {
                        return new SearchCategoriesBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_search_results_initial_state is invalid. Received: " + tag);
                case LAYOUT_WLLPSEARCHRESULTSEMPTYQUERYSTATE:
                    if ("layout/wllp_search_results_empty_query_state_0".equals(tag)) {
                        return new SearchTitlesBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_search_results_empty_query_state is invalid. Received: " + tag);
                case LAYOUT_WLLPSEARCHRESULTSFOUNDRESULTSSTATE:
                    if ("layout/wllp_search_results_found_results_state_0".equals(tag)) {
                        return new SearchResultsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_search_results_found_results_state is invalid. Received: " + tag);
                case LAYOUT_WLLPSEARCHRESULTSNORESULTSSTATE:
                    if ("layout/wllp_search_results_no_results_state_0".equals(tag)) {
                        return new SearchResultBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_search_results_no_results_state is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTWALLPAPERS:
                    if ("layout/fragment_wallpapers_0".equals(tag)) {
                        return new IncludeWallpapersListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallpapers is invalid. Received: " + tag);
                // single_wallpaper_fragment and image_pager_commands are separate layouts, each
                // with its own tag check and binding.
                case LAYOUT_SINGLEWALLPAPERFRAGMENT:
                    if ("layout/single_wallpaper_fragment_0".equals(tag)) {
                        return new WallpaperPagerBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for single_wallpaper_fragment is invalid. Received: " + tag);
                case LAYOUT_IMAGEPAGERCOMMANDS:
                    if ("layout/image_pager_commands_0".equals(tag)) {
                        return new WallpaperActionsBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for image_pager_commands is invalid. Received: " + tag);
                case LAYOUT_WLLPBOTTOMSHEETPERMISSIONSITEMS:
                    if ("layout/wllp_bottom_sheet_permissions_items_0".equals(tag)) {
                        return new PermissionsBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_bottom_sheet_permissions_items is invalid. Received: " + tag);
                // The premium layout returns its own binding class; the last three cases after it
                // cover the rewarded-video designs.
                case LAYOUT_FULLSCREENPREMIUMWLLP:
                    if ("layout/fullscreen_premium_wllp_0".equals(tag)) {
                        return new WatchRewardedVideoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fullscreen_premium_wllp is invalid. Received: " + tag);
                case LAYOUT_WLLPVIEWWATCHREWARDEDVIDEOVAR1:
                    if ("layout/wllp_view_watch_rewarded_video_var_1_0".equals(tag)) {
                        return new RewardAdBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_view_watch_rewarded_video_var_1 is invalid. Received: " + tag);
                case LAYOUT_WLLPVIEWWATCHREWARDEDVIDEOVAR2:
                    if ("layout/wllp_view_watch_rewarded_video_var_2_0".equals(tag)) {
                        return new RewardOfferBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_view_watch_rewarded_video_var_2 is invalid. Received: " + tag);
                case LAYOUT_WLLPVIEWWATCHREWARDEDVIDEOVAR3:
                    if ("layout/wllp_view_watch_rewarded_video_var_3_0".equals(tag)) {
                        // This is the only constructor given the component, so binding adapters
                        // supplied through a DataBindingComponent apply to this layout alone among
                        // the 23.
                        return new WllpViewWatchRewardedVideoVar3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wllp_view_watch_rewarded_video_var_3 is invalid. Received: " + tag);
            }
        }
        // Reached only for ids missing from the table, because every known id either returns or
        // throws in the switch above.
        return null;
    }

    /**
     * Overload for layouts inflated into several root views; it returns null at once for a null or
     * empty array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view method, but only views[0] has its tag checked; the other
        // views are not read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                // A known layout with an untagged first view throws, as in the single-view method.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, for known and unknown ids alike, so this
        // overload yields no binding for any of the 23 layouts.
        return null;
    }
}
