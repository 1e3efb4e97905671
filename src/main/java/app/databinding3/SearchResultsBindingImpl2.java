/*
 * Binds a search screen whose root holds a title, a search field and four included state layouts,
 * each with its own child binding. Construction maps seven slots, registers the children as
 * contained, clears the mapping tags and invalidates this binding and every child. On each pass
 * executeBindings reads the view model's LiveData value and pushes it into all four children,
 * hands the fragment to the initial-state child, sets the title on a full invalidation, then runs
 * the children's own bindings. hasPendingBindings and setLifecycleOwner also fan out to the
 * children.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landetor.ringtones.ui.fragments.SearchFragment;
import app.ringtones.ui.SearchViewModel;
import search.SearchItem;

public final class SearchResultsBindingImpl2 extends SearchResultsBinding {
    public long mDirtyFlags = -1L;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    static {
        String s = "search_results_initial_state";
        String s2 = "search_results_empty_query_state";
        String s3 = "search_results_found_results_state";
        String s4 = "search_results_no_results_state";
        String[] as = new String[]{s, s2, s3, s4};
        // The three arrays line up by position: the include at position k goes to the k-th entry
        // of {2, 3, 4, 5} and uses the k-th layout, so the no-results include lands in slot 5,
        // which the constructor casts to SearchEmptyBindingBase.
        sIncludes.setIncludes(0, as, new int[]{2, 3, 4, 5}, new int[]{com.bestringtonesapps.coolringtones.ringtones.R.layout.search_results_initial_state, com.bestringtonesapps.coolringtones.ringtones.R.layout.search_results_empty_query_state, com.bestringtonesapps.coolringtones.ringtones.R.layout.search_results_found_results_state, com.bestringtonesapps.coolringtones.ringtones.R.layout.search_results_no_results_state});
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        // Only the search field is found by id, at slot 6; slots 0 and 1 (root and title) come
        // from binding tags.
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.search_view, 6);
    }

    public SearchResultsBindingImpl2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, SearchResultsBindingImpl2.sIncludes, SearchResultsBindingImpl2.sViewsWithIds));
    }

    private SearchResultsBindingImpl2(View view, Object[] objs) {
        // Slots 2 to 5 hold child bindings, not views: 3 is the empty-query binding, 4 found
        // results, 2 initial and 5 no results, as set by sIncludes.
        super(null, view,
            (SearchBarBinding) objs[3],
            (SearchResultsBindingBase) objs[4],
            (SearchFragmentBindingBase) objs[2],
            (SearchEmptyBindingBase) objs[5],
            (SearchView) objs[6],
            (TextView) objs[1]);
        ((ConstraintLayout)objs[0]).setTag(null);
        // Registering each child as contained routes its rebind requests through this binding; the
        // null checks skip any include that mapping did not produce.
        ViewDataBinding binding0 = ((SearchResultsBinding) this).emptyQueryState;
        if (binding0 != null)
          setContainedBinding(binding0);

        ViewDataBinding binding1 = ((SearchResultsBinding) this).foundResultsState;
        if (binding1 != null)
          setContainedBinding(binding1);

        ViewDataBinding binding2 = ((SearchResultsBinding) this).initialState;
        if (binding2 != null)
          setContainedBinding(binding2);

        ViewDataBinding binding3 = ((SearchResultsBinding) this).noResultsState;
        if (binding3 != null)
          setContainedBinding(binding3);

        ((SearchResultsBinding) this).titleView.setTag(null);
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        SearchItem item;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchFragment searchFragment = this.fragment;
        SearchViewModel searchViewModel = ((SearchResultsBinding) this).viewModel;
        // Masks pick what to refresh: 160 is 128 | 32 and 194 is 128 | 64 | 2. After invalidateAll
        // the flags are 128, which hits both; a LiveData change sets 2, so 2 & 194 = 2 reloads the
        // item while 2 & 160 = 0 leaves the fragment alone.
        long fragmentFlags = flags & 160L;
        long stateFlags = flags & 194L;
        if (stateFlags != 0L) {
            androidx.lifecycle.LiveData data = null;
            if (searchViewModel != null) {
                data = searchViewModel.getCategoriesLiveData();
            }
            // Re-registering local field 1 on every state pass moves observation to the current
            // LiveData, or drops it when there is no view model; a later value change comes back
            // through onFieldChange case 1.
            this.updateLiveDataRegistration(1, data);
            if (data != null) {
                item = (SearchItem) data.getValue();
            } else item = null;
        } else item = null;
        
        if (stateFlags != 0L) {
            // The same item, possibly null, goes to all four children: the first three are cast to
            // their concrete classes, have the field set, bit 1 ORed into their flags and a
            // property change raised, and the fourth uses setViewModel.
            SearchBarBinding searchBindingBase = ((SearchResultsBinding) this).emptyQueryState;
            SearchBarBindingImpl searchBarBindingImpl = (SearchBarBindingImpl) searchBindingBase;
            searchBarBindingImpl.searchState = item;
            synchronized (searchBarBindingImpl) {
                searchBarBindingImpl.pendingFlags |= (long) 1;
            }
            searchBarBindingImpl.notifyPropertyChanged(8257546);
            requestRebind();

            SearchResultsBindingBase searchBindingBase2 = ((SearchResultsBinding) this).foundResultsState;
            SearchResultsBindingImpl searchResultsBindingImpl2 = (SearchResultsBindingImpl) searchBindingBase2;
            searchResultsBindingImpl2.viewModel = item;
            synchronized (searchResultsBindingImpl2) {
                searchResultsBindingImpl2.dirtyFlags |= (long) 1;
            }
            searchResultsBindingImpl2.notifyPropertyChanged(8257546);
            requestRebind();
            SearchFragmentBindingBase searchBindingBase3 = ((SearchResultsBinding) this).initialState;
            SearchFragmentBindingImpl searchFragmentBindingImpl = (SearchFragmentBindingImpl) searchBindingBase3;
            searchFragmentBindingImpl.viewModel = item;
            synchronized (searchFragmentBindingImpl) {
                long dirtyFlags = searchFragmentBindingImpl.dirtyFlags;
                searchFragmentBindingImpl.dirtyFlags = dirtyFlags | (long) 1;
            }
            searchFragmentBindingImpl.notifyPropertyChanged(8257546);
            requestRebind();
            ((SearchResultsBinding) this).noResultsState.setViewModel(item);
        }

        if (fragmentFlags != 0L) {
          this.initialState.setFragment(searchFragment);
        }

        // Bit 128 is set only by invalidateAll, so the title is written on full invalidation and
        // not on each data change.
        if ((flags & 128) != 0) {
          ((SearchResultsBinding) this).titleView.setText(com.bestringtonesapps.coolringtones.R.string.search_title);
        }

        // Children run last so each binds with the item and fragment pushed above in this same
        // pass.
        executeBindingsOn(((SearchResultsBinding) this).initialState);
        executeBindingsOn(((SearchResultsBinding) this).emptyQueryState);
        executeBindingsOn(((SearchResultsBinding) this).foundResultsState);
        executeBindingsOn(((SearchResultsBinding) this).noResultsState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }

        // A dirty child also counts, so an outer pass still runs when only an include has work.
        if (this.initialState.hasPendingBindings())
            return true;
        else if (this.emptyQueryState.hasPendingBindings())
            return true;
        else if (this.foundResultsState.hasPendingBindings())
            return true;
        else if (this.noResultsState.hasPendingBindings())
            return true;
        else return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is the full-refresh bit, covering both masks and the title test in
            // executeBindings.
            this.mDirtyFlags = 128L;
        }
        ((SearchResultsBinding) this).initialState.invalidateAll();
        ((SearchResultsBinding) this).emptyQueryState.invalidateAll();
        ((SearchResultsBinding) this).foundResultsState.invalidateAll();
        ((SearchResultsBinding) this).noResultsState.invalidateAll();
        // Children are invalidated first so their work is already pending when this binding's
        // rebind runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        // Each local field id 0 to 4 owns one bit, 0x1 to 0x10, and only a change with field id 0
        // sets it; returning true reports the binding dirty. Only 0x2 feeds a mask in
        // executeBindings, yet any of them keeps hasPendingBindings true until the next pass
        // clears the flags.
        switch (i) {
            case 0: {
                SearchResultsBindingBase foundResults = (SearchResultsBindingBase) obj;
                if (i1 != 0)
                    return false;
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (i1 != 0)
                    return false;
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 2: {
                SearchEmptyBindingBase noResults = (SearchEmptyBindingBase) obj;
                if (i1 != 0)
                    return false;
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 3: {
                SearchBarBinding emptyQuery = (SearchBarBinding) obj;
                if (i1 != 0)
                    return false;
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 4: {
                SearchFragmentBindingBase initial = (SearchFragmentBindingBase) obj;
                if (i1 != 0)
                    return false;
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner to each child lets LiveData used inside the includes follow the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        SearchFragmentBindingBase searchFragmentBindingBase = ((SearchResultsBinding) this).initialState;
        searchFragmentBindingBase.setLifecycleOwner(lifecycleOwner);

        SearchBarBinding searchBarBinding = ((SearchResultsBinding) this).emptyQueryState;
        searchBarBinding.setLifecycleOwner(lifecycleOwner);

        SearchResultsBindingBase searchResultsBindingBase = ((SearchResultsBinding) this).foundResultsState;
        searchResultsBindingBase.setLifecycleOwner(lifecycleOwner);

        SearchEmptyBindingBase searchEmptyBindingBase = ((SearchResultsBinding) this).noResultsState;
        searchEmptyBindingBase.setLifecycleOwner(lifecycleOwner);
    }
}
