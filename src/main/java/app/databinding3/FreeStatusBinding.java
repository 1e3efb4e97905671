/*
 * Abstract binding for a free-status layout with a status text and an action button, holding the
 * offer state and free-availability flag that the subclass reads when rebinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import rewarded.RewardedAdState;

public abstract class FreeStatusBinding extends ViewDataBinding {

    public Boolean freeAvailable;
    public RewardedAdState offer;
    public final TextView statusText;
    public final Button actionButton;

    public FreeStatusBinding(Object _bindingComponent, View root, TextView statusText, Button actionButton) {
        super(_bindingComponent, root, 0);
        this.statusText = statusText;
        this.actionButton = actionButton;
    }

    public abstract void setFreeAvailable(Boolean value);
}
