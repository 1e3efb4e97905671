/*
 * Binds the included wallpapers list layout. The layout's views are mapped into a three-slot
 * array, slot 1 is wrapped in a nested WallpapersListBinding, and slot 0 is passed as the root to
 * the base class. No expressions are bound, so executeBindings only clears the dirty flags and
 * onFieldChange ignores every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.wallpapers.R;

public final class IncludeWallpapersListBinding extends IncludeListBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 8 before
     * any bindings run.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps view ids to slot indexes for mapBindings; slot 0 is not listed here and is read by
        // the constructor as the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.include_wallpapers_list, 1);
        viewIdMap.put(R.id.ml_header, 2);
    }

    public IncludeWallpapersListBinding(View view) {
        // Three slots cover indexes 0 to 2, the highest index this id map uses.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private IncludeWallpapersListBinding(View view, Object[] bindings) {
        this(view, bindings, bindings[1] != null ? WallpapersListBinding.bind((View) bindings[1]) : null);
    }

    private IncludeWallpapersListBinding(View view, Object[] bindings, WallpapersListBinding listBinding) {
        super(null, view, listBinding, (ConstraintLayout) bindings[0]);
        Object listView = bindings[1];
        // The nested list binding is null when slot 1 has no view.
        // The header is looked up but kept in no field.
        ConstraintLayout header = (ConstraintLayout) bindings[2];
        // Clears the root's tag after mapping has read it.
        this.listRoot.setTag(null);
        // Stores this binding on the view under the dataBinding id so the view can be mapped back
        // to its binding.
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass only resets the flags to 0, which makes hasPendingBindings
        // false again.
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
            // 8 serves as the full-refresh flag; hasPendingBindings only checks for nonzero, so a
            // rebind stays pending until executeBindings clears it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
