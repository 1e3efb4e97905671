/*
 * Binds the wallpaper pager's command row. It wires four click targets to a wallpaper fragment and
 * a wallpaper view model, and shows one of two favorite icons based on a nullable Boolean. Each
 * setter stores its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose inputs
 * changed. All clicks reach _internalCallbackOnClick, which reads the fragment and view model as
 * they are when the tap happens, so those two can be set in any order, before or after the first
 * bind.
 */
package com.landetor.wallpapers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landetor.wallpapers.R;

public class ImagePagerCommandsBindingImpl extends ImagePagerCommandsBinding implements com.landetor.wallpapers.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 and 6 hold the two progress bars, found by view id; together with slots 0 to 4
        // they make up the 7 slots requested from mapBindings in the public constructor.
        sViewsWithIds.put(R.id.progressBarSetWallpaper, 5);
        sViewsWithIds.put(R.id.progressBarSave, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;

    public ImagePagerCommandsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 7-element view array that the private
        // constructor casts into the superclass's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImagePagerCommandsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are mapped, their tags are cleared; setRootTag then associates root with
        // this binding.
        this.mboundView0.setTag(null);
        this.saveBtn.setTag(null);
        this.setAsBtn.setTag(null);
        this.updateFavoriteEmpty.setTag(null);
        this.updateFavoriteFull.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 4);
        // The source id given to each listener, not the field name, decides the action in
        // _internalCallbackOnClick: mCallback6 is id 1 (set as wallpaper), mCallback7 is id 2
        // (save), and ids 3 and 4 are the two favorite icons.
        mCallback7 = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings run the 0x8 full-rebind branch, which is the only place
        // the click listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it also discards the all-ones start value from
                // the field initializer and leaves only bit 0x8, which is included in both masks
                // that executeBindings tests.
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
        // the wrong type fails at the cast with ClassCastException, while null passes through.
        boolean variableSet = true;
        if (8192013 == variableId) {
            setWallpaperFragment((com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment) variable);
        }
        else if (8192015 == variableId) {
            setWallpaperViewModel((com.landetor.wallpapers.ui.viewmodels.SingleWallpaperViewModel) variable);
        }
        else if (8192005 == variableId) {
            setIsFavoriteWallpaper((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWallpaperFragment(@Nullable com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment WallpaperFragment) {
        this.mWallpaperFragment = WallpaperFragment;
        synchronized(this) {
            // Bit 0x1 (fragment) and bit 0x2 (view model) are in neither the 0xc nor the 0x8 mask,
            // so these rebinds change no view; both variables are only read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192013);
        super.requestRebind();
    }
    @Override
    public void setWallpaperViewModel(@Nullable com.landetor.wallpapers.ui.viewmodels.SingleWallpaperViewModel WallpaperViewModel) {
        this.mWallpaperViewModel = WallpaperViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192015);
        super.requestRebind();
    }
    @Override
    public void setIsFavoriteWallpaper(@Nullable java.lang.Boolean IsFavoriteWallpaper) {
        this.mIsFavoriteWallpaper = IsFavoriteWallpaper;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so changing the favorite flag re-runs only the
            // icon visibility step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8192005);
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
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // leaves its bit for the next pass instead of having it wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment wallpaperFragment = mWallpaperFragment;
        com.landetor.wallpapers.ui.viewmodels.SingleWallpaperViewModel wallpaperViewModel = mWallpaperViewModel;
        java.lang.Boolean isFavoriteWallpaper = mIsFavoriteWallpaper;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFavoriteWallpaper = false;
        int wallpaperViewModelIsEmptyFavoriteIconVisibilityInt0Nu = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsFavoriteWallpaperBooleanVISIBLEViewVISIBLE = 0;

        // safeUnbox turns a null isFavoriteWallpaper into false. For example, null or false makes
        // the empty icon VISIBLE and the full icon GONE, and true does the reverse, so exactly one
        // of the two is shown.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFavoriteWallpaper)
                androidxDatabindingViewDataBindingSafeUnboxIsFavoriteWallpaper = androidx.databinding.ViewDataBinding.safeUnbox(isFavoriteWallpaper);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFavoriteWallpaper) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isFavoriteWallpaper) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsFavoriteWallpaperBooleanVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsFavoriteWallpaper) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isFavoriteWallpaper) ? View.VISIBLE : View.GONE
                wallpaperViewModelIsEmptyFavoriteIconVisibilityInt0Nu = ((androidxDatabindingViewDataBindingSafeUnboxIsFavoriteWallpaper) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on a full rebind; because the callbacks look up the current
        // fragment and view model on each tap, they never need re-attaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.saveBtn.setOnClickListener(mCallback7);
            this.setAsBtn.setOnClickListener(mCallback6);
            this.updateFavoriteEmpty.setOnClickListener(mCallback8);
            this.updateFavoriteFull.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.updateFavoriteEmpty.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFavoriteWallpaperBooleanVISIBLEViewVISIBLE);
            this.updateFavoriteFull.setVisibility(wallpaperViewModelIsEmptyFavoriteIconVisibilityInt0Nu);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
                com.landetor.wallpapers.ui.viewmodels.SingleWallpaperViewModel wallpaperViewModel = mWallpaperViewModel;
                com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment wallpaperFragment = mWallpaperFragment;


        // Ids 3 and 4 both call changeFavoritesState, since either icon toggles the same state; a
        // click is dropped silently while its target is still null.
        switch(sourceId) {
            case 1: {
                if(false
                        || wallpaperFragment == null
                ) break;

                wallpaperFragment.SetAsWallpaper();
                break;
            }
            case 4: {
                if(false
                        || wallpaperViewModel == null
                ) break;

                wallpaperViewModel.changeFavoritesState();
                break;
            }
            case 2: {
                if(false
                        || wallpaperFragment == null
                ) break;

                wallpaperFragment.CheckPermissionAndSaveWallpaper();
                break;
            }
            case 3: {
                if(false
                        || wallpaperViewModel == null
                ) break;

                wallpaperViewModel.changeFavoritesState();
                break;
            }
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
