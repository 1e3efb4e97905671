/*
 * Abstract binding for an empty-state panel with a browse button and title and message texts.
 * mItem holds the favorites state the implementation reads to decide whether the panel shows; the
 * 0 passed to super means no observable slots.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.FavoriteState;

public abstract class EmptyStateBinding extends ViewDataBinding {
 public final Button browseButton;
 public final TextView emptyTitle;
 public final TextView emptyMessage;
 public FavoriteState mItem;

 public EmptyStateBinding(Object _bindingComponent, View _root, Button browseButton
    , TextView emptyTitle
    , TextView emptyMessage
    ) {
  super(_bindingComponent, _root, 0);
  this.browseButton = browseButton;
  this.emptyTitle = emptyTitle;
  this.emptyMessage = emptyMessage;
 }
}
