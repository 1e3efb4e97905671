/*
 * Binds the category row layout by mapping four views into slots and handing the label and button
 * to TextButtonBinding. On any pass where bit 2 is dirty it sets the button's text to a fixed
 * string resource. The constructor ends with invalidateAll, so the first pass always writes that
 * text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.R;

public final class CategoryBinding extends TextButtonBinding {
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray indexes = new SparseIntArray();
        VIEW_INDEXES = indexes;
        // Slots 2 and 3 come from these ids; slots 0 and 1 are the root and the button, as the
        // private constructor's casts read them.
        indexes.put(R.id.constraintLayout5, 2);
        indexes.put(R.id.categoryName, 3);
    }

    public CategoryBinding(View view) {
        this(view, mapBindings(null, view, 4, null, VIEW_INDEXES));
    }

    private CategoryBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[3], (Button) bindings[1]);
        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int textRes = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock lets a bit set during this pass survive
            // for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            textRes = R.string.tap_to_continue_capitalize;
        }
        if ((flags & 2) != 0) {
            this.actionButton.setText(textRes);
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
            // Assigns rather than ORs, so bit 2 is the only pending bit afterwards.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
