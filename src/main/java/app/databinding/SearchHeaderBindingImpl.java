/*
 * Binds searchText into the header's note view. The constructor maps two tagged views into slots,
 * clears their tags and requests a full rebind. executeBindings later copies the text under a
 * dirty-flag check.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.R;

public final class SearchHeaderBindingImpl extends SearchHeaderBinding {
    public long mDirtyFlags;
    public SearchHeaderBindingImpl(View view) {
        this(null, view,
                mapBindings(null, view, 2, null, null));
    }
    private SearchHeaderBindingImpl(Object componentField,
                                    View root,
                                    Object[] bindings) {
        // Slot 0 is the root layout and slot 1 the note view, both found by their binding tags in
        // mapBindings.
        super(componentField, root, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.noteText.setTag(null);
        this.constraintLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String searchText = this.searchText;

        // Mask 3 covers bit 1 and invalidateAll's bit 2. Assigning searchText alone marks nothing,
        // so a new value shows only on the next pass that has one of these bits set, for example
        // after invalidateAll.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, searchText);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
