/*
 * Abstract binding for the wallpaper search screen. It holds four included-layout bindings for the
 * initial, empty-query, found and no-results states, plus the search view and title. The viewModel
 * and fragment fields are plain public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.landetor.wallpapers.ui.fragments.WllpSearchFragment;

import app.wallpapers.viewmodels.WallpaperSearchViewModel;

public abstract class WllpSearchBinding extends androidx.databinding.ViewDataBinding {
    public final SearchTitlesBinding includeEmpty;

    public final SearchResultsBinding includeFound;

    /** The found-results include under the name the search's callbacks use. */
    public SearchResultsBinding getSearchResults() { return includeFound; }

    public final WallpaperSearchBinding includeInitial;

    public final SearchNoteBinding includeNoResults;

    public final SearchView searchView;

    public final TextView searchTitle;

    public WallpaperSearchViewModel viewModel;

    public WllpSearchFragment fragment;

    public WllpSearchBinding(Object obj, View view, SearchTitlesBinding searchTitlesBinding, SearchResultsBinding searchResultsBinding, WallpaperSearchBinding wallpaperSearchBinding, SearchNoteBinding searchNoteBinding, SearchView searchView, TextView textView) {
        // Five observed local fields, matching ids 0 to 4 that WllpSearchResultsBinding dispatches
        // in onFieldChange.
        super(obj, view, 5);
        this.includeEmpty = searchTitlesBinding;
        this.includeFound = searchResultsBinding;
        this.includeInitial = wallpaperSearchBinding;
        this.includeNoResults = searchNoteBinding;
        this.searchView = searchView;
        this.searchTitle = textView;
    }
}
