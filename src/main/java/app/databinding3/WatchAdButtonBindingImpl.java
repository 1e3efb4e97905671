package app.databinding3;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

/**
 * Flag bits used here: 0x1 offer, 0x2 offerAvailable, 0x8 full rebind; 0x10 and 0x20 record which
 * label branch was taken.
 */
public final class WatchAdButtonBindingImpl extends WatchAdButtonBinding {

    public final ConstraintLayout offerContainer;

    public long pendingFlags;

    public WatchAdButtonBindingImpl(View root) {
        // Index 0 is the container and index 1 the button, so these casts must follow that layout
        // order.
        this(root, ViewDataBinding.mapBindings(null, (View) root, 2, null, null));
    }

    private WatchAdButtonBindingImpl(View root, Object[] varargs) {
        super((Object) null, root, (Button) varargs[1]);
        // All bits set so any rebind before M() still refreshes every view.
        this.pendingFlags = -1;
        this.offerContainer = (ConstraintLayout) varargs[0];
        this.offerContainer.setTag((Object) null);
        this.watchAdButton.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Resets flags to the full-rebind bit and requests a binding pass.
        this.invalidateAll();

    }

    /**
     * Executes pending data binding updates.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock so a setter racing with this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        rewarded.RewardedAdState offer = this.offer;
        boolean offersAvailable = false;
        Boolean offersAvail = this.offerAvailable;
        if ((dirtyFlags & 0x9L) != 0) {
            // The container shows only while the offer is a RewardedAdLoading; a null offer hides
            // it.
            offersAvailable = (dirtyFlags & 9L) != 0 && offer != null ? offer instanceof rewarded.RewardedAdLoading : false;
        }
        int watchAdButtonReadStringRvWatchAdLabelRvNoAvailableOffers = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // A null availability is unboxed to false, giving the disabled button and the
            // no-offers label.
            offersAvail = ViewDataBinding.safeUnbox(offersAvail);
            if ((dirtyFlags & 0xaL) != 0) {
                if (offersAvail) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (offersAvail) {
                watchAdButtonReadStringRvWatchAdLabelRvNoAvailableOffers = R.string.rv_watch_ad_label;
            } else {
                watchAdButtonReadStringRvWatchAdLabelRvNoAvailableOffers = R.string.rv_no_available_offers;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs when either the offer bit or the full-rebind bit is set (0x9 = 0x1 | 0x8).
            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.offerContainer, offersAvailable);
        }
        // Bit 0x2 or 0x8 (0xa) refreshes enabled state and label together so they never disagree.
        if ((dirtyFlags & 0xaL) != 0) {
            this.watchAdButton.setEnabled(offersAvail);
            this.watchAdButton.setText(watchAdButtonReadStringRvWatchAdLabelRvNoAvailableOffers);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Only 0x8 is set here, which by itself matches both the 0x9 and 0xa checks.
        synchronized (this) {
            pendingFlags = 0x8L;
        }
        R();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

    @Override
    public final void setOfferAvailable(Boolean offerAvailable) {
        this.offerAvailable = offerAvailable;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        // Notifies property listeners with this id, then schedules a pass.
        notifyPropertyChanged(8257544);
        R();
    }

}
