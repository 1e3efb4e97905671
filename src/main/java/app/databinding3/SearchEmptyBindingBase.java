package app.databinding3;

import android.view.View;
import android.widget.TextView;

import o4.SearchItem;

/**
 * Binds the views of the no-results state to a search item.
 */
public abstract class SearchEmptyBindingBase extends androidx.databinding.ViewDataBinding {
   public final TextView noteText;
   public final TextView nothingFoundText;
   public SearchItem viewModel;

   public SearchEmptyBindingBase(Object bindingComponent, View root, TextView noteText, TextView nothingFoundText) {
      super(bindingComponent, root, 0);
      this.noteText = noteText;
      this.nothingFoundText = nothingFoundText;
   }

   public abstract void setViewModel(SearchItem viewModel);
}
