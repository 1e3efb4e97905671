/*
 * Binds the wallpaper search results layout, which includes four state layouts and a search view.
 * The static INCLUDES table has mapBindings bind the four included layouts into slots 2 to 5 of a
 * seven-slot array, and the constructor hands them to WllpSearchBinding and registers each as a
 * contained binding. executeBindings reads the view model's categories LiveData, pushes its
 * SearchItem into every child, gives the fragment to the initial-state child, then runs each
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to
 * the four children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.wallpapers.R;
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment;

import search.SearchItem;
import app.wallpapers.viewmodels.WallpaperSearchViewModel;

public final class WllpSearchResultsBinding extends WllpSearchBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags = -1L;

    static {
        String[] layoutNames = {"wllp_search_results_initial_state", "wllp_search_results_empty_query_state", "wllp_search_results_found_results_state", "wllp_search_results_no_results_state"};
        // Seven slots: 0 is the root, 1 the title, 2 to 5 the includes and 6 the search view.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includedLayouts;
        // Index 0 puts the four includes directly under the root. The name, slot and layout arrays
        // are parallel, so slot 2 is the initial state, 3 the empty query, 4 found results and 5
        // no results.
        includedLayouts.setIncludes(0, layoutNames, new int[]{2, 3, 4, 5}, new int[]{R.layout.wllp_search_results_initial_state, R.layout.wllp_search_results_empty_query_state, R.layout.wllp_search_results_found_results_state, R.layout.wllp_search_results_no_results_state});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only the search view is found by id; the title in slot 1 is not in this map.
        sparseIntArray.put(R.id.search_view, 6);
    }

    public WllpSearchResultsBinding(View view) {
        this(view, mapBindings(null, view, 7, INCLUDES, viewIdMap));
    }

    private WllpSearchResultsBinding(View view, Object[] bindings) {
        // The casts follow the slot order set in INCLUDES; reordering one without the other throws
        // ClassCastException.
        super(null, view, (SearchTitlesBinding) bindings[3], (SearchResultsBinding) bindings[4], (WallpaperSearchBinding) bindings[2], (SearchNoteBinding) bindings[5], (SearchView) bindings[6], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        androidx.databinding.ViewDataBinding emptyBinding = (androidx.databinding.ViewDataBinding) bindings[3];
        // setContainedBinding links each child to this binding so the child's rebind requests go
        // through it; a slot left empty is skipped.
        if (emptyBinding != null) {
            setContainedBinding(emptyBinding);
        }
        androidx.databinding.ViewDataBinding foundBinding = (androidx.databinding.ViewDataBinding) bindings[4];
        if (foundBinding != null) {
            setContainedBinding(foundBinding);
        }
        androidx.databinding.ViewDataBinding initialBinding = (androidx.databinding.ViewDataBinding) bindings[2];
        if (initialBinding != null) {
            setContainedBinding(initialBinding);
        }
        androidx.databinding.ViewDataBinding noResultsBinding = (androidx.databinding.ViewDataBinding) bindings[5];
        if (noResultsBinding != null) {
            setContainedBinding(noResultsBinding);
        }
        this.searchTitle.setTag(null);
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WllpSearchFragment fragment = this.fragment;
        WallpaperSearchViewModel viewModel = this.viewModel;
        // Mask 0xa0 keeps bits 32 and 128, and mask 0xc2 keeps bits 2, 64 and 128. A full refresh
        // (128) takes both paths, and a categories change (2) takes only the item path. Child
        // change bits 1, 4, 8 and 16 fall outside both masks, so such a change only reruns the
        // children at the end.
        long fragmentDirty = 0xa0L & j;
        long itemDirty = 0xc2L & j;
        SearchItem searchItem = null;
        if (itemDirty != 0L) {
            // A null view model leaves searchItem null, and that null is still pushed to every
            // child.
            androidx.lifecycle.LiveData categories = viewModel != null ? viewModel.getCategories() : null;
            // Index 1 must match the localFieldId that onFieldChange routes to the categories
            // handler.
            updateLiveDataRegistration(1, categories);
            if (categories != null) {
                searchItem = (SearchItem) categories.getValue();
            }
        }
        if (itemDirty != 0L) {
            // Casts to the concrete child classes so the item and dirty bit can be set directly,
            // then notifies the property change so the child rebinds.
            SearchTitlesBindingImpl emptyBinding = (SearchTitlesBindingImpl) this.includeEmpty;
            emptyBinding.item = searchItem;
            synchronized (emptyBinding) {
                emptyBinding.mDirtyFlags |= 1L;
            }
            emptyBinding.notifyPropertyChanged(8192012);
            SearchResultsBindingImpl foundBinding = (SearchResultsBindingImpl) this.includeFound;
            foundBinding.item = searchItem;
            synchronized (foundBinding) {
                foundBinding.mDirtyFlags |= 1L;
            }
            foundBinding.notifyPropertyChanged(8192012);
            // This child keeps its flags in dirtyFlags rather than mDirtyFlags.
            SearchCategoriesBinding initialBinding = (SearchCategoriesBinding) this.includeInitial;
            initialBinding.item = searchItem;
            synchronized (initialBinding) {
                initialBinding.dirtyFlags |= 1L;
            }
            initialBinding.notifyPropertyChanged(8192012);
            // The no-results child takes the item through setViewModel instead of a direct field
            // write.
            this.includeNoResults.setViewModel(searchItem);
        }
        if (fragmentDirty != 0L) {
            // Only the initial-state child receives the fragment.
            this.includeInitial.setFragment(fragment);
        }
        if ((j & 0x80L) != 0L) {
            // In this class bit 128 comes only from invalidateAll, so the title text is written on
            // full refreshes.
            this.searchTitle.setText(com.bestringtonesapps.coolringtones.R.string.search_title);
        }
        // Runs the children after their inputs are set, so they bind the new item and fragment in
        // this same pass.
        executeBindingsOn(this.includeInitial);
        executeBindingsOn(this.includeEmpty);
        executeBindingsOn(this.includeFound);
        executeBindingsOn(this.includeNoResults);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding first, then each child in turn, and stops at the first one with work
        // pending.
        if (this.includeInitial.hasPendingBindings()) {
            return true;
        }
        if (this.includeEmpty.hasPendingBindings()) {
            return true;
        }
        if (this.includeFound.hasPendingBindings()) {
            return true;
        }
        return this.includeNoResults.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets this binding's flag to 128 and invalidates every child before the single rebind
            // request.
            this.mDirtyFlags = 128L;
        }
        this.includeInitial.invalidateAll();
        this.includeEmpty.invalidateAll();
        this.includeFound.invalidateAll();
        this.includeNoResults.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 map to found results, categories LiveData, no results, empty query and
        // initial state; their handlers set bits 1, 2, 4, 8 and 16.
        if (localFieldId == 0) {
            return onChangeIncludeFound((SearchResultsBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelCategories((androidx.lifecycle.LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeIncludeNoResults((SearchNoteBinding) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeIncludeEmpty((SearchTitlesBinding) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeIncludeInitial((WallpaperSearchBinding) object, fieldId);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every child so their own LiveData registrations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeInitial.setLifecycleOwner(lifecycleOwner);
        this.includeEmpty.setLifecycleOwner(lifecycleOwner);
        this.includeFound.setLifecycleOwner(lifecycleOwner);
        this.includeNoResults.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeIncludeEmpty(SearchTitlesBinding searchTitlesBinding, int fieldId) {
        // Only fieldId 0, a whole-object change, dirties this binding; returning true makes
        // ViewDataBinding request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeIncludeNoResults(SearchNoteBinding searchNoteBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelCategories(androidx.lifecycle.LiveData categories, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIncludeFound(SearchResultsBinding searchResultsBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludeInitial(WallpaperSearchBinding wallpaperSearchBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }
}
