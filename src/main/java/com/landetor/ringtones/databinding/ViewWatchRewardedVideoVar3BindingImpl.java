/*
 * Binds a button panel whose root visibility follows the view state's isVariant3. A Boolean
 * videoAvailable decides whether the ad label shows, whether the button is enabled and which text
 * it carries. The view-state and availability setters mark a dirty bit and request a rebind, and
 * executeBindings copies and clears the bits and updates the affected views. The view-model setter
 * only stores its value and marks nothing.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landetor.core.R;

public class ViewWatchRewardedVideoVar3BindingImpl extends ViewWatchRewardedVideoVar3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so every slot of the 3-slot array holds a
        // bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewWatchRewardedVideoVar3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewWatchRewardedVideoVar3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.adLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.watchRvButtonV3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit and is part of both masks, 0x9 and 0xa.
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
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, except the
        // view-model id, whose setter notifies nothing. Unknown ids return false.
        if (8257546 == variableId) {
            setViewState((com.landetor.ringtones.ui.viewstate.WatchVideoBtnViewState) variable);
        }
        else if (8257544 == variableId) {
            setVideoAvailable((java.lang.Boolean) variable);
        }
        else if (8257545 == variableId) {
            setViewModel((com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.landetor.ringtones.ui.viewstate.WatchVideoBtnViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x1 feeds the root visibility through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257546);
        super.requestRebind();
    }
    @Override
    public void setVideoAvailable(@Nullable java.lang.Boolean VideoAvailable) {
        this.mVideoAvailable = VideoAvailable;
        synchronized(this) {
            // Bit 0x2 feeds the label and the button through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257544);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel ViewModel) {
        // This setter sets no dirty bit, sends no notification and requests no rebind, and
        // executeBindings does not read the stored view model.
        this.mViewModel = ViewModel;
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
        com.landetor.ringtones.ui.viewstate.WatchVideoBtnViewState viewState = mViewState;
        boolean mViewStateIsVariant3 = false;
        java.lang.Boolean videoAvailable = mVideoAvailable;
        int videoAvailableViewVISIBLEViewGONE = 0;
        boolean videoAvailableBoolean = false;
        int videoAvailableBooleanR_stringRv_free_label = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null view state leaves isVariant3 false, so the root is given false.
            if (viewState != null) {
                // read viewState.isVariant3
                mViewStateIsVariant3 = viewState.isVariant3();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Example: a null videoAvailable unboxes to false, which gives a GONE ad label, a
                // disabled button and the rv_no_available_offers text. A true value gives a
                // VISIBLE label, an enabled button and the rv_free_label text.
                videoAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(videoAvailable);
            if((dirtyFlags & 0xaL) != 0) {
                if(videoAvailableBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read videoAvailable ? @string/rv_free_label : @string/rv_no_available_offers
                videoAvailableBooleanR_stringRv_free_label = ((videoAvailableBoolean) ? (R.string.rv_free_label) : (R.string.rv_no_available_offers));
                // read videoAvailable ? View.VISIBLE : View.GONE
                videoAvailableViewVISIBLEViewGONE = ((videoAvailableBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The three updates share mask 0xa and the same unboxed value, so label visibility,
            // enabled state and text always change together.
            this.adLabel.setVisibility(videoAvailableViewVISIBLEViewGONE);
            this.watchRvButtonV3.setEnabled(videoAvailableBoolean);
            this.watchRvButtonV3.setText(videoAvailableBooleanR_stringRv_free_label);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.mboundView0, mViewStateIsVariant3);
        }
    }
}
