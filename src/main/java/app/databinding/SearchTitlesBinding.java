/*
 * Holds the search item and the title and subtitle text views for SearchTitlesBindingImpl, which
 * sets the titles from fixed strings and the root's visibility from the item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import search.SearchItem;

public abstract class SearchTitlesBinding extends ViewDataBinding {

    public SearchItem item;

    public final TextView titleText;
    public final TextView subtitleText;

    public SearchTitlesBinding(Object bindingComponent, View root, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
