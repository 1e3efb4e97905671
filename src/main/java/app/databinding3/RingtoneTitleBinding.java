package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A title text inside a container; the title string is the only bound value.
 */
public abstract class RingtoneTitleBinding extends ViewDataBinding {

    public String title;
    public final TextView titleText;
    public final ConstraintLayout container;
    public static final int DEFAULT_ID = 0;

    public RingtoneTitleBinding(Object _bindingComponent, View view, TextView titleText, ConstraintLayout container) {
        // Passed to the base as the count argument.
        super(_bindingComponent, view, DEFAULT_ID);
        this.titleText = titleText;
        this.container = container;
    }

}
