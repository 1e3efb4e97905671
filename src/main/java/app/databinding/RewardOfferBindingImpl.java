/*
 * Binds the second watch-video button design. Its setters and invalidateAll set bits in
 * mDirtyFlags, and executeBindings takes and clears those bits under a lock, then updates only the
 * views whose bits are set. Bit 8 marks every view as dirty. Bit 2 marks only the button, and bit
 * 1 marks only the visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

/**
 * The wallpapers watch-video button, design 2 (layout wllp_view_watch_rewarded_video_var_2), in the form of
 * RewardAdBindingImpl (design 1): visible only for the design-2 state; the button is enabled, with the free
 * label, only while a video is available.
 */
public final class RewardOfferBindingImpl extends RewardOfferBinding {

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 8.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public RewardOfferBindingImpl(View root) {
        // mapBindings collects two views: index 0 is the root layout and index 1 is the button.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private RewardOfferBindingImpl(View root, Object[] bindings) {
        super(null, root, (Button) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views.
        rootLayout.setTag(null);
        actionButton.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setOfferAvailable(Boolean offerAvailable) {
        this.offerAvailable = offerAvailable;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Tells property observers before the rebind is queued.
        notifyPropertyChanged(8192010);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared together, so bits set by a setter during this pass wait
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // safeUnbox turns null into false, so an unset offerAvailable reads as unavailable.
        boolean available = ViewDataBinding.safeUnbox(this.offerAvailable);
        // Mask 9 covers bit 1 and the full-invalidate bit 8.
        if ((dirtyFlags & 9L) != 0) {
            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.rootLayout,
                    this.variantState instanceof rewarded.RewardedAdLoaded);
        }
        if ((dirtyFlags & 10L) != 0) {
            this.actionButton.setEnabled(available);
            // true gives an enabled button with rv_free_label. false or null gives a disabled
            // button with rv_no_available_offers.
            this.actionButton.setText(available ? R.string.rv_free_label : R.string.rv_no_available_offers);
        }
    }
}
