/*
 * Abstract binding holding the ringtones list, reached through a ListHolder, and the root
 * constraint layout, with no observable slots.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RingtonesBinding extends ViewDataBinding {
 public final ListHolder listHolder;
 public final ConstraintLayout rootLayout;

 public RingtonesBinding(Object _bindingComponent, View _root, ListHolder listHolder
    , ConstraintLayout rootLayout
    ) {
  super(_bindingComponent, _root, 0);
  this.listHolder = listHolder;
  this.rootLayout = rootLayout;
 }
}
