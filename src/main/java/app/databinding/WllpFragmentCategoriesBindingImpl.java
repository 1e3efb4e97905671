/*
 * Binds the categories screen. The constructor maps the views, binds the list include and tags the
 * root. With no variables, executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.wallpapers.R;
import com.landetor.classes.ui.customview.PromoNotificationView;

/**
 * The categories screen's binding; it has no variables, so a rebind only clears the flag.
 */
public final class WllpFragmentCategoriesBindingImpl extends WllpFragmentCategoriesBinding {
    /**
     * Maps each view id to its slot in the bindings array: the list include goes to 1 and the
     * promo view to 2, leaving 0 for the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.promoNotificationView, 2);
    }

    private long mDirtyFlags = -1L;

    public WllpFragmentCategoriesBindingImpl(View root) {
        // 3 is the size of the bindings array: the root plus the two ids above.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private WllpFragmentCategoriesBindingImpl(View root, Object[] bindings) {
        // WllpCategoriesListBinding.bind throws if the include has no recyclerView.
        super(null, root, bindings[1] != null ? WllpCategoriesListBinding.bind((View) bindings[1]) : null,
                (PromoNotificationView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root.
        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is only one thing to mark dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
