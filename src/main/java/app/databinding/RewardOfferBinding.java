/*
 * Base for a rewarded-offer button binding: one action button, plus the ad state and offer flag
 * that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class RewardOfferBinding extends ViewDataBinding {


    public final Button actionButton;
    public rewarded.RewardedAdState variantState;
    public Boolean offerAvailable;

    public RewardOfferBinding(Object bindingComponent, View root, Button actionButton) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;

    }

    /**
     * Takes the Boolean offer flag; implementations decide how it reaches the button.
     */
    public abstract void setOfferAvailable(Boolean viewModel);
}
