/*
 * Shows one wallpaper's preview in a tile. The constructor maps three slots and requests a full
 * rebind. executeBindings pulls the preview URL out of wallpaperData's wallpaper and passes it to
 * setImageUrl.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.wallpapers.R;
import com.landetor.core.database.wallpapers.entity.Wallpaper;
import com.landetor.core.database.wallpapers.relations.WallpaperFullData;

public final class WallpaperItemBindingImpl extends WallpaperItemBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The card is found by id into slot 2; the image, which is bound, is slot 1.
        viewsWithIds.put(R.id.cardView, 2);
    }
    public WallpaperItemBindingImpl(View view) {
        this(null, view,
                mapBindings(null, view, 3, null, viewsWithIds));
    }
    private WallpaperItemBindingImpl(Object componentField,
                                     View root,
                                     Object[] bindings) {
        // Slot 2, the card, comes from the id map and slot 1, the image, from its tag; slot 0 is
        // the root layout, which is only cleared and not kept.
        super(componentField, root, (CardView) bindings[2], (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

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
        WallpaperFullData wallpaperData = this.wallpaperData;
        String wallpaperUri = null;

        // A null wallpaperData, or a null wallpaper inside it, leaves the URL null, and
        // setImageUrl is still called with it.
        if ((dirtyFlags & 3L) != 0L) {
            Wallpaper wallpaper = null;
            if (wallpaperData != null) {
                wallpaper = wallpaperData.getWallpaper();
            }
            if (wallpaper != null) {
                wallpaperUri = wallpaper.getPreview_image_url();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // No placeholder or other option is given, unlike the category tiles, which pass a
            // placeholder drawable.
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.imageView, wallpaperUri, null, null, null, null);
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
            // Bit 2 falls in the mask 3 used by executeBindings, so a full rebind reloads the
            // image.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
