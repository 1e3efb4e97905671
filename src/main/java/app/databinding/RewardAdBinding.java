/*
 * Base for a rewarded-ad button binding: one action button, plus the ad state and offer flag that
 * a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class RewardAdBinding extends ViewDataBinding {

    public final Button actionButton;
    public rewarded.RewardedAdState variantState;
    public Boolean offerAvailable;

    public RewardAdBinding(Object _bindingComponent, View _root, Button actionButton) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }

    /**
     * The implementation stores the flag and schedules a rebind.
     */
    public abstract void setOfferAvailable(Boolean offerAvailable);
}
