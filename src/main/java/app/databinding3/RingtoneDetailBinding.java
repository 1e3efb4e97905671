package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import app.ringtones.ui.SingleRingtoneViewModel;

/**
 * Holds the views of a ringtone detail layout; the third constructor argument to the base (2) is
 * passed through as given, and the bound ringtone, view model and enabled flag are plain public
 * fields set from outside.
 */
public abstract class RingtoneDetailBinding extends ViewDataBinding {
    public RingtoneFullData ringtone;

    public SingleRingtoneViewModel viewModel;
    public Boolean enabled;

    public final PlayButtonBinding leftPanel;
    public final PlayerItemBinding rightPanel;
    public final ConstraintLayout containerLayout;
    public final ImageView ringtoneImage;
    public final ConstraintLayout playLayout;
    public final TextView titleText;
    public final TextView artistText;
    public final ConstraintLayout actionLayout;
    public final Button firstButton;
    public final Button secondButton;

    public RingtoneDetailBinding(Object _bindingComponent, View view, PlayButtonBinding leftPanel, PlayerItemBinding rightPanel, ConstraintLayout containerLayout, ImageView ringtoneImage, ConstraintLayout playLayout, TextView titleText, TextView artistText, ConstraintLayout actionLayout, Button firstButton, Button secondButton) {
        // The base receives the child bindings' view and count 2; the panels passed in are kept as
        // final fields and never replaced.
        super(_bindingComponent, view, 2);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.containerLayout = containerLayout;
        this.ringtoneImage = ringtoneImage;
        this.playLayout = playLayout;
        this.titleText = titleText;
        this.artistText = artistText;
        this.actionLayout = actionLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
