/*
 * Declares the binding for the fragment_ringtones layout. It exposes three views from the layout
 * and four bindable variables: view model, fragment, image URL and header color. A subclass
 * supplies the setters. The static inflate and bind helpers create or attach an instance, and use
 * DataBindingUtil's default component when no component is given.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.R;
import com.landetor.ringtones.ui.fragments.RingtonesFragment;
import com.landetor.ringtones.ui.viewmodels.RingtonesViewModel;

public abstract class FragmentRingtonesBinding extends ViewDataBinding {
  /**
   * The list is an included layout, so its views are reached through this nested binding rather
   * than through fields here.
   */
  @NonNull
  public final ViewRingtonesListBinding includeRingonesList;

  @NonNull
  public final ConstraintLayout mlHeader;

  @NonNull
  public final ConstraintLayout motionLayout;

  /**
   * The getters below return these fields as last written, and they are null until a setter has
   * run.
   */
  @Bindable
  protected RingtonesViewModel mViewModel;

  @Bindable
  protected RingtonesFragment mFragment;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mHeaderColor;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will use.
   */
  protected FragmentRingtonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewRingtonesListBinding includeRingonesList, ConstraintLayout mlHeader,
      ConstraintLayout motionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeRingonesList = includeRingonesList;
    this.mlHeader = mlHeader;
    this.motionLayout = motionLayout;
  }

  /**
   * Declared without a body, so every concrete binding must implement how a new view model is
   * stored and bound.
   */
  public abstract void setViewModel(@Nullable RingtonesViewModel viewModel);

  @Nullable
  public RingtonesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable RingtonesFragment fragment);

  @Nullable
  public RingtonesFragment getFragment() {
    return mFragment;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setHeaderColor(@Nullable String headerColor);

  @Nullable
  public String getHeaderColor() {
    return mHeaderColor;
  }

  @NonNull
  public static FragmentRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, creating the view without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<FragmentRingtonesBinding>inflateInternal(inflater, R.layout.fragment_ringtones, null, false, component);
  }

  @NonNull
  public static FragmentRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the one-argument form, but the parent and the attach choice come from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_ringtones and returns a binding of this type.
    return ViewDataBinding.<FragmentRingtonesBinding>inflateInternal(inflater, R.layout.fragment_ringtones, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRingtonesBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingtonesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under R.layout.fragment_ringtones and casts it
    // to this type.
    return (FragmentRingtonesBinding)bind(component, view, R.layout.fragment_ringtones);
  }
}
