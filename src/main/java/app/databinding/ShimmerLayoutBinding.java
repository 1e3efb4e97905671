/*
 * Binds the shimmer placeholder layout into four slots. Slots 3 and 2 become the base class's
 * shimmer frame and divider, while the root and a LinearLayout only have their tags cleared. No
 * expressions are bound, so executeBindings just resets the flags and field changes are never
 * handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.wallpapers.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLayoutBinding extends ShimmerLayoutBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * Every bit is set at first, then replaced by invalidateAll's 2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only slots 2 and 3 are found by id; slots 0 and 1 are not in this map.
        sparseIntArray.put(R.id.view, 2);
        viewIdMap.put(R.id.shimmer_layout, 3);
    }

    public ShimmerLayoutBinding(View view) {
        // Four slots cover indexes 0 to 3.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private ShimmerLayoutBinding(View view, Object[] bindings) {
        super(null, view, (ShimmerFrameLayout) bindings[3], (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 as the full-refresh flag, where the list and main bindings use 8;
            // hasPendingBindings cares only that it is nonzero.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
