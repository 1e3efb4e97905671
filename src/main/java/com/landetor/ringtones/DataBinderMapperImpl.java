/*
 * Maps this module's data binding layout ids to the binding classes that wrap an inflated view.
 * The static table turns an R.layout id into a local index. getDataBinder for a single view looks
 * up that index, requires the view to carry a tag, and compares the tag with the expected root tag
 * strings for that layout before constructing the paired binding. An id not in the table yields
 * null. A known id with an untagged view throws RuntimeException, and a known id with any other
 * tag throws IllegalArgumentException. The only shared state is the table, filled once at class
 * load and only read by the shown methods.
 */
package com.landetor.ringtones;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.ringtones.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding3.SearchResultsBindingImpl;
import app.databinding3.SearchFragmentBindingImpl;
import app.databinding3.CategoryItemBindingImpl;
import app.databinding3.EmptyStateBindingImpl;
import app.databinding3.CategoriesBinding;
import app.databinding3.SearchEmptyBindingImpl;
import app.databinding3.FavoritesScreenBinding;
import app.databinding3.FavoritesListBindingImpl;
import app.databinding3.MainActivityBindingImpl;
import app.databinding3.PlayButtonBindingImpl;
import app.databinding3.ShimmerBindingImpl;
import app.databinding3.RingtonesBindingImpl;
import app.databinding3.RingtoneDownloadItemBindingImpl;
import app.databinding3.RingtoneDownloadItemBindingAltImpl;
import app.databinding3.RingtoneDownloadItemBindingLargeImpl;
import app.databinding3.SearchResultsBindingImpl2;
import app.databinding3.SingleRingtoneBinding;
import app.databinding3.WatchAdButtonBindingImpl;
import app.databinding3.WatchRewardedVideoBinding;
import app.databinding3.FreeButtonBindingImpl;
import app.databinding3.RingtoneListItemBindingImpl;
import app.databinding3.FreeStatusBindingImpl;
import app.databinding3.RingtoneTitleBindingImpl;
import app.databinding3.SearchBarBindingImpl;
import app.databinding3.PermissionsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each key is an R.layout resource id and each value is the index that the switch in
     * getDataBinder dispatches on. Because it is static, one table serves every instance of this
     * mapper.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Each layout gets a positive local index from 1 to 23; a lookup of an unknown id returns
        // SparseIntArray's default 0, which both getDataBinder overloads treat as "not mine".
        SparseIntArray sparseIntArray = new SparseIntArray(23);
        layoutIds = sparseIntArray;
        // These numbers must match the case labels below. If an entry is renumbered without moving
        // its case, that layout is sent to another case and fails that case's tag check.
        sparseIntArray.put(R.layout.bottom_sheet_permissions_items, 1);
        sparseIntArray.put(R.layout.category_list_item, 2);
        sparseIntArray.put(R.layout.fragment_categories, 3);
        sparseIntArray.put(R.layout.fragment_favorites, 4);
        sparseIntArray.put(R.layout.fragment_home, 5);
        sparseIntArray.put(R.layout.fragment_loading, 6);
        sparseIntArray.put(R.layout.fragment_ringtones, 7);
        sparseIntArray.put(R.layout.fragment_search, 8);
        sparseIntArray.put(R.layout.fragment_single_ringtone, 9);
        sparseIntArray.put(R.layout.fullscreen_premium, 10);
        sparseIntArray.put(R.layout.ringtone_list_item, 11);
        sparseIntArray.put(R.layout.search_label_list_item, 12);
        sparseIntArray.put(R.layout.search_results_empty_query_state, 13);
        sparseIntArray.put(R.layout.search_results_found_results_state, 14);
        sparseIntArray.put(R.layout.search_results_initial_state, 15);
        sparseIntArray.put(R.layout.search_results_no_results_state, 16);
        sparseIntArray.put(R.layout.view_favorite_list_empty, 17);
        sparseIntArray.put(R.layout.view_favorites_list, 18);
        sparseIntArray.put(R.layout.view_single_ringtone_player, 19);
        sparseIntArray.put(R.layout.view_single_ringtone_set_as_options, 20);
        sparseIntArray.put(R.layout.view_watch_rewarded_video_var_1, 21);
        sparseIntArray.put(R.layout.view_watch_rewarded_video_var_2, 22);
        sparseIntArray.put(R.layout.view_watch_rewarded_video_var_3, 23);
    }

    /**
     * Reports no dependent mappers, so this mapper forwards lookups for unlisted layouts nowhere.
     * Each call returns a new empty list.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i10) {
        int i11 = layoutIds.get(i10);
        // This return happens before the view is touched. An unknown id therefore never throws,
        // even when the view has no tag.
        if (i11 <= 0) {
            return null;
        }
        // Only views of known layouts must carry a tag. A missing tag gets this RuntimeException
        // instead of the per-layout IllegalArgumentException below.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every case calls equals on the string literal, so any non-null tag can be compared. A
        // tag that is not a String, or that belongs to another layout, falls through to that
        // case's throw, and the message names the layout and the tag received.
        switch (i11) {
            // Every case except 20 accepts exactly one tag: "layout/" plus the layout name plus
            // "_0". The binding class for each layout is fixed here and cannot be inferred from
            // the layout name; for example, fragment_home builds MainActivityBindingImpl.
            case 1:
                if ("layout/bottom_sheet_permissions_items_0".equals(tag)) {
                    return new PermissionsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_permissions_items is invalid. Received: " + tag);
            case 2:
                if ("layout/category_list_item_0".equals(tag)) {
                    return new CategoryItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_categories_0".equals(tag)) {
                    return new CategoriesBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_favorites_0".equals(tag)) {
                    return new FavoritesScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new MainActivityBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_loading_0".equals(tag)) {
                    return new ShimmerBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_ringtones_0".equals(tag)) {
                    return new RingtonesBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ringtones is invalid. Received: " + tag);
            case 8:
                if ("layout/fragment_search_0".equals(tag)) {
                    return new SearchResultsBindingImpl2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_single_ringtone_0".equals(tag)) {
                    return new SingleRingtoneBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_single_ringtone is invalid. Received: " + tag);
            case 10:
                if ("layout/fullscreen_premium_0".equals(tag)) {
                    return new WatchRewardedVideoBinding(view);
                }
                throw new IllegalArgumentException("The tag for fullscreen_premium is invalid. Received: " + tag);
            case 11:
                if ("layout/ringtone_list_item_0".equals(tag)) {
                    return new RingtoneListItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for ringtone_list_item is invalid. Received: " + tag);
            case 12:
                if ("layout/search_label_list_item_0".equals(tag)) {
                    return new RingtoneTitleBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for search_label_list_item is invalid. Received: " + tag);
            case 13:
                if ("layout/search_results_empty_query_state_0".equals(tag)) {
                    return new SearchBarBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for search_results_empty_query_state is invalid. Received: " + tag);
            case 14:
                if ("layout/search_results_found_results_state_0".equals(tag)) {
                    return new SearchResultsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for search_results_found_results_state is invalid. Received: " + tag);
            case 15:
                if ("layout/search_results_initial_state_0".equals(tag)) {
                    return new SearchFragmentBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for search_results_initial_state is invalid. Received: " + tag);
            case 16:
                if ("layout/search_results_no_results_state_0".equals(tag)) {
                    return new SearchEmptyBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for search_results_no_results_state is invalid. Received: " + tag);
            case 17:
                if ("layout/view_favorite_list_empty_0".equals(tag)) {
                    return new EmptyStateBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_favorite_list_empty is invalid. Received: " + tag);
            case 18:
                if ("layout/view_favorites_list_0".equals(tag)) {
                    return new FavoritesListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_favorites_list is invalid. Received: " + tag);
            case 19:
                if ("layout/view_single_ringtone_player_0".equals(tag)) {
                    return new PlayButtonBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_single_ringtone_player is invalid. Received: " + tag);
            // This layout has three tagged variants, so the folder prefix of the tag picks the
            // binding: "layout-xxhdpi/" gives the Large class, "layout-xhdpi/" gives the Alt
            // class, and "layout/" gives the plain one. The tests are exact matches, so their
            // order does not change the result.
            case 20:
                if ("layout-xxhdpi/view_single_ringtone_set_as_options_0".equals(tag)) {
                    return new RingtoneDownloadItemBindingLargeImpl(view);
                }
                if ("layout-xhdpi/view_single_ringtone_set_as_options_0".equals(tag)) {
                    return new RingtoneDownloadItemBindingAltImpl(view);
                }
                if ("layout/view_single_ringtone_set_as_options_0".equals(tag)) {
                    return new RingtoneDownloadItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_single_ringtone_set_as_options is invalid. Received: " + tag);
            case 21:
                if ("layout/view_watch_rewarded_video_var_1_0".equals(tag)) {
                    return new WatchAdButtonBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_1 is invalid. Received: " + tag);
            case 22:
                if ("layout/view_watch_rewarded_video_var_2_0".equals(tag)) {
                    return new FreeButtonBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_2 is invalid. Received: " + tag);
            case 23:
                if ("layout/view_watch_rewarded_video_var_3_0".equals(tag)) {
                    return new FreeStatusBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_3 is invalid. Received: " + tag);
            // An index stored in the table without a matching case ends up here and yields null
            // instead of an exception.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i10) {
        if (viewArr.length == 0 || layoutIds.get(i10) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached only when the array is non-empty, the id is in the table and the first view has
        // no tag.
        throw new RuntimeException("view must have a tag");
    }
}
