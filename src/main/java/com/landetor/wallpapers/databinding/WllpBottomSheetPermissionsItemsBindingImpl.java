/*
 * Binds the storage-permission bottom sheet. It fills six views from string resources, attaches
 * one click listener to the allow button, and passes that click to the permissions view model
 * together with the current activity and fragment. The setters for fragment, activity and view
 * model only store the value and set a dirty bit. The texts and the listener are applied only on
 * the full-rebind bit 0x8 that invalidateAll sets. The click path reads all three variables when
 * the tap happens, so they may be supplied after the first bind.
 */
package com.landetor.wallpapers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landetor.wallpapers.R;

public class WllpBottomSheetPermissionsItemsBindingImpl extends WllpBottomSheetPermissionsItemsBinding implements com.landetor.wallpapers.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 13 are views located by id; slots 0 to 6 are the bound views, and together
        // they make up the 14 slots passed to mapBindings.
        sViewsWithIds.put(R.id.handle, 7);
        sViewsWithIds.put(R.id.imageView4, 8);
        sViewsWithIds.put(R.id.permissionsTitle, 9);
        sViewsWithIds.put(R.id.permissionsWrapper, 10);
        sViewsWithIds.put(R.id.permission_ex_storage_wrap, 11);
        sViewsWithIds.put(R.id.permission_icon_storage, 12);
        sViewsWithIds.put(R.id.ex_storage_permission_allowed_rl, 13);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public WllpBottomSheetPermissionsItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WllpBottomSheetPermissionsItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says this binding observes no fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.exStoragePermissionAllowBtnRl.setTag(null);
        this.linearLayout.setTag(null);
        this.permissionExStorageTitle.setTag(null);
        this.permissionSubtitleStorage.setTag(null);
        this.permissionsSubtittle.setTag(null);
        this.permissionsTittle.setTag(null);
        this.storageTapAllowTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones initial flags with 0x8, the only bit that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false and leave state unchanged; for a known id, a non-null value of
        // the wrong type fails at its cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setFragment((com.landetor.wallpapers.ui.fragments.PermissionsFragment) variable);
        }
        else if (8192000 == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else if (8192011 == variableId) {
            setViewModel((com.landetor.wallpapers.ui.viewmodels.PermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.landetor.wallpapers.ui.fragments.PermissionsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bits 0x1, 0x2 and 0x4 never reach a branch in executeBindings, so setting any of
            // these variables updates no view; they matter only when a click is handled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.landetor.wallpapers.ui.viewmodels.PermissionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8192011);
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
            // Copying and clearing under the lock means bits set by a setter during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.wallpapers.ui.fragments.PermissionsFragment fragment = mFragment;
        android.app.Activity activity = mActivity;
        com.landetor.wallpapers.ui.viewmodels.PermissionsViewModel viewModel = mViewModel;

        // All content here comes from fixed resources, so it is written only on a full rebind and
        // not whenever a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.exStoragePermissionAllowBtnRl.setText(com.landetor.core.R.string.permissions_screen_allow_txt);
            this.exStoragePermissionAllowBtnRl.setOnClickListener(mCallback14);
            this.permissionExStorageTitle.setText(com.landetor.core.R.string.permissions_screen_storage_txt);
            this.permissionSubtitleStorage.setText(com.landetor.core.R.string.permissions_screen_storage_description_wlp);
            this.permissionsSubtittle.setText(com.landetor.core.R.string.permissions_screen_subtitle_wlp);
            this.permissionsTittle.setText(com.landetor.core.R.string.permissions_screen_title);
            this.storageTapAllowTxt.setText(com.landetor.core.R.string.permissions_screen_tap_storage_allow_txt);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
                com.landetor.wallpapers.ui.fragments.PermissionsFragment fragment = mFragment;
                com.landetor.wallpapers.ui.viewmodels.PermissionsViewModel viewModel = mViewModel;
                android.app.Activity activity = mActivity;


        // Any source id other than 1 falls through to default and is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClickViewModelAllowStoragePermissionClickedActivityFragment(
                    viewModel,
                    activity,
                    fragment
                );
                break;
            }
            default: {
            }
        }
    }
    /**
     * Receives the three values that the click handler read at tap time, so it acts on whatever
     * was set most recently; activity and fragment reach AllowStoragePermissionClicked as they
     * are, even when null.
     */
    private void _internalCallbackOnClickViewModelAllowStoragePermissionClickedActivityFragment(
        com.landetor.wallpapers.ui.viewmodels.PermissionsViewModel viewModel, final android.app.Activity activity, final com.landetor.wallpapers.ui.fragments.PermissionsFragment fragment) {
        // nothing to do without a view model
        if(viewModel == null) {
            return;
        }

        viewModel.AllowStoragePermissionClicked(activity, fragment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
