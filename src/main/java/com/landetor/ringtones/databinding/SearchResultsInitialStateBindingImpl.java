/*
 * Binds the initial search-state panel, made up of two labels with fixed texts, a root whose
 * visibility follows the view state, and a browse-all tap that calls GoToCategoryTab on the
 * fragment. Setters mark a dirty bit and request a rebind, and executeBindings copies and clears
 * the bits and applies only what they cover.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchResultsInitialStateBindingImpl extends SearchResultsInitialStateBinding implements com.landetor.ringtones.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The categories RecyclerView has an id but no expression, so mapBindings places it by id
        // in slot 3 of the 4-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landetor.ringtones.R.id.mp_categories_recycler_view, 3);
    }
    private final View.OnClickListener mCallback3;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SearchResultsInitialStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultsInitialStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.browseAllLabel.setTag(null);
        this.categoriesLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 1);
        // Sets only the full-invalidate bit 0x4, so the first pass attaches the listener, sets
        // both label texts and applies visibility.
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
        // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
        // false and change nothing.
        if (8257546 == variableId) {
            setViewState((com.landetor.common.ui.viewstate.SearchResultsViewState) variable);
        }
        else if (1 == variableId) {
            setFragment((com.landetor.ringtones.ui.fragments.SearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.landetor.common.ui.viewstate.SearchResultsViewState viewState) {
        this.mViewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257546);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.landetor.ringtones.ui.fragments.SearchFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, because the fragment is read only when the
            // label is tapped.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits from concurrent setters for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.landetor.common.ui.viewstate.SearchResultsViewState viewState = mViewState;

        com.landetor.ringtones.ui.fragments.SearchFragment fragment = mFragment;
        boolean viewStateIsInitialState = false;



        if ((dirtyFlags & 0x5L) != 0) {
            // A null view state leaves isInitialState false, so the root is given false.
            if (viewState != null) {
                // read viewState.isInitialState
                viewStateIsInitialState = viewState.isInitialState();
            }
        }
        // The texts and the listener come from fixed resources and objects, so they are applied
        // only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.browseAllLabel.setOnClickListener(mCallback3);
            this.browseAllLabel.setText(com.landetor.core.R.string.browse_all_txt);
            this.categoriesLabel.setText(com.landetor.core.R.string.search_most_popular_cats);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.mboundView0, viewStateIsInitialState);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Only one callback exists, so sourceId is not checked. The fragment field is copied to a
        // local, and the tap is ignored when it is null.
        com.landetor.ringtones.ui.fragments.SearchFragment fragment = mFragment;

        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.GoToCategoryTab();
        }
    }
}
