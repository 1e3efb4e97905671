package app.ui.binding;

import android.support.v4.media.session.n_2;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.w_2;

import com.bestringtonesapps.coolringtones.R;

import paywall.PaywallActions;

/**
 * Binds a screen that includes two pages and forwards its actions to both.
 */
public final class GoProIncludeBinding extends PaywallBinding {
    public static final n_2 INCLUDED_LAYOUTS;
    public long dirtyFlags = -1L;

    static {
        n_2 layouts = new n_2(3);
        INCLUDED_LAYOUTS = layouts;
        // Slots 1 and 2 of the root (index 0) are filled by the two included layouts, in that
        // order.
        layouts.R(0, new int[]{1, 2}, new int[]{R.layout.view_go_pro_v1, R.layout.view_go_pro_v2}, new String[]{"view_go_pro_v1", "view_go_pro_v2"});
    }

    public GoProIncludeBinding(View view) {
        // Three slots: root at 0 and the two included bindings at 1 and 2.
        final Object[] bindings = O(view, 3, INCLUDED_LAYOUTS, null);
        super(null, view, (PremiumPageBaseBinding) bindings[1], (GoProSecondaryBinding) bindings[2]);
        if (this.premiumInclude != null) {
            // Linking each include back to this parent so changes in the child reach this binding.
            this.premiumInclude.z = this;
        }
        if (this.goProInclude != null) {
            this.goProInclude.z = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        M();
    }

    @Override
    public final void H() {
        long flags;
        PaywallActions paywallActions;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        paywallActions = this.actions;
        // Mask 12 covers bits 4 and 8; M() sets 8, so a full rebind always pushes actions down.
        if ((flags & 12) != 0) {
            // These casts assume the includes are the concrete page bindings; any other subclass
            // throws here.
            PremiumPageBinding premiumPageBinding = (PremiumPageBinding) this.premiumInclude;
            premiumPageBinding.actions = paywallActions;
            synchronized (premiumPageBinding) {
                // Bit 1 in the child marks its actions as changed before it rebinds.
                premiumPageBinding.dirtyFlags |= 1;
            }
            premiumPageBinding.r(1);
            premiumPageBinding.R();
            GoProMainBinding goProMainBinding = (GoProMainBinding) this.goProInclude;
            goProMainBinding.actions = paywallActions;
            synchronized (goProMainBinding) {
                goProMainBinding.dirtyFlags |= 1;
            }
            goProMainBinding.r(1);
            goProMainBinding.R();
        }
        // Children are executed after the parent so they see the actions just assigned.
        this.premiumInclude.I();
        this.goProInclude.I();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Dirty if this binding or either include has work pending.
        if (this.premiumInclude.K()) {
            return true;
        }
        if (this.goProInclude.K()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Children are invalidated before this binding schedules its own rebind.
        this.premiumInclude.M();
        this.goProInclude.M();
        R();
    }

    @Override
    public final boolean P(int localFieldId, int fieldId, Object object) {
        // Local 0 is the second include and sets bit 1; local 1 is the first include and sets bit
        // 2; only field 0 counts.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            PremiumPageBaseBinding premiumPageBinding = (PremiumPageBaseBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        GoProSecondaryBinding goProMainBinding = (GoProSecondaryBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public final void T(w_2 lifecycleOwner) {
        // The lifecycle owner is passed to both includes so they observe on the same owner.
        super.T(lifecycleOwner);
        this.premiumInclude.T(lifecycleOwner);
        this.goProInclude.T(lifecycleOwner);
    }
}
