/*
 * Holds typed references to every view of the view_go_pro_v1 layout and the bindable
 * GoProInterface variable, and offers static factories that inflate or bind that layout. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to their
 * deprecated twins, which hand R.layout.view_go_pro_v1 to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The class is abstract and its constructor only stores views it is given,
 * so a concrete subclass such as ViewGoProV1BindingImpl must locate the views and implement
 * setFragment.
 */
package com.landetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.landetor.common.R;
import com.landetor.common.ui.interfaces.CommonInterfaces;

public abstract class ViewGoProV1Binding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, and each is assigned exactly once in the
   * constructor from the argument of the same name.
   */
  @NonNull
  public final ConstraintLayout activeBg;

  @NonNull
  public final TextView allRngtNum;

  @NonNull
  public final TextView allWllpNum;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button6;

  @NonNull
  public final ConstraintLayout ctaButton;

  @NonNull
  public final ConstraintLayout feature1;

  @NonNull
  public final ConstraintLayout feature2;

  @NonNull
  public final ConstraintLayout feature7;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView134;

  @NonNull
  public final ConstraintLayout inappDurableCta;

  @NonNull
  public final ConstraintLayout links;

  @NonNull
  public final LottieAnimationView lottieProAnim;

  @NonNull
  public final ConstraintLayout monthly;

  @NonNull
  public final TextView monthlyPeriod;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final ConstraintLayout offerWrap;

  @NonNull
  public final ConstraintLayout pageTitle;

  @NonNull
  public final TextView periodDurable;

  @NonNull
  public final NestedScrollView premiumFeaturesWrap;

  @NonNull
  public final TextView priceDurable;

  @NonNull
  public final ConstraintLayout priceWrap;

  @NonNull
  public final LinearLayout scrollChild;

  @NonNull
  public final Button selectedSubCta;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView194;

  @NonNull
  public final ConstraintLayout yearly;

  @NonNull
  public final TextView yearlyPeriod;

  @NonNull
  public final TextView yearlyPrice;

  @Bindable
  protected CommonInterfaces.GoProInterface mFragment;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Many arguments share a type (several
   * TextView, ConstraintLayout and Button parameters), so a subclass must pass them in exactly
   * this order or the fields will point at the wrong views.
   */
  protected ViewGoProV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activeBg, TextView allRngtNum, TextView allWllpNum, Button backButton,
      Button button, Button button6, ConstraintLayout ctaButton, ConstraintLayout feature1,
      ConstraintLayout feature2, ConstraintLayout feature7, ImageView imageView12,
      ImageView imageView13, ImageView imageView134, ConstraintLayout inappDurableCta,
      ConstraintLayout links, LottieAnimationView lottieProAnim, ConstraintLayout monthly,
      TextView monthlyPeriod, TextView monthlyPrice, ConstraintLayout offerWrap,
      ConstraintLayout pageTitle, TextView periodDurable, NestedScrollView premiumFeaturesWrap,
      TextView priceDurable, ConstraintLayout priceWrap, LinearLayout scrollChild,
      Button selectedSubCta, TextView textView13, TextView textView194, ConstraintLayout yearly,
      TextView yearlyPeriod, TextView yearlyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBg = activeBg;
    this.allRngtNum = allRngtNum;
    this.allWllpNum = allWllpNum;
    this.backButton = backButton;
    this.button = button;
    this.button6 = button6;
    this.ctaButton = ctaButton;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature7 = feature7;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView134 = imageView134;
    this.inappDurableCta = inappDurableCta;
    this.links = links;
    this.lottieProAnim = lottieProAnim;
    this.monthly = monthly;
    this.monthlyPeriod = monthlyPeriod;
    this.monthlyPrice = monthlyPrice;
    this.offerWrap = offerWrap;
    this.pageTitle = pageTitle;
    this.periodDurable = periodDurable;
    this.premiumFeaturesWrap = premiumFeaturesWrap;
    this.priceDurable = priceDurable;
    this.priceWrap = priceWrap;
    this.scrollChild = scrollChild;
    this.selectedSubCta = selectedSubCta;
    this.textView13 = textView13;
    this.textView194 = textView194;
    this.yearly = yearly;
    this.yearlyPeriod = yearlyPeriod;
    this.yearlyPrice = yearlyPrice;
  }

  /**
   * Implementations store the variable and request a rebind. Null is accepted, and getFragment
   * then returns null.
   */
  public abstract void setFragment(@Nullable CommonInterfaces.GoProInterface fragment);

  @Nullable
  public CommonInterfaces.GoProInterface getFragment() {
    return mFragment;
  }

  @NonNull
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGoProV1Binding>inflateInternal(inflater, R.layout.view_go_pro_v1, null, false, component);
  }

  @NonNull
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, a non-null root lets LayoutInflater build layout params for
    // the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGoProV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGoProV1Binding>inflateInternal(inflater, R.layout.view_go_pro_v1, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGoProV1Binding bind(@NonNull View view) {
    // Expects the root view of an already inflated view_go_pro_v1 layout, since the lookup is
    // keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGoProV1Binding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic lookup is cast to this type, so a binding of any other type here
    // ends in ClassCastException.
    return (ViewGoProV1Binding)bind(component, view, R.layout.view_go_pro_v1);
  }
}
