/*
 * Binds a rewarded-video prompt whose root is shown only when the ad state is a failure, and whose
 * label and button follow whether a video is available. setViewState and setVideoAvailable set
 * separate dirty bits and request a rebind, and executeBindings updates only the views tied to the
 * bits it finds. setViewModel only stores the view model, and nothing in executeBindings reads it.
 */
package com.landetor.wallpapers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landetor.core.R;

public class WllpViewWatchRewardedVideoVar3BindingImpl extends WllpViewWatchRewardedVideoVar3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WllpViewWatchRewardedVideoVar3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: the root at index 0, the button at 1 and the label at 2, as the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WllpViewWatchRewardedVideoVar3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Both masks in executeBindings, 0x9 and 0xa, contain the 0x8 bit, so an
                // invalidation rebinds the root visibility, the label and the button together.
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
        if (8192012 == variableId) {
            setViewState((rewarded.RewardedAdState) variable);
        }
        else if (8192010 == variableId) {
            setVideoAvailable((java.lang.Boolean) variable);
        }
        else if (8192011 == variableId) {
            setViewModel((com.landetor.wallpapers.ui.viewmodels.DialogGoPremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable rewarded.RewardedAdState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192012);
        super.requestRebind();
    }
    @Override
    public void setVideoAvailable(@Nullable java.lang.Boolean VideoAvailable) {
        this.mVideoAvailable = VideoAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192010);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.landetor.wallpapers.ui.viewmodels.DialogGoPremiumViewModel ViewModel) {
        // Because no dirty bit is set here, changing only the view model leaves hasPendingBindings
        // unchanged and no view is rebound.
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
            // Taking and clearing under the lock means setter bits that arrive during this pass
            // start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewStateVariant3 = false;
        rewarded.RewardedAdState viewState = mViewState;
        int videoAvailableViewAdLabelVISIBLEViewAdLabelGONE = 0;
        java.lang.Boolean videoAvailable = mVideoAvailable;
        boolean aBoolean = false;
        int stringRvFreeLabelRvNoAvailableOffers = 0;

        // 0x9 is the viewState bit plus the invalidate bit.
        if ((dirtyFlags & 0x9L) != 0) {





                // Only a RewardedAdFailed state makes the root visible; a null state or any other
                // state leaves viewStateVariant3 false, so setVisible receives false.
                if (viewState != null) {
                    // read viewState.variant3
                    viewStateVariant3 = viewState instanceof rewarded.RewardedAdFailed;
                }


        }
        // 0xa is the videoAvailable bit plus the invalidate bit.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null Boolean counts as false: the label is GONE, the button is disabled and
                // its text is rv_no_available_offers.
                if (videoAvailable != null) {
                    // read videoAvailable
                    aBoolean = videoAvailable.booleanValue();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(aBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read videoAvailable ? View.VISIBLE : View.GONE
                videoAvailableViewAdLabelVISIBLEViewAdLabelGONE = ((aBoolean) ? (View.VISIBLE) : (View.GONE));
                // read videoAvailable ? @string/rv_free_label : @string/rv_no_available_offers
                stringRvFreeLabelRvNoAvailableOffers = ((aBoolean) ? (R.string.rv_free_label) : (R.string.rv_no_available_offers));
            }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

                // Worked case: true gives a VISIBLE label, an enabled button and rv_free_label;
                // false gives GONE, a disabled button and rv_no_available_offers, so the button is
                // never enabled while it shows the no-offers text.
                this.adLabel.setVisibility(videoAvailableViewAdLabelVISIBLEViewAdLabelGONE);
                this.watchRvButtonV3.setEnabled(aBoolean);
            // setText receives a string resource id here, and the TextView looks up the text from
            // resources.
            this.watchRvButtonV3.setText(stringRvFreeLabelRvNoAvailableOffers);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.mboundView0, viewStateVariant3);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): videoAvailable
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of videoAvailable
    flag mapping end*/
}
