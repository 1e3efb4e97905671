package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

import binding.BindingAdapters;

/**
 * Flag bits: 0x1 title, 0x2 full rebind.
 */
public final class RingtoneTitleBindingImpl extends RingtoneTitleBinding {

    public long pendingFlags;

    public RingtoneTitleBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, (View) root, 2, null, null));
    }

    private RingtoneTitleBindingImpl(View root, Object[] varargs) {
        super((Object) null, root, (TextView) varargs[1], (ConstraintLayout) varargs[0]);
        this.pendingFlags = -1;
        this.titleText.setTag((Object) null);
        this.container.setTag((Object) null);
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
            // Clearing under the lock leaves changes that arrive later to the next pass.
            pendingFlags = 0;
        }
        String title = this.title;
        // Either bit rewrites the text; a null title goes straight to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.titleText, title);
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
            // The full-rebind bit alone still passes the 0x3 check.
            pendingFlags = 0x2L;
        }
        R();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

}
