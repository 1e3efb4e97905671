/*
 * Binds the search screen's initial-state block. Its root layout is shown or hidden from the view
 * state's initialState flag, two labels get fixed texts, and a tap on the browse-all label calls
 * the fragment's GoToCategoryTab. Setters set bits in mDirtyFlags. executeBindings copies and
 * clears them, binding visibility on a view-state change or full pass, and setting the texts and
 * listener only on the full pass from invalidateAll.
 */
package com.landetor.wallpapers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.common.ui.bindings.ViewBindingsKt;
import com.landetor.common.ui.viewstate.SearchResultsViewState;
import com.landetor.wallpapers.R;
import com.landetor.wallpapers.generated.callback.OnClickListener;
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment;

public class WllpSearchResultsInitialStateBindingImpl extends WllpSearchResultsInitialStateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The category list is found by id and sits at index 3 of a 4-slot array. The root layout
        // is at 0 and the two labels at 1 and 2.
        sViewsWithIds.put(R.id.mp_categories_recycler_view, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback15;

    public WllpSearchResultsInitialStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WllpSearchResultsInitialStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.browseAllLabel.setTag(null);
        this.categoriesLabel.setTag(null);
        // The root ConstraintLayout is held here because its visibility is bound, and it is not
        // passed to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Sets only 0x4. Because 0x4 & 0x5 is non-zero, the first pass also binds visibility,
        // passing false to setVisible while no view state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the setters' notifyPropertyChanged calls. Unknown ids return false.
        if (8192012 == variableId) {
            setViewState((SearchResultsViewState) variable);
        }
        else if (1 == variableId) {
            setFragment((WllpSearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable SearchResultsViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192012);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable WllpSearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is never tested during binding. The fragment is read when the label is
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change made during the pass schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.common.ui.viewstate.SearchResultsViewState viewState = mViewState;
        boolean viewStateInitialState = false;
        com.landetor.wallpapers.ui.fragments.WllpSearchFragment fragment = mFragment;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null view state the flag stays false, so setVisible is given false.
                if (viewState != null) {
                    // read viewState.initialState
                    viewStateInitialState = viewState.isInitialState();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingsKt.setVisible(this.mboundView0, viewStateInitialState);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set once. The listener reads mFragment at tap time, so a later setFragment needs no
            // reattaching.
            this.browseAllLabel.setOnClickListener(mCallback15);
            this.browseAllLabel.setText(com.landetor.core.R.string.browse_all_txt);
            this.categoriesLabel.setText(com.landetor.core.R.string.search_most_popular_cats);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.landetor.wallpapers.ui.fragments.WllpSearchFragment fragment = mFragment;



        // A tap before any fragment is set does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.GoToCategoryTab();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
