/*
 * Base for a reward item row binding. It keeps a title, image, description, root layout and
 * premium button handed in by a subclass, and has no bound data fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RewardItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView arrowImage;
    public final TextView descriptionText;
    public final ConstraintLayout rootLayout;
    public final Button premiumButton;

    public RewardItemBinding(Object bindingComponent, View root, TextView titleText, ImageView arrowImage, TextView descriptionText, ConstraintLayout rootLayout, Button premiumButton) {
        // Zero observable field slots are passed, so rows built on this base watch no LiveData.
        super(bindingComponent, root, 0);

        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.descriptionText = descriptionText;
        this.rootLayout = rootLayout;
        this.premiumButton = premiumButton;
    }

}
