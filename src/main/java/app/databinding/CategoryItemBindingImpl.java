/*
 * Binds one category row. executeBindings reads the category and presenter fields, fills the image
 * and description from the category's image URL and name, and shows the premium button unless the
 * presenter's premium LiveData holds true. Dirty bits choose the work: invalidateAll sets 8 for a
 * full pass, onFieldChange sets 1 when the watched LiveData changes, and bits 2 and 4 gate the
 * category and presenter paths. A root click reaches the presenter through
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.database.wallpapers.entity.WallpaperCategory;
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName;
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData;

public final class CategoryItemBindingImpl extends CategoryItemBinding implements com.landetor.wallpapers.generated.callback.OnClickListener.Listener {

    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.bestringtonesapps.coolringtones.wallpapers.R.id.arrowRight, 4);
        viewIdMap.put(com.bestringtonesapps.coolringtones.wallpapers.R.id.category_description, 5);
        viewIdMap.put(com.bestringtonesapps.coolringtones.wallpapers.R.id.cardView, 6);
        viewIdMap.put(com.bestringtonesapps.coolringtones.wallpapers.R.id.guideline3, 7);
    }

    public CategoryItemBindingImpl(View root) {
        // Maps the layout's views once and hands them to the constructor below.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdMap));
    }

    private CategoryItemBindingImpl(View root, Object[] bindings) {
        // The casts fix the slot order: slot 0 is the root ConstraintLayout, 1 the button, 2 a
        // text view, 3 the image and 5 a text view found by ID. A layout with other types there
        // fails with ClassCastException.
        super(null, root, (TextView) bindings[5], (ImageView) bindings[3],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (Button) bindings[1]);

        arrowImage.setTag(null);
        descriptionText.setTag(null);

        rootLayout.setTag(null);
        premiumButton.setTag(null);

        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        // Source id 1 is the only one this binding creates, so the click callback needs no switch
        // on it.
        clickListener = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 1);

        invalidateAll();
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
            // Bit 8 alone matches masks 10 and 13 and the bit-8 check, so a full invalidation
            // re-runs every branch.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData premiumState = (androidx.lifecycle.LiveData) object;
        boolean result = false;
        boolean changed = true;
        // A LiveData value change arrives with field id 0. Setting bit 1 makes the next pass redo
        // only the premium branch, since only mask 13 contains it.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                result = changed;
            }
        }

        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsTmp;
        String text = null;
        String imageUrl = null;
        boolean booleanVal = false;
        androidx.lifecycle.LiveData<Boolean> state = null;
        int premiumVisibility = View.VISIBLE;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits set while this pass runs
            // schedule another pass instead of being lost.
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WallpaperFullCategoryData category = this.category;
        app.category.CategoryActions presenter = this.presenter;

        // Mask 10 is bit 2 plus the full-invalidation bit 8. A null category, name or category
        // entity leaves the matching text or URL null.
        if ((dirtyFlagsTmp & 10L) != 0) {
            WallpaperCategory wallpaperCategory = null;
            WallpaperCategoryName wallpaperCategoryName = null;

            if (category != null) {
                wallpaperCategoryName = category.getCatName();
                wallpaperCategory = category.getCategory();
            }
            if (wallpaperCategoryName != null) {
                text = wallpaperCategoryName.getCatName();
            }

            if (wallpaperCategory != null) {
                imageUrl = wallpaperCategory.getImage_url();
            }
        }

        if ((dirtyFlagsTmp & 13L) != 0) {
            if (presenter != null) {
                state = presenter.premiumState();
            }

            // Re-registering on every pass moves the observer to whatever LiveData the presenter
            // returns now; a null state leaves slot 0 unobserved.
            updateLiveDataRegistration(0, state);
            // safeUnbox turns a null presenter, null LiveData or null value into false, so the
            // premium button stays visible in those cases.
            booleanVal = ViewDataBinding.safeUnbox(state != null ? (Boolean) state.getValue() : null);
            if ((dirtyFlagsTmp & 13L) != 0) {
                if (booleanVal) {
                    dirtyFlagsTmp |= 32L;
                } else {
                    dirtyFlagsTmp |= 16L;
                }
            }

            // The premium badge is hidden while the premium state is true
            if (booleanVal) {
                premiumVisibility = View.GONE;
            }

        }

        if ((dirtyFlagsTmp & 10L) != 0) {

            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.arrowImage, imageUrl, com.bestringtonesapps.coolringtones.R.drawable.category_wallpapers_placeholder, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, text);

        }

        // The click listener and button label never change, so they are set only on the full pass.
        if ((dirtyFlagsTmp & 8L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
            this.premiumButton.setText(com.bestringtonesapps.coolringtones.R.string.premium_txt);

        }

        if ((dirtyFlagsTmp & 13L) != 0) {

            this.premiumButton.setVisibility(premiumVisibility);

        }

    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WallpaperFullCategoryData category = this.category;
        app.category.CategoryActions presenter = this.presenter;

        // Presenter and category are read at click time, so a click before a presenter is set does
        // nothing, and a null category is passed on as is.
        boolean isDefined = presenter != null;

        if (isDefined)
            presenter.onCategoryClick(category);
    }

}
