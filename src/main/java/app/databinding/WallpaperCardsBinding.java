/*
 * Base for a row of three wallpaper cards. It keeps the root layout and three image views, plus
 * the wallpaper trio and the preview handler a subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WallpaperCardsBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public final ConstraintLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public app.category.adapter.WallpaperTrio viewModel;
    public listeners.PreviewViewModel presenter;

    public WallpaperCardsBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
        // DEFAULT_ID is zero, so no observable field slots are reserved.
        super(bindingComponent, root, DEFAULT_ID);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
