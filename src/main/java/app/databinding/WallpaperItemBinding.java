/*
 * Holds a WallpaperFullData value and the card and image views of one wallpaper tile;
 * WallpaperItemBindingImpl loads the preview into the image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.database.wallpapers.relations.WallpaperFullData;

public abstract class WallpaperItemBinding extends ViewDataBinding {

    public static final int INVALID = 0;

    public WallpaperFullData wallpaperData;
    public final CardView cardView;
    public final ImageView imageView;

    public WallpaperItemBinding(Object bindingComponent, View root, CardView carview, ImageView imageview) {
        // INVALID is passed as the local field count, so nothing is observed.
        super(bindingComponent, root, INVALID);

        this.cardView = carview;
        this.imageView = imageview;
    }
}
