package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.category.adapter.WallpaperQuartet;
import app.wallpapers.viewmodels.WallpaperSearchViewModel;

/**
 * Row of four wallpaper images for one WallpaperQuartet item, with the search view model as a
 * variable.
 */
public abstract class WallpaperBinding extends androidx.databinding.h_2 {
    public static final int DEFAULT_STATE;

    public final ConstraintLayout root;

    public final ImageView image1;

    public final ImageView image2;

    public final ImageView image3;

    public final ImageView image4;

    public WallpaperQuartet item;
    public WallpaperSearchViewModel viewModel;

    static {
        // DEFAULT_STATE is always 0; nothing here changes it.
        DEFAULT_STATE = 0;
    }

    public WallpaperBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        super(obj, view, 0);
        this.root = constraintLayout;
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.image4 = imageView4;
    }
}
