/*
 * Holds the row's three views and its two bound variables for LanguageItemBinding, which passes
 * the views in and writes the variables through setVariable.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import model.Language;
import app.settings.LanguageViewModel;

public abstract class LanguageItemBindingBase extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAG;

  public final ImageView checkmark;

  public final ConstraintLayout rootLayout;

  public final TextView label;

  public Language mlanguage;

  public LanguageViewModel mviewState;

  static {
    DEFAULT_FLAG = 0;
  }

  public LanguageItemBindingBase(Object _bindingComponent, View _root, ImageView checkmark,
      ConstraintLayout rootLayout, TextView label) {
    // The 0 tells the base there are no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.checkmark = checkmark;
    this.rootLayout = rootLayout;
    this.label = label;
  }
}
