/*
 * Declares a layout binding that holds a DialogGoPremiumViewModel value and the views a subclass
 * maps. These are a root and two inner constraint layouts, two buttons, an image, three text views
 * and three included section bindings. It only stores what it is given; the view model is set
 * straight into its public field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.wallpapers.databinding.WllpViewWatchRewardedVideoVar3Binding;
import com.landetor.wallpapers.ui.viewmodels.DialogGoPremiumViewModel;

public abstract class WallpaperDetailLayoutBinding extends ViewDataBinding {

    public DialogGoPremiumViewModel viewModel;

    public final ConstraintLayout rootLayout;

    public final Button firstButton;

    public final Button secondButton;

    public final ImageView imageView;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * The three sections are bindings of included layouts, each with its own views and rebinding;
     * this class only keeps references to them.
     */
    public final RewardAdBinding firstSection;

    public final RewardOfferBinding secondSection;

    public final WllpViewWatchRewardedVideoVar3Binding thirdSection;

    public final TextView thirdText;

    public WallpaperDetailLayoutBinding(Object component, View root, ConstraintLayout rootLayout, Button firstButton,
                                        Button secondButton, ImageView imageView, ConstraintLayout firstLayout,
                                        ConstraintLayout secondLayout, TextView firstText, TextView secondText,
                                        RewardAdBinding firstSection, RewardOfferBinding secondSection,
                                        WllpViewWatchRewardedVideoVar3Binding thirdSection, TextView thirdText) {
        // Reserves four observed local field slots in the base class, so a subclass can track
        // changes from up to four observables.
        super(component, root, 4);

        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.thirdText = thirdText;
    }

}
