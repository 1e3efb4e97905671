/*
 * Abstract data binding for a categories screen that keeps a favorites-list sub-binding, an
 * empty-state sub-binding and a plain content view, plus a public player view model field.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ringtones.ui.RingtonePlayerViewModel;

public abstract class CategoriesBaseBinding extends ViewDataBinding {
 public final FavoritesListBinding listLayout;
 public final EmptyStateBinding emptyLayout;
 public final View contentView;
 public RingtonePlayerViewModel mViewModel;

 public CategoriesBaseBinding(Object _bindingComponent, View _root, FavoritesListBinding listLayout
    , EmptyStateBinding emptyLayout
    , View contentView
    ) {
  // The 3 reserves three observable slots in the base binding; the constructor then stores each
  // passed view as given.
  super(_bindingComponent, _root, 3);
  this.listLayout = listLayout;
  this.emptyLayout = emptyLayout;
  this.contentView = contentView;
 }
}
