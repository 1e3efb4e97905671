/*
 * Base for a search note binding: a title and a message text view, plus the search item a subclass
 * binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchNoteBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView messageText;
    public search.SearchItem mViewModel;

    public SearchNoteBinding(Object _bindingComponent, View _root, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * The implementation stores the item and schedules a rebind.
     */
    public abstract void setViewModel(search.SearchItem viewModel);
}
