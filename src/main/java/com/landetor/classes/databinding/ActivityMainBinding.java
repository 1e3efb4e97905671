/*
 * Typed access to the activity_main layout. It holds final references to the views that have ids,
 * plus the binding of the included navigation header. Every inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). ActivityMainBindingImpl supplies
 * the concrete instance and fills the fields.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.R;
import com.landetor.classes.ui.customview.SectionChooser;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Abstract, so callers must get instances through the static factories; the concrete type behind
 * them is ActivityMainBindingImpl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final ConstraintLayout appBarLayout;

    public final ConstraintLayout bottomSetAsNativeParrent;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout fullscreenNativeParrent;

    public final ImageView imageView5;

    /**
     * This field is the included layout's own binding, not a View, so header views are reached
     * through it.
     */
    public final HeaderViewFeatureModulesNavigationBinding includeNavDynamicFeature;

    public final ConstraintLayout popUpColliderForClick;

    public final TextView popUpTxt;

    public final SectionChooser sectionChooserView;

    public final ConstraintLayout sectionTutorialPopup;

    public final Button settingsButton;

    public final KonfettiView viewKonfetti;

    /**
     * _localFieldCount is the number of observed fields; ActivityMainBindingImpl passes 1 for the
     * included header binding.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout appBarLayout, ConstraintLayout bottomSetAsNativeParrent
        , ConstraintLayout constraintLayout2, ConstraintLayout fullscreenNativeParrent
        , ImageView imageView5, HeaderViewFeatureModulesNavigationBinding includeNavDynamicFeature
        , ConstraintLayout popUpColliderForClick, TextView popUpTxt
        , SectionChooser sectionChooserView, ConstraintLayout sectionTutorialPopup
        , Button settingsButton, KonfettiView viewKonfetti) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomSetAsNativeParrent = bottomSetAsNativeParrent;
        this.constraintLayout2 = constraintLayout2;
        this.fullscreenNativeParrent = fullscreenNativeParrent;
        this.imageView5 = imageView5;
        this.includeNavDynamicFeature = includeNavDynamicFeature;
        this.popUpColliderForClick = popUpColliderForClick;
        this.popUpTxt = popUpTxt;
        this.sectionChooserView = sectionChooserView;
        this.sectionTutorialPopup = sectionTutorialPopup;
        this.settingsButton = settingsButton;
        this.viewKonfetti = viewKonfetti;
    }

    /**
     * Like LayoutInflater, attachToRoot decides whether the inflated root is added to root or only
     * uses root for layout parameters.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * The view must be the root of a layout already inflated from activity_main.
     */
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(View view, Object component) {
        // The cast relies on bind returning the binding that belongs to activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
