/*
 * Binds the empty-favourites panel. A full pass sets a fixed button label, title and message, and
 * the root layout is shown only while the favourite state is an EmptyFavoriteItem. invalidateAll
 * sets bit 2, which drives both branches; bit 1 refreshes only the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.wallpapers.R;

public final class FavoritesEmptyBinding extends BrowseButtonBinding {
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.imageView2, 4);
    }

    public FavoritesEmptyBinding(View root) {
        // Maps the layout's views once and hands them to the constructor below.
        this(root, mapBindings(null, root, 5, null, viewIdMap));
    }

    private FavoritesEmptyBinding(View root, Object[] bindings) {
        // Slot 3 must be the button and slots 1 and 2 text views; slot 4 is the image found by ID
        // and is not kept.
        super(null, root, (Button) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        this.actionButton.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);

        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is watched, so nothing marks this binding dirty through this
        // path.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 matches both mask 3 and mask 2, so a full invalidation sets the texts and
            // recomputes visibility.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsTmp;
        boolean isEmpty = false;
        synchronized (this) {
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        model.FavoriteState favoriteState = this.mViewModel;

        // Bit 1 is set by the containing favourites binding when it hands in a new state.
        if ((dirtyFlagsTmp & 3L) != 0) {
            if (favoriteState != null) {
                // A null state leaves isEmpty false, so the panel is hidden.
                isEmpty = favoriteState instanceof model.EmptyFavoriteItem;
            }

        }

        if ((dirtyFlagsTmp & 2L) != 0) {
            this.actionButton.setText(com.bestringtonesapps.coolringtones.R.string.browse_txt);

            this.titleText.setText(com.bestringtonesapps.coolringtones.R.string.favorites_no_favorites_yet);

            this.messageText.setText(com.bestringtonesapps.coolringtones.R.string.favorites_empty_list_message_wlp);

        }

        if ((dirtyFlagsTmp & 3L) != 0) {
            // Example: an EmptyFavoriteItem state makes the panel visible, while any other state
            // type or null hides it.
            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.rootLayout, isEmpty);

        }

    }

}
