package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landetor.ringtones.ui.fragments.SearchFragment;

import o4.SearchItem;

/**
 * The fragment is bound so the title's click can reach it. The view model decides whether the
 * whole view is visible.
 */
public abstract class SearchFragmentBindingBase extends androidx.databinding.ViewDataBinding {
   public final RecyclerView categoriesRecyclerView;
   public SearchFragment fragment;
   public final TextView subtitleText;
   public final TextView titleText;
   public SearchItem viewModel;

   public SearchFragmentBindingBase(Object bindingComponent, View root, TextView titleText, TextView subtitleText, RecyclerView categoriesRecyclerView) {
      super(bindingComponent, root, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.categoriesRecyclerView = categoriesRecyclerView;
   }

   public abstract void setFragment(SearchFragment fragment);
}
