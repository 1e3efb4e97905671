/*
 * Abstract binding for a layout with one label and one action button and no observable fields;
 * CategoryBinding supplies them from slots 3 and 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class TextButtonBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;
    public final TextView label;

    public TextButtonBinding(Object obj, View view, TextView textView, Button button) {
        super(obj, view, 0);
        this.label = textView;
        this.actionButton = button;
    }
}
