/*
 * Declares the base binding for a search screen: four included child bindings, the search field
 * and the title, all fixed at construction, plus two mutable references, fragment and viewModel,
 * that a concrete subclass reads when it binds.
 */
package app.databinding3;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.ui.fragments.SearchFragment;
import app.ringtones.ui.SearchViewModel;

public abstract class SearchResultsBinding extends ViewDataBinding {
    public final SearchBarBinding emptyQueryState;

    public final SearchResultsBindingBase foundResultsState;

    public final SearchFragmentBindingBase initialState;

    public final SearchEmptyBindingBase noResultsState;

    public final SearchView searchView;

    public final TextView titleView;

    public SearchFragment fragment;

    public SearchViewModel viewModel;

    public SearchResultsBinding(Object obj, View view, SearchBarBinding searchBarBinding, SearchResultsBindingBase searchResultsBindingBase, SearchFragmentBindingBase searchFragmentBindingBase, SearchEmptyBindingBase searchEmptyBindingBase, SearchView searchView, TextView textView) {
        // 5 is the count of local observable fields, matching the onFieldChange cases 0 to 4 in
        // SearchResultsBindingImpl2.
        super(obj, view, 5);
        this.emptyQueryState = searchBarBinding;
        this.foundResultsState = searchResultsBindingBase;
        this.initialState = searchFragmentBindingBase;
        this.noResultsState = searchEmptyBindingBase;
        this.searchView = searchView;
        this.titleView = textView;
    }
}
