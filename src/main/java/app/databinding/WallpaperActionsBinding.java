/*
 * Declares the wallpaper actions panel: listener, fragment and expanded values, plus two progress
 * bars and four buttons handed in by a subclass after mapping. The getters at the end give other
 * code the panel's views under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.wallpapers.viewmodels.WallpaperActionsViewModel;

public abstract class WallpaperActionsBinding extends ViewDataBinding {

    public WallpaperActionsViewModel listener;

    public SingleWallpaperFragment fragment;

    public Boolean expanded;

    public final ProgressBar progressBar;
    public final ProgressBar secondProgressBar;
    public final Button setButton;
    public final FloatingActionButton favoriteButton;
    public final Button shareButton;
    public final Button downloadButton;

    public WallpaperActionsBinding(Object component, View root,
                                   ProgressBar progressBar, ProgressBar secondProgressBar, Button setBut,
                                   FloatingActionButton favBut,
                                   Button shareBut, Button downloadBut) {
        // Zero local fields: the base class observes nothing for this panel.
        super(component, root, 0);

        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;

        this.setButton = setBut;
        this.favoriteButton = favBut;
        this.shareButton = shareBut;
        this.downloadButton = downloadBut;

    }

    // The pager screen's names for the views above: the round set-as button, the save button and their progress bars.
    public android.widget.ImageView getSetAsIcon() { return favoriteButton; }

    /**
     * The set-as progress is the second bar and the save progress the first, so keep these
     * pairings if views are swapped.
     */
    public ProgressBar getSetAsProgress() { return secondProgressBar; }

    /**
     * The save icon is setButton, not downloadButton.
     */
    public Button getSaveIcon() { return setButton; }

    public ProgressBar getSaveProgress() { return progressBar; }

}
