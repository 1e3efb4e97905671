/*
 * Abstract binding for a search label row that shows a title, with an inflate helper that builds
 * the row from its layout and returns the binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RingtoneTitleBinding extends ViewDataBinding {

    /**
     * Read by the subclass on each rebind; assigning it alone queues no rebind.
     */
    public String title;
    public final TextView titleText;
    public final ConstraintLayout container;
    /**
     * Passed to ViewDataBinding as the count of locally observed fields, so none are observed.
     */
    public static final int DEFAULT_ID = 0;

    public RingtoneTitleBinding(Object _bindingComponent, View view, TextView titleText, ConstraintLayout container) {
        super(_bindingComponent, view, DEFAULT_ID);
        this.titleText = titleText;
        this.container = container;
    }


    /** Inflates search_label_list_item and binds it. */
    public static RingtoneTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.bestringtonesapps.coolringtones.ringtones.R.layout.search_label_list_item, root, attachToRoot, null);
    }
}
