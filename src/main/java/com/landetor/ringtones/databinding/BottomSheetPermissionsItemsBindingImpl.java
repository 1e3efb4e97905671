/*
 * Binds the permissions bottom sheet layout. It maps 27 views from the inflated root, fills the
 * titles, descriptions and allow buttons with fixed string resources, and routes clicks on the
 * three allow buttons to the view model. The fragment, activity and view model set through
 * setVariable or the setters are stored and marked dirty, but no view reads them; they are read
 * only when a click arrives. The mDirtyFlags bit mask, guarded by synchronizing on this, records
 * pending work; executeBindings takes and clears it, and only the 0x8 bit updates views.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landetor.ringtones.R;

public class BottomSheetPermissionsItemsBindingImpl extends BottomSheetPermissionsItemsBinding implements com.landetor.ringtones.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views without binding expressions to their slot in the bindings
        // array, slots 14 to 26. Slots 0 to 13 hold the root and the fourteen views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handle, 14);
        sViewsWithIds.put(R.id.imageView4, 15);
        sViewsWithIds.put(R.id.permissionsTitle, 16);
        sViewsWithIds.put(R.id.permissionsWrapper, 17);
        sViewsWithIds.put(R.id.permission_settings_wrap, 18);
        sViewsWithIds.put(R.id.permission_icon_system_settings, 19);
        sViewsWithIds.put(R.id.settings_permission_allowed_rl, 20);
        sViewsWithIds.put(R.id.permission_ex_storage_wrap, 21);
        sViewsWithIds.put(R.id.permission_icon_storage, 22);
        sViewsWithIds.put(R.id.ex_storage_permission_allowed_rl, 23);
        sViewsWithIds.put(R.id.permission_contacts_wrap, 24);
        sViewsWithIds.put(R.id.permission_icon_contacts, 25);
        sViewsWithIds.put(R.id.contact_permission_allowed_rl, 26);
    }
    /**
     * Fires source id 3, which the contacts allow button receives in executeBindings; all three
     * listeners are created once, in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public BottomSheetPermissionsItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 27 slots, which must cover the highest
        // index used, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BottomSheetPermissionsItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each slot is cast to
        // the type the base class expects, so an index that pointed at a different kind of view
        // would fail the cast here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[8]
            );
        // The views are already mapped into fields, so their layout tags are cleared.
        this.contactPermissionAllowBtnRl.setTag(null);
        this.contactTapAllowTxt.setTag(null);
        this.exStoragePermissionAllowBtnRl.setTag(null);
        this.linearLayout.setTag(null);
        this.permissionContantsTitle.setTag(null);
        this.permissionExStorageTitle.setTag(null);
        this.permissionSettingsSubtitle.setTag(null);
        this.permissionSettingsTitle.setTag(null);
        this.permissionSubtitleContacts.setTag(null);
        this.permissionSubtitleStorage.setTag(null);
        this.permissionsSubtittle.setTag(null);
        this.permissionsTittle.setTag(null);
        this.settingsPermissionAllowBtnRl.setTag(null);
        this.storageTapAllowTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 3);
        // The ids 1, 2 and 3 come back as sourceId in _internalCallbackOnClick. 1 is the system
        // settings button, 2 the storage button and 3 the contacts button, matching the
        // assignments in executeBindings.
        mCallback6 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 2);
        // This runs last, after the callbacks exist, so the first binding pass can attach them to
        // the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending variable bits. No view
                // depends on those bits, so the 0x8 bit alone is enough to redo every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment, activity and view model bits,
            // even though no view update depends on them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 takes the fragment, 8257536 the activity and 8257545 the view model. A value of the
        // wrong type throws ClassCastException at the cast. Any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (1 == variableId) {
            setFragment((com.landetor.ringtones.ui.fragments.PermissionsFragment) variable);
        }
        else if (8257536 == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else if (8257545 == variableId) {
            setViewModel((com.landetor.ringtones.ui.viewmodels.PermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.landetor.ringtones.ui.fragments.PermissionsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment. executeBindings never tests it, because the fragment is
            // read only inside click handling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257536);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.PermissionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257545);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no slot to report, so every change reports false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so a setter running at the same time sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.landetor.ringtones.ui.fragments.PermissionsFragment fragment = mFragment;
        android.app.Activity activity = mActivity;
        com.landetor.ringtones.ui.viewmodels.PermissionsViewModel viewModel = mViewModel;

        // Listeners and texts are applied only after a full invalidation. For example, after
        // setViewModel alone the flags are 0x4, 0x4 & 0x8 is 0, and no view is touched.
        if ((dirtyFlags & 0x8L) != 0) {
            this.contactPermissionAllowBtnRl.setOnClickListener(mCallback8);
            this.contactPermissionAllowBtnRl.setText(com.landetor.core.R.string.permissions_screen_allow_txt);
            this.contactTapAllowTxt.setText(com.landetor.core.R.string.permissions_screen_tap_contacts_allow_txt);
            this.exStoragePermissionAllowBtnRl.setOnClickListener(mCallback7);
            this.exStoragePermissionAllowBtnRl.setText(com.landetor.core.R.string.permissions_screen_allow_txt);
            this.permissionContantsTitle.setText(com.landetor.core.R.string.permissions_screen_contacts_txt);
            this.permissionExStorageTitle.setText(com.landetor.core.R.string.permissions_screen_storage_txt);
            this.permissionSettingsSubtitle.setText(com.landetor.core.R.string.permissions_change_system_settings_description);
            this.permissionSettingsTitle.setText(com.landetor.core.R.string.permissions_change_system_settings_txt);
            this.permissionSubtitleContacts.setText(com.landetor.core.R.string.permissions_screen_contacts_description);
            this.permissionSubtitleStorage.setText(com.landetor.core.R.string.permissions_screen_storage_description);
            this.permissionsSubtittle.setText(com.landetor.core.R.string.permissions_screen_subtitle);
            this.permissionsTittle.setText(com.landetor.core.R.string.permissions_screen_title);
            this.settingsPermissionAllowBtnRl.setOnClickListener(mCallback6);
            this.settingsPermissionAllowBtnRl.setText(com.landetor.core.R.string.permissions_screen_allow_txt);
            this.storageTapAllowTxt.setText(com.landetor.core.R.string.permissions_screen_tap_storage_allow_txt);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so a view model set after binding still receives clicks
        // without a rebind.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.landetor.ringtones.ui.fragments.PermissionsFragment fragment = mFragment;
                // activity
                android.app.Activity activity = mActivity;
                // viewModel
                com.landetor.ringtones.ui.viewmodels.PermissionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A null view model makes the click do nothing. Activity and fragment are passed
                // as they are and may be null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 1 comes from the system settings allow button.
                    viewModel.AllowWriteSettingsClicked(activity, fragment);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.landetor.ringtones.ui.fragments.PermissionsFragment fragment = mFragment;
                // activity
                android.app.Activity activity = mActivity;
                // viewModel
                com.landetor.ringtones.ui.viewmodels.PermissionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 comes from the storage allow button.
                    viewModel.AllowStoragePermissionClicked(activity, fragment);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.landetor.ringtones.ui.fragments.PermissionsFragment fragment = mFragment;
                // activity
                android.app.Activity activity = mActivity;
                // viewModel
                com.landetor.ringtones.ui.viewmodels.PermissionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 3 comes from the contacts allow button.
                    viewModel.AllowContactsPermissionClicked(activity, fragment);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
