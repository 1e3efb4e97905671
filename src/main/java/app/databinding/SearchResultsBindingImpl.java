/*
 * Shows or hides the results root layout by the kind of item held. The constructor maps the tagged
 * root and the RecyclerView, found by id, into a two-slot array, then requests a full rebind.
 * executeBindings passes whether item is a category result to setVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bestringtonesapps.coolringtones.wallpapers.R;
import search.CategorySearchItem;
import search.SearchItem;

public final class SearchResultsBindingImpl extends SearchResultsBinding {
    /**
     * The recycler view carries no binding tag, so its id is mapped to slot 1; slot 0 is the
     * tagged root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.search_results_recycler_view, 1);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public SearchResultsBindingImpl(View view) {
        this(null, view,
                mapBindings(null, view, 2, null, viewsWithIds));
    }

    private SearchResultsBindingImpl(Object componentField,
                                    View root,
                                    Object[] bindings) {
        super(componentField, root, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchItem item0 = this.item;
        boolean item = false;

        // Runs for bit 1 or for invalidateAll's bit 2. A null item, or an item of any type other
        // than CategorySearchItem, leaves the flag false, so setVisible gets false; a
        // CategorySearchItem gives true.
        if ((dirtyFlags & 3L) != 0L) {
            if (item0 != null) {
                item = item0 instanceof CategorySearchItem;
            }

            if ((dirtyFlags & 3L) != 0L) {
                com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.rootLayout, item);
            }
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
