/*
 * Links Android data binding layout resources to the binding classes built for them. A static
 * table turns each of ten layout resource ids into a small local index, and `getDataBinder`
 * switches on that index to check the root view's tag and construct the matching binding.
 * `getLayoutId` goes the other way, from a tag string back to a layout resource id.
 * `collectDependencies` names three further mappers. Layouts missing from the table yield null
 * rather than an error, while a registered layout whose view has a missing or different tag
 * throws.
 */
package com.landetor.classes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.databinding2.AdDialogBindingImpl;
import app.databinding2.DialogButtonsBindingImpl;
import app.databinding2.SectionPopupBindingImpl;
import app.databinding2.SplashBindingImpl;
import app.databinding2.LanguageListBindingImpl;
import app.databinding2.SettingsBinding;
import app.databinding2.ThemeDialogBindingImpl;
import app.databinding2.ToolbarBinding;
import app.databinding2.WebViewBindingImpl;
import app.databinding2.LanguageItemBinding;

import com.bestringtonesapps.coolringtones.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because `SparseIntArray.get` returns 0 for an absent key, so 0 can
   * only mean the layout is not handled by this mapper.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGSTILLLISTENING = 2;

  private static final int LAYOUT_DIALOGSYSTEMTHEME = 3;

  private static final int LAYOUT_DIALOGUSERSUBSCRIBED = 4;

  private static final int LAYOUT_DIALOGWIKIPEDIAEXTERNALDATA = 5;

  private static final int LAYOUT_FRAGMENTENTRYACTIVITY = 6;

  private static final int LAYOUT_FRAGMENTLANGUAGES = 7;

  private static final int LAYOUT_FRAGMENTSETTINGS = 8;

  private static final int LAYOUT_HEADERVIEWFEATUREMODULESNAVIGATION = 9;

  private static final int LAYOUT_LANGUAGELISTITEM = 10;

  // Maps layout resource ids to the local layout indices above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Runs once at class load, keying each layout resource id to its local index so the lookups
    // below need no string work.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_still_listening, LAYOUT_DIALOGSTILLLISTENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_system_theme, LAYOUT_DIALOGSYSTEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_subscribed, LAYOUT_DIALOGUSERSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wikipedia_external_data, LAYOUT_DIALOGWIKIPEDIAEXTERNALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_activity, LAYOUT_FRAGMENTENTRYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_languages, LAYOUT_FRAGMENTLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_view_feature_modules_navigation, LAYOUT_HEADERVIEWFEATUREMODULESNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_list_item, LAYOUT_LANGUAGELISTITEM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, and each call builds fresh mapper instances
    // rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.landetor.common.DataBinderMapperImpl());
    result.add(new com.landetor.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table gives 0, which fails the check below and falls through to
    // the null return at the end of the method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag must be read and checked before the switch, because every case below needs it to
      // decide which binding to construct; an untagged view throws a `RuntimeException` here
      // whatever its layout.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string. For example, a view for `activity_main` must
        // carry "layout/activity_main_0" to get a `SectionPopupBindingImpl`, and any other tag
        // throws an `IllegalArgumentException` that includes the received value.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new SectionPopupBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTILLLISTENING: {
          if ("layout/dialog_still_listening_0".equals(tag)) {
            return new DialogButtonsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_still_listening is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYSTEMTHEME: {
          if ("layout/dialog_system_theme_0".equals(tag)) {
            return new ThemeDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_system_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSUBSCRIBED: {
          if ("layout/dialog_user_subscribed_0".equals(tag)) {
            return new AdDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_subscribed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIKIPEDIAEXTERNALDATA: {
          if ("layout/dialog_wikipedia_external_data_0".equals(tag)) {
            return new WebViewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_wikipedia_external_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTRYACTIVITY: {
          if ("layout/fragment_entry_activity_0".equals(tag)) {
            return new SplashBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_entry_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGES: {
          if ("layout/fragment_languages_0".equals(tag)) {
            return new LanguageListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWFEATUREMODULESNAVIGATION: {
          if ("layout/header_view_feature_modules_navigation_0".equals(tag)) {
            return new ToolbarBinding(view);
          }
          throw new IllegalArgumentException("The tag for header_view_feature_modules_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGELISTITEM: {
          if ("layout/language_list_item_0".equals(tag)) {
            return new LanguageItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for language_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in the table.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for an empty array keeps the `views[0]` read below from going out of bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a registered layout, a null tag throws; any
      // other tag falls through to the null return.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning 0 before the switch matters, because switching on a null `String` throws a
    // `NullPointerException`.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_main_0": return R.layout.activity_main;
      case "layout/dialog_still_listening_0": return R.layout.dialog_still_listening;
      case "layout/dialog_system_theme_0": return R.layout.dialog_system_theme;
      case "layout/dialog_user_subscribed_0": return R.layout.dialog_user_subscribed;
      case "layout/dialog_wikipedia_external_data_0": return R.layout.dialog_wikipedia_external_data;
      case "layout/fragment_entry_activity_0": return R.layout.fragment_entry_activity;
      case "layout/fragment_languages_0": return R.layout.fragment_languages;
      case "layout/fragment_settings_0": return R.layout.fragment_settings;
      case "layout/header_view_feature_modules_navigation_0": return R.layout.header_view_feature_modules_navigation;
      case "layout/language_list_item_0": return R.layout.language_list_item;
    }
    // Unrecognised tags give 0, the same value the lookup table uses for a layout it does not
    // hold.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
