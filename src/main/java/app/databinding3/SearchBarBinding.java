/*
 * Abstract binding for a search bar with a note text and a hint text, holding the search state the
 * subclass reads when rebinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import search.SearchItem;

public abstract class SearchBarBinding extends ViewDataBinding {
    public SearchItem searchState;
    public final TextView noteText;
    public final TextView hintText;

    public SearchBarBinding(Object _bindingComponent, View root, TextView noteText, TextView hintText) {
        super(_bindingComponent, root, 0);
        this.noteText = noteText;
        this.hintText = hintText;
    }

}
