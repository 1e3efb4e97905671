/*
 * Holds the toolbar's title TextView and root ConstraintLayout, set once by the constructor, with
 * no observable fields (the 0 passed to the base).
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ToolbarBindingBase extends androidx.databinding.ViewDataBinding {
  public final TextView featureName;

  public final ConstraintLayout rootLayout;

  public ToolbarBindingBase(Object _bindingComponent, View _root, TextView featureName,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.featureName = featureName;
    this.rootLayout = rootLayout;
  }
}
