/*
 * Holds the search result item and the results RecyclerView for SearchResultsBindingImpl to fill;
 * the base class is told it observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import search.SearchItem;

public abstract class SearchResultsBinding extends ViewDataBinding {

    public SearchItem item;

    public final RecyclerView recyclerView;

    public SearchResultsBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);

        this.recyclerView = recyclerView;
    }
}
