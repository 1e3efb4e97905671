package app.databinding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import o4.SearchItem;

/**
 * Holds the recycler view and the search item that decide whether the results layout is shown.
 */
public abstract class SearchResultsBindingBase extends androidx.databinding.ViewDataBinding {
   public final RecyclerView recyclerView;
   public SearchItem viewModel;

   public SearchResultsBindingBase(Object bindingComponent, View root, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
   }
}
