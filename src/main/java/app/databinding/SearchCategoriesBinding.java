/*
 * Binds the browse-all header shown with search categories. A full pass sets a clickable title and
 * a note text, and the root layout is shown only while the current search item is a
 * BrowseAllState. A title click clears the search view's focus and posts BROWSE_ALL to the shared
 * view model's dialog event. Bit 4 comes from invalidateAll and bit 2 from setFragment; the
 * visibility mask 5 also reacts to bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bestringtonesapps.coolringtones.wallpapers.R;
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment;

public final class SearchCategoriesBinding extends WallpaperSearchBinding implements com.landetor.wallpapers.generated.callback.OnClickListener.Listener {
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener browseClickListener;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.mp_categories_recycler_view, 3);
    }

    public SearchCategoriesBinding(View root) {
        // Maps the layout's views once and hands them to the constructor below.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private SearchCategoriesBinding(View root, Object[] bindings) {
        // Slots 1 and 2 must be text views and slot 3 the RecyclerView looked up by ID; slot 0 is
        // the root ConstraintLayout.
        super(null, root, (TextView) bindings[2],
                (TextView) bindings[1],
                (RecyclerView) bindings[3]);
        this.titleText.setTag(null);
        this.noteText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        this.browseClickListener = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 1);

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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(WllpSearchFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 2 is in neither mask 4 nor mask 5, so a new fragment changes no views; the click
            // handler just reads the field when clicked.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsTmp;
        boolean isEmpty = false;
        synchronized (this) {
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        search.SearchItem item = this.item;

        if ((dirtyFlagsTmp & 5L) != 0) {
            // A null item, or any type other than BrowseAllState, hides the header.
            isEmpty = item != null && item instanceof search.BrowseAllState;

        }

        // The listener and texts never change, so they are applied only on the full pass.
        if ((dirtyFlagsTmp & 4L) != 0) {
            this.titleText.setOnClickListener(this.browseClickListener);
            this.titleText.setText(com.bestringtonesapps.coolringtones.R.string.browse_all_txt);
            this.noteText.setText(com.bestringtonesapps.coolringtones.R.string.search_most_popular_cats);

        }

        if ((dirtyFlagsTmp & 5L) != 0) {

            com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.rootLayout, isEmpty);

        }

    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WllpSearchFragment fragment = this.fragment;
        boolean fragmentDefined = fragment != null;
        // A click before any fragment is set is ignored. The fragment's binding must be a
        // WllpSearchBinding or the cast throws. LiveData.setValue must run on the main thread,
        // which a click callback does.
        if (fragmentDefined) {
            ((WllpSearchBinding) fragment.getBinding()).searchView.clearFocus();
            fragment.getSharedViewModel().dialogEvent.setValue(app.event.DefaultLiveDataHolder.BROWSE_ALL);

        }
    }
}
