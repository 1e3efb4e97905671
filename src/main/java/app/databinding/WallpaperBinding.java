/*
 * Abstract binding for a row of four wallpaper images inside a ConstraintLayout. The quartet and
 * the search view model are plain mutable fields with no setters, so assigning them neither marks
 * the binding dirty nor requests a rebind. DEFAULT_STATE is the constant 0, set in a static block.
 * The 0 passed to ViewDataBinding declares no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.category.adapter.WallpaperQuartet;
import app.wallpapers.viewmodels.WallpaperSearchViewModel;

public abstract class WallpaperBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_STATE;

    public final ConstraintLayout rootLayout;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public WallpaperQuartet quartet;
    public WallpaperSearchViewModel viewModel;

    static {
        DEFAULT_STATE = 0;
    }

    public WallpaperBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
    }
}
