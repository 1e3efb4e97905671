/*
 * Declares the full-screen wallpaper pager's binding. It holds the pager, background images and
 * masks, a snackbar parent and the included actions panel. It also keeps values for panel
 * visibility, favourite state and three image URLs. The setters are abstract so
 * WallpaperPagerBindingImpl can mark each value dirty, while the getters read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment;
import app.wallpapers.viewmodels.WallpaperActionsViewModel;

public abstract class WallpaperPagerBinding extends ViewDataBinding {

    public WallpaperActionsViewModel listener;
    public SingleWallpaperFragment fragment;
    /**
     * Backs isExpanded and drives the actions panel's visibility; a null value reads as false
     * through safeUnbox.
     */
    Boolean visible;
    /**
     * Backs isSubscribed, and is the value pushed into the actions panel's own expanded field.
     */
    Boolean expanded;
    // image urls
    String titleText;
    /**
     * In WallpaperPagerBindingImpl, titleText loads backgroundImage, urlText loads backgroundMask
     * and subtitleText loads backgroundMaskTop.
     */
    String urlText;
    String subtitleText;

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
        // One observed local field: the included actions panel, whose changes
        // WallpaperPagerBindingImpl reacts to.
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

    // The pager screen's names: isExpanded shows the actions panel (a wallpaper page, not an ad), isSubscribed is the
    // shown wallpaper's favourite state that the panel's hearts follow; the three previews lie behind the pager, the
    // bottom one being backgroundImage.
    public abstract void setExpanded(boolean isWallpaperPage);

    public boolean isExpanded() { return safeUnbox(visible); }

    public abstract void setSubscribed(boolean isFavorite);

    public boolean isSubscribed() { return safeUnbox(expanded); }

    public abstract void setTitleText(String url);

    public String getTitleText() { return titleText; }

    public abstract void setUrlText(String url);

    public String getUrlText() { return urlText; }

    public abstract void setSubtitleText(String url);

    public String getSubtitleText() { return subtitleText; }

    public WallpaperActionsBinding getCommandsBar() { return actionsPanel; }

    public ImageView getBackgroundMaskBottom() { return backgroundImage; }
}
