/*
 * Abstract binding for a home screen layout, exposing its buttons, image, text views and layouts
 * together with three nested bindings for the watch-ad button, free button and free status, plus
 * the view model the layout is bound to. A subclass supplies the views through the constructor,
 * which stores each one in its final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.ui.viewmodels.DialogGoPremiumViewModel;

public abstract class HomeScreenBinding extends ViewDataBinding {

    public DialogGoPremiumViewModel viewModel;

    public final ConstraintLayout rootLayout;
    public final Button firstButton;
    public final Button secondButton;
    public final ImageView coverImage;
    public final ConstraintLayout playLayout;
    public final ConstraintLayout offerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Bindings of included layouts, each a ViewDataBinding with its own state.
     */
    public final WatchAdButtonBinding watchAdButton;
    public final FreeButtonBinding freeButton;
    public final FreeStatusBinding freeStatus;
    public final TextView footerText;

    public HomeScreenBinding(Object _bindingComponent, View root, ConstraintLayout rootLayout, Button firstButton, Button secondButton, ImageView coverImage, ConstraintLayout playLayout, ConstraintLayout offerLayout, TextView titleText, TextView subtitleText, WatchAdButtonBinding watchAdButton, FreeButtonBinding freeButton, FreeStatusBinding freeStatus, TextView footerText) {
        // Passes 4 to ViewDataBinding as the count of locally observed fields.
        super(_bindingComponent, root, 4);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.coverImage = coverImage;
        this.playLayout = playLayout;
        this.offerLayout = offerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.watchAdButton = watchAdButton;
        this.freeButton = freeButton;
        this.freeStatus = freeStatus;
        this.footerText = footerText;
    }

}
