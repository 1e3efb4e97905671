/*
 * Binds a container that includes two paywall pages, view_go_pro_v1 and view_go_pro_v2, and pushes
 * the shared GoProInterface actions into both. Dirty bits 1 and 2 record changes reported by the
 * included bindings, and bit 8 comes from invalidateAll. A pass with bit 4 or 8 set hands the
 * actions to each include, and every pass then runs both includes' own bindings. Pending checks,
 * invalidation and the lifecycle owner are all forwarded to both includes.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bestringtonesapps.coolringtones.R;

import com.landetor.common.databinding.ViewGoProV1Binding;
import com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface;

public final class GoProIncludeBinding extends PaywallBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public long dirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        INCLUDED_LAYOUTS = layouts;
        // Index 0 is the container root; the includes fill slots 1 and 2 of the three-slot
        // bindings array, which the private constructor reads as the v1 and v2 page bindings.
        layouts.setIncludes(0, new String[]{"view_go_pro_v1", "view_go_pro_v2"}, new int[]{1, 2}, new int[]{R.layout.view_go_pro_v1, R.layout.view_go_pro_v2});
    }

    public GoProIncludeBinding(View view) {
        this(view, mapBindings(null, view, 3, INCLUDED_LAYOUTS, null));
    }

    private GoProIncludeBinding(View view, Object[] bindings) {
        super(null, view, (ViewGoProV1Binding) bindings[1], (GoProSecondaryBinding) bindings[2]);
        setContainedBinding(this.premiumInclude);
        setContainedBinding(this.goProInclude);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        GoProInterface paywallActions;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        paywallActions = this.actions;
        // Mask 12 is bits 4 and 8, so a full invalidation (flags 8, 8 & 12 = 8) re-sends the
        // actions, while bits 1 and 2 from onFieldChange (for example flags 2, 2 & 12 = 0) do not.
        if ((flags & 12) != 0) {
            // These casts assume the includes are the concrete page bindings; any other subclass
            // throws here.
            // The first page takes the actions as its fragment variable, which marks it changed and rebinds it.
            this.premiumInclude.setFragment(paywallActions);
            GoProMainBinding goProMainBinding = (GoProMainBinding) this.goProInclude;
            // The field is written directly, then dirty bit 1 is set on the page binding under its
            // own lock and property 1 is notified so that binding takes the new actions on its
            // next pass.
            goProMainBinding.actions = paywallActions;
            synchronized (goProMainBinding) {
                goProMainBinding.dirtyFlags |= 1;
            }
            goProMainBinding.notifyPropertyChanged(1);
            goProMainBinding.requestRebind();
        }
        // These run on every pass, after the hand-off above, so the pages apply the actions just
        // set.
        executeBindingsOn(this.premiumInclude);
        executeBindingsOn(this.goProInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, so this can return true while
        // this binding's own flags are zero.
        if (this.premiumInclude.hasPendingBindings()) {
            return true;
        }
        if (this.goProInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 8, dropping bits 1 and 2; the includes are then invalidated as well.
            this.dirtyFlags = 8;
        }
        this.premiumInclude.invalidateAll();
        this.goProInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is goProInclude and 1 is premiumInclude, the two fields PaywallBinding
        // registers; only fieldId 0 is accepted, setting bit 1 for field 0 and bit 2 for field 1,
        // and anything else returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ViewGoProV1Binding premiumPageBinding = (ViewGoProV1Binding) object;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as the container.
        this.premiumInclude.setLifecycleOwner(lifecycleOwner);
        this.goProInclude.setLifecycleOwner(lifecycleOwner);
    }
}
