/*
 * Holds a layout's action button and two text views, plus a favourites state object that
 * subclasses read when they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BrowseButtonBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView titleText;
    public final TextView messageText;
    public model.FavoriteState mViewModel;

    public BrowseButtonBinding(Object _bindingComponent, View _root, Button actionButton, TextView titleText, TextView messageText) {
        // Zero observable field slots are passed, so this base watches no LiveData of its own.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
