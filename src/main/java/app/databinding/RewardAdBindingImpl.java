/*
 * Binds the rewarded-ad row. The ad state decides the root layout's visibility, and the offer flag
 * sets the button's enabled state and label. Dirty bits choose the work: 8 from invalidateAll
 * redoes everything, 2 from setOfferAvailable redoes only the button, and the visibility mask 9
 * also reacts to bit 1.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

/**
 * Visible only for the first button design (RewardedAdLoading); the button is enabled only while
 * an offer is available.
 */
public final class RewardAdBindingImpl extends RewardAdBinding {

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public RewardAdBindingImpl(View root) {
        // Maps the layout's views once and hands them to the constructor below.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private RewardAdBindingImpl(View root, Object[] bindings) {
        // There are only two views: slot 0 is the root ConstraintLayout and slot 1 the button, and
        // no extra IDs are mapped.
        super(null, root, (Button) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks 9 and 10, so a full invalidation recomputes visibility and
            // the button.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOfferAvailable(Boolean offerAvailable) {
        this.offerAvailable = offerAvailable;
        synchronized (this) {
            // Bit 2 only meets mask 10, so a new offer flag updates the button but leaves the
            // row's visibility alone.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(8192010);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsTmp;
        boolean booleanVal = false;
        boolean isReadyState = false;
        synchronized (this) {
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        rewarded.RewardedAdState viewModel = this.variantState;

        Boolean offerAvailable = this.offerAvailable;

        if ((dirtyFlagsTmp & 9L) != 0) {
            // A null state, or any state other than RewardedAdLoading, hides the row.
            isReadyState = viewModel != null && viewModel instanceof rewarded.RewardedAdLoading;

        }

        int label = 0;

        if ((dirtyFlagsTmp & 10L) != 0) {
            // safeUnbox turns a null flag into false, so an unknown offer disables the button.
            booleanVal = ViewDataBinding.safeUnbox(offerAvailable);

            if ((dirtyFlagsTmp & 10L) != 0) {
                if (booleanVal) {
                    dirtyFlagsTmp |= 32L;
                } else {
                    dirtyFlagsTmp |= 16L;
                }
            }

            // Example: true gives an enabled button with the watch-ad label; false or null gives a
            // disabled button with the no-offers label.
            label = booleanVal ? R.string.rv_watch_ad_label
                    : R.string.rv_no_available_offers;

        }

        if ((dirtyFlagsTmp & 9L) != 0) {

            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.rootLayout, isReadyState);

        }

        if ((dirtyFlagsTmp & 10L) != 0) {

            this.actionButton.setEnabled(booleanVal);
            this.actionButton.setText(label);

        }

    }

}
