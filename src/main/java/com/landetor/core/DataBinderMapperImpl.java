/*
 * Data-binding mapper for a single layout, native_fullscreen_interstitial_old. getDataBinder turns
 * that layout into a NativeAdBinding when the root view's tag is
 * layout/native_fullscreen_interstitial_old_0. Through collectDependencies it chains to the common
 * module's mapper, so the library can resolve that module's layouts when this mapper answers null
 * or 0.
 */
package com.landetor.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nativead.NativeAdBinding;

import com.bestringtonesapps.coolringtones.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds one entry, which maps the layout's resource id to local key 1; any other id reads back
   * as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.native_fullscreen_interstitial_old, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the com.landetor.common mapper, so that module's six
    // layouts are resolved there rather than here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.landetor.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the literal is false for a null tag, so null gives 0 without a separate
    // check.
    return "layout/native_fullscreen_interstitial_old_0".equals(tag) ? R.layout.native_fullscreen_interstitial_old : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name here, the _all id; every other id returns null.
    return localId == 0 ? "_all" : null;
  }

  // Binding for a single root view, or null when the layout is not handled here.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With one layout, key 1 is the only case: a matching tag builds a NativeAdBinding and any
      // other tag throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/native_fullscreen_interstitial_old_0".equals(tag)) {
            return new NativeAdBinding(view);
          }
          throw new IllegalArgumentException("The tag for native_fullscreen_interstitial_old is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // Multi-root layouts are not handled here; only the tag of the first view is checked.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
