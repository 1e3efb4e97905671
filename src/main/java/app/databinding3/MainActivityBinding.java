/*
 * Abstract binding for the main activity screen that exposes its action buttons, bottom
 * navigation, bottom wrapper, no-internet label and layout, and the root coordinator. It also
 * exposes the HomeViewModel whose LiveData the implementation observes.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.landetor.ringtones.ui.viewmodels.HomeViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
 public final Button primaryButton;
 public final BottomNavigationView bottomNav;
 public final Button secondaryButton;
 public final RelativeLayout bottomWrapper;
 public final TextView noInternetLabel;
 public final ConstraintLayout noInternetLayout;
 public final CoordinatorLayout coordinator;
 public HomeViewModel mViewModel;

 /**
  * Parameter order differs from the field order, with bottomNav near the end and the binding
  * component last, so callers must follow this list exactly.
  */
 public MainActivityBinding(View _root, Button primaryButton
    , Button secondaryButton
    , RelativeLayout bottomWrapper
    , TextView noInternetLabel
    , ConstraintLayout noInternetLayout
    , CoordinatorLayout coordinator
    , BottomNavigationView bottomNav
    , Object _bindingComponent
    ) {
  // The 3 reserves observable slots 0 to 2, which the implementation fills with the
  // secondary-button, primary-button and promo LiveData.
  super(_bindingComponent, _root, 3);
  this.primaryButton = primaryButton;
  this.bottomNav = bottomNav;
  this.secondaryButton = secondaryButton;
  this.bottomWrapper = bottomWrapper;
  this.noInternetLabel = noInternetLabel;
  this.noInternetLayout = noInternetLayout;
  this.coordinator = coordinator;
 }
}
