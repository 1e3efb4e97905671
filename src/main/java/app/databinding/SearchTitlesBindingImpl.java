/*
 * Binds the search titles block. The constructor maps four slots and requests a full rebind. After
 * that, executeBindings shows the root only while item is a LoadingState and writes two fixed
 * string resources into the title and subtitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.wallpapers.R;
import search.LoadingState;
import search.SearchItem;

public final class SearchTitlesBindingImpl extends SearchTitlesBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The search image is found by id into slot 3 but kept in no field; slots 0 to 2 come from
        // binding tags.
        viewsWithIds.put(R.id.search_img, 3);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public SearchTitlesBindingImpl(View view) {
        this(null, view,
                mapBindings(null, view, 4, null, viewsWithIds));
    }
    private SearchTitlesBindingImpl(Object componentField,
                                    View root,
                                    Object[] bindings) {
        // Slot 2 is passed as the title and slot 1 as the subtitle, so this argument order decides
        // which view gets which string.
        super(componentField, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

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

        // For a null item, or one of any other type, the flag stays false; only a LoadingState
        // makes it true.
        if ((dirtyFlags & 3L) != 0L) {
            if (item0 != null) {
                item = item0 instanceof LoadingState;
            }

            if ((dirtyFlags & 3L) != 0L) {
                com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.rootLayout, item);
            }
        }
        // Only invalidateAll sets bit 2, so the fixed texts are written on a full rebind and not
        // when only bit 1 is set.
        if ((dirtyFlags & 2L) != 0L) {
            this.titleText.setText(com.bestringtonesapps.coolringtones.R.string.search_wlp_note);
            this.subtitleText.setText(com.bestringtonesapps.coolringtones.R.string.search_wlp_most_popular_cats);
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
