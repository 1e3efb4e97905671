/*
 * Abstract binding for a layout holding one free button, keeping the offer state and
 * free-availability flag that the subclass reads when it rebinds the button.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import rewarded.RewardedAdState;

public abstract class FreeButtonBinding extends ViewDataBinding {

    public Boolean freeAvailable;
    public RewardedAdState offer;
    public final Button freeButton;

    public FreeButtonBinding(Object _bindingComponent, View root, Button freeButton) {
        super(_bindingComponent, root, 0);
        this.freeButton = freeButton;
    }

    public abstract void setFreeAvailable(Boolean value);
}
