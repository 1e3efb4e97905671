package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.wallpapers.R;

/**
 * Static include with no variables: H only clears flags, and P never reports a change.
 */
public final class IncludeWallpapersListBinding extends IncludeListBindingBase {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 is the list include and slot 2 the header; slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.include_wallpapers_list, 1);
        viewIdMap.put(R.id.ml_header, 2);
    }

    public IncludeWallpapersListBinding(View view) {
        Object[] bindings = androidx.databinding.h_2.O(view, 3, null, viewIdMap);
        Object listView = bindings[1];
        // The nested list binding is null when slot 1 has no view.
        WallpapersListBinding listBinding = listView != null ? WallpapersListBinding.bind((View) listView) : null;
        // The header is looked up but kept in no field.
        ConstraintLayout header = (ConstraintLayout) bindings[2];
        super(null, view, listBinding, (ConstraintLayout) bindings[0]);
        this.listRoot.setTag(null);
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        M();
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // 8 only marks the binding dirty; H ignores which bits are set.
            this.mDirtyFlags = 8L;
        }
        R();
    }

    @Override
    public final boolean P(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
