/*
 * Binds the nothing-found note in search results. A full pass sets fixed title and message texts,
 * and the root layout is visible only while the search item is an EmptyResultsState. invalidateAll
 * sets bit 2, which runs both branches; setViewModel sets bit 1, which redoes only the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.wallpapers.R;

public final class SearchResultBinding extends SearchNoteBinding {
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.search_img, 3);
    }

    public SearchResultBinding(View root) {
        // Maps the layout's views once and hands them to the constructor below.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private SearchResultBinding(View root, Object[] bindings) {
        // Slot 2 becomes the title and slot 1 the message; slot 3 is the image found by ID and is
        // not kept.
        super(null, root, (TextView) bindings[2],
                (TextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);

        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(search.SearchItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock before requestRebind, so several calls made before the
            // next pass share one executeBindings run.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(8192012);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsTmp;
        boolean isEmptyState = false;
        synchronized (this) {
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        search.SearchItem item = this.mViewModel;

        if ((dirtyFlagsTmp & 3L) != 0) {
            // A null item leaves isEmptyState false, which hides the note. Visibility is applied
            // inside this branch, so it changes only when mask 3 matches.
            if (item != null) {
                isEmptyState = item instanceof search.EmptyResultsState;
            }

            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.rootLayout, isEmptyState);

        }

        // Example: after invalidateAll the flags are 2, which matches both masks, so the texts are
        // set and visibility is recomputed from the item.
        if ((dirtyFlagsTmp & 2L) != 0) {
            this.titleText.setText(com.bestringtonesapps.coolringtones.R.string.search_wlp_note);

            this.messageText.setText(com.bestringtonesapps.coolringtones.R.string.search_nothing_found);

        }

    }

}
