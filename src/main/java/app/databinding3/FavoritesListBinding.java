/*
 * Abstract binding for a favorites list section with a RecyclerView and a plain view. mItem is the
 * favorites state the implementation uses to show or hide the section.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import model.FavoriteState;

public abstract class FavoritesListBinding extends ViewDataBinding {
 public final RecyclerView list;
 public final View emptyView;
 public FavoriteState mItem;

 public FavoritesListBinding(Object _bindingComponent, View _root, RecyclerView list
    , View emptyView
    ) {
  super(_bindingComponent, _root, 0);
  this.list = list;
  this.emptyView = emptyView;
 }
}
