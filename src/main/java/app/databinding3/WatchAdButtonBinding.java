/*
 * Abstract binding for a watch-ad button, holding the rewarded offer state and the offer-available
 * flag that the subclass reads when it rebinds the button.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class WatchAdButtonBinding extends ViewDataBinding {
    public rewarded.RewardedAdState offer;

    public Boolean offerAvailable;

    public final Button watchAdButton;

    public WatchAdButtonBinding(Object _bindingComponent, View root, Button watchAdButton) {
        super(_bindingComponent, root, 0);
        this.watchAdButton = watchAdButton;
    }

    public abstract void setOfferAvailable(Boolean value);
}
