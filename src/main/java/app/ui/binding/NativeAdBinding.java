/*
 * Concrete binding for the native ad list item: the root becomes primaryLayout and the view with
 * id native_ad_wrapper becomes secondaryLayout. It sets no view values, so a binding pass only
 * clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bestringtonesapps.coolringtones.R;

public final class NativeAdBinding extends NativeAdContainerBinding {
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray indexes = new SparseIntArray();
        VIEW_INDEXES = indexes;
        // This is slot 1; slot 0 is the root, which gives the two-slot array passed to
        // mapBindings.
        indexes.put(R.id.native_ad_wrapper, 1);
    }

    public NativeAdBinding(View view) {
        this(view, mapBindings(null, view, 2, null, VIEW_INDEXES));
    }

    private NativeAdBinding(View view, Object[] bindings) {
        super(null, view, (RelativeLayout) bindings[0], (RelativeLayout) bindings[1]);
        this.primaryLayout.setTag(null);
        // Stores the binding on the root under the dataBinding key, apart from the plain tag
        // cleared just before.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass and leaves hasPendingBindings
        // false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 keeps the binding pending until executeBindings clears it; requestRebind
            // schedules that pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
