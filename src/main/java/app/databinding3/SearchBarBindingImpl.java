package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.ringtones.R;

import search.SearchItem;

/**
 * Flags: 0x1 searchState, 0x2 full rebind; the fixed texts are set only on a full rebind.
 */
public final class SearchBarBindingImpl extends SearchBarBinding {

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout searchLayout;

    public long pendingFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The search icon goes to slot 3, after the three tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.search_img, 3);
    }

    public SearchBarBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, (View) root, 4, null, (SparseIntArray) sViewsWithIds));
    }

    private SearchBarBindingImpl(View root, Object[] varargs) {
        // The search icon is mapped by id but not kept as a field; the cast still checks its type
        ImageView searchImage = (ImageView) varargs[3];
        // Slot 2 is the note text and slot 1 the hint text, matching the base parameter order.
        super((Object) null, root, (TextView) varargs[2], (TextView) varargs[1]);
        this.pendingFlags = -1;
        this.searchLayout = (ConstraintLayout) varargs[0];
        this.searchLayout.setTag((Object) null);
        this.noteText.setTag((Object) null);
        this.hintText.setTag((Object) null);
        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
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
            pendingFlags = 0;
        }
        SearchItem searchState = this.searchState;
        boolean searchItemLoadingState = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // The layout shows only while the state is search.LoadingState; a null state hides it.
            searchItemLoadingState = (dirtyFlags & 3L) != 0 && searchState != null ? searchState instanceof search.LoadingState : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.searchLayout, searchItemLoadingState);
        }
        // The strings are constant, so they are written only on a full rebind, not on state
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.noteText.setText(com.bestringtonesapps.coolringtones.R.string.search_note);
            this.hintText.setText(com.bestringtonesapps.coolringtones.R.string.search_for_ringtones);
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
            // Setting 0x2 refreshes both the visibility and the constant texts.
            pendingFlags = 0x2L;
        }
        R();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

}
