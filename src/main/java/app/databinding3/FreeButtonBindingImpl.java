package app.databinding3;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

/**
 * Same flag layout as the watch-ad binding: 0x1 offer, 0x2 freeAvailable, 0x8 full rebind.
 */
public final class FreeButtonBindingImpl extends FreeButtonBinding {

    public final ConstraintLayout freeContainer;

    public long pendingFlags;

    public FreeButtonBindingImpl(View root) {
        // Index 0 is the container, index 1 the button; the casts depend on that order.
        this(root, ViewDataBinding.mapBindings(null, (View) root, 2, null, null));
    }

    private FreeButtonBindingImpl(View root, Object[] varargs) {
        super((Object) null, root, (Button) varargs[1]);
        this.pendingFlags = -1;
        this.freeContainer = (ConstraintLayout) varargs[0];
        this.freeContainer.setTag((Object) null);
        this.freeButton.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();

    }

    /**
     * Executes pending data binding updates.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        rewarded.RewardedAdState offer = this.offer;
        boolean offerLoaded = false;
        Boolean availableOffersExist = this.freeAvailable;
        if ((dirtyFlags & 0x9L) != 0) {
            // The container shows only while the offer is a RewardedAdLoaded, unlike the watch-ad
            // button, which uses RewardedAdLoading.
            offerLoaded = (dirtyFlags & 9L) != 0 && offer != null ? offer instanceof rewarded.RewardedAdLoaded : false;
        }
        int freeButtonReadStringRvFreeLabelRvNoAvailableOffers = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // A null flag counts as false: the button is disabled and shows the no-offers text.
            availableOffersExist = ViewDataBinding.safeUnbox(availableOffersExist);
            if ((dirtyFlags & 0xaL) != 0) {
                if (availableOffersExist) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (availableOffersExist) {
                freeButtonReadStringRvFreeLabelRvNoAvailableOffers = R.string.rv_free_label;
            } else {
                freeButtonReadStringRvFreeLabelRvNoAvailableOffers = R.string.rv_no_available_offers;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Triggered by the offer bit or the full-rebind bit (0x1 | 0x8).
            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.freeContainer, offerLoaded);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.freeButton.setEnabled(availableOffersExist);
            this.freeButton.setText(freeButtonReadStringRvFreeLabelRvNoAvailableOffers);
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
        synchronized (this) {
            // 0x8 alone satisfies both the offer and availability checks in H().
            pendingFlags = 0x8L;
        }
        R();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

    @Override
    public final void setFreeAvailable(Boolean freeAvailable) {
        this.freeAvailable = freeAvailable;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        // Raises a property change with this id before scheduling the rebind.
        notifyPropertyChanged(8257544);
        R();
    }

}
