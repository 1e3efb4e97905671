/*
 * Maps this module's six data-binding layouts to their binding classes. layoutIds turns a resource
 * layout id into a local key from 1 to 6, getDataBinder uses that key and the root view's tag to
 * build the matching binding, and getLayoutId maps a tag string back to a resource id. Layouts not
 * listed here get null or 0, so the data binding library can ask the mappers returned by
 * collectDependencies instead.
 */
package com.landetor.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CategoryBinding;
import app.ui.binding.GoProIncludeBinding;
import app.ui.binding.GoProMainBinding;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.NativeAdWrapperBinding;
import com.landetor.common.databinding.ViewGoProV1BindingImpl;

import com.bestringtonesapps.coolringtones.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local case numbers used in getDataBinder;
   * SparseIntArray.get returns 0 for an unknown key, which is why no layout uses 0 as its value.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.dialog_category_unlocked, 1);
    layoutIds.put(R.layout.fragment_go_pro, 2);
    layoutIds.put(R.layout.native_ad_list_item, 3);
    layoutIds.put(R.layout.native_ad_viewpager_item, 4);
    layoutIds.put(R.layout.view_go_pro_v1, 5);
    layoutIds.put(R.layout.view_go_pro_v2, 6);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Binding for a single root view, or null when the layout is not handled here.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads back as 0, skips the block and reaches the null return below.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag cannot be matched to a binding, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag for its own layout, written as layout/<name>_0. For
      // example, R.layout.native_ad_list_item maps to 3, needs the tag
      // layout/native_ad_list_item_0 and gives a NativeAdBinding; any other tag throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_category_unlocked_0".equals(tag)) {
            return new CategoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_category_unlocked is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_go_pro_0".equals(tag)) {
            return new GoProIncludeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_go_pro is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/native_ad_list_item_0".equals(tag)) {
            return new NativeAdBinding(view);
          }
          throw new IllegalArgumentException("The tag for native_ad_list_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/native_ad_viewpager_item_0".equals(tag)) {
            return new NativeAdWrapperBinding(view);
          }
          throw new IllegalArgumentException("The tag for native_ad_viewpager_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/view_go_pro_v1_0".equals(tag)) {
            // This is the only binding here that is also given the DataBindingComponent.
            return new ViewGoProV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_go_pro_v1 is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/view_go_pro_v2_0".equals(tag)) {
            return new GoProMainBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_go_pro_v2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // Multi-root layouts are not handled here; only the tag of the first view is checked.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before layoutIds is read.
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

  // Layout id for a layout tag of this module, or 0 when the tag is unknown.
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the switch, because switching on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/dialog_category_unlocked_0": return R.layout.dialog_category_unlocked;
      case "layout/fragment_go_pro_0": return R.layout.fragment_go_pro;
      case "layout/native_ad_list_item_0": return R.layout.native_ad_list_item;
      case "layout/native_ad_viewpager_item_0": return R.layout.native_ad_viewpager_item;
      case "layout/view_go_pro_v1_0": return R.layout.view_go_pro_v1;
      case "layout/view_go_pro_v2_0": return R.layout.view_go_pro_v2;
    }
    return 0;
  }

  // BR ids are not resolved here; null lets other mappers answer.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
