package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

/**
 * Flags: 0x1 offer, 0x2 freeAvailable, 0x8 full rebind; 0x10/0x20 and 0x40/0x80 record the label
 * and visibility branches.
 */
public final class FreeStatusBindingImpl extends FreeStatusBinding {

    public final ConstraintLayout freeContainer;

    public long pendingFlags;

    public FreeStatusBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, (View) root, 3, null, null));
    }

    private FreeStatusBindingImpl(View root, Object[] varargs) {
        // Slot 2 is the status text and slot 1 the button, passed in that order to the base
        // constructor.
        super((Object) null, root, (TextView) varargs[2], (Button) varargs[1]);
        this.pendingFlags = -1;
        this.statusText.setTag((Object) null);
        this.freeContainer = (ConstraintLayout) varargs[0];
        this.freeContainer.setTag((Object) null);
        this.actionButton.setTag((Object) null);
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
        rewarded.RewardedAdState offerFailed = this.offer;
        boolean offersAvailable = false;
        Boolean availableOffersExist = this.freeAvailable;
        if ((dirtyFlags & 0x9L) != 0) {
            // The container shows only while the offer is a RewardedAdFailed; a null offer hides
            // it.
            offersAvailable = (dirtyFlags & 9L) != 0 && offerFailed != null ? offerFailed instanceof rewarded.RewardedAdFailed : false;
        }
        int actionButtonReadStringRvFreeLabelRvNoAvailableOffers = 0;
        int textViewVISIBLEGONE = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // A null availability becomes false, hiding the status text and disabling the button.
            availableOffersExist = ViewDataBinding.safeUnbox(availableOffersExist);
            if ((dirtyFlags & 0xaL) != 0) {
                if (availableOffersExist) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if (availableOffersExist) {
                actionButtonReadStringRvFreeLabelRvNoAvailableOffers = R.string.rv_free_label;
            } else {
                actionButtonReadStringRvFreeLabelRvNoAvailableOffers = R.string.rv_no_available_offers;
            }
            // The status text is visible only when offers exist; otherwise it is GONE and takes no
            // space.
            textViewVISIBLEGONE = availableOffersExist ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.statusText.setVisibility(textViewVISIBLEGONE);
            this.actionButton.setEnabled(availableOffersExist);
            this.actionButton.setText(actionButtonReadStringRvFreeLabelRvNoAvailableOffers);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Applied after the button updates, on the offer bit or a full rebind.
            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.freeContainer, offersAvailable);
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
            // 0x8 matches both the 0x9 and 0xa checks, so every view is refreshed.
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
        // Fires a property change with this id before the rebind is scheduled.
        notifyPropertyChanged(8257544);
        R();
    }

}
