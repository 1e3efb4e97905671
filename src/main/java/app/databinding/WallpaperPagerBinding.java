package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment;
import app.wallpapers.viewmodels.WallpaperActionsViewModel;

/**
 * Base for the full-screen pager; it forwards expanded, fragment and listener to the included
 * actionsPanel.
 */
public abstract class WallpaperPagerBinding extends ViewDataBinding {

    public WallpaperActionsViewModel listener;
    public SingleWallpaperFragment fragment;
    public Boolean visible;
    public Boolean expanded;
    // image urls
    public String titleText;
    public String urlText;
    public String subtitleText;

    // widgets
    public final ImageView backgroundImage;
    public final WallpaperActionsBinding actionsPanel;
    public final ImageView backgroundMask;
    public final ImageView backgroundMaskTop;
    public final ConstraintLayout wrapLayout;
    public final CoordinatorLayout snackBarParent;
    public final View view;
    public final ViewPager2 pager;

    public WallpaperPagerBinding(Object component, View root,
                                 ImageView bgImg, WallpaperActionsBinding command,
                                 ImageView bgMask, ImageView TopbgMask,
                                 ConstraintLayout wrapBg, CoordinatorLayout snackBarParent, View vi,
                                 ViewPager2 mpager) {
        // One observed field is reserved, the included actionsPanel, tracked as local field 0.
        super(component, root, 1);
        this.backgroundImage = bgImg;
        this.actionsPanel = command;
        this.backgroundMask = bgMask;
        this.backgroundMaskTop = TopbgMask;
        this.wrapLayout = wrapBg;
        this.snackBarParent = snackBarParent;
        this.view = vi;
        this.pager = mpager;
    }
}
