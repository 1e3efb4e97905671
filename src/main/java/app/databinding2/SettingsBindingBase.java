/*
 * Declares the settings views that callers use directly: the two switches, the theme and language
 * choice labels, the version and cache labels, the back button and the row containers. The
 * constructor sets each field from its matching argument. All are final, so they keep the views
 * found at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsBindingBase extends androidx.databinding.ViewDataBinding {
  public final TextView appVersion;

  public final Button backButton;

  /**
   * Filled from the cl_cache_label view, slot 18 in SettingsBinding; cacheWrap likewise comes from
   * cl_cache_wrap, slot 16.
   */
  public final TextView cacheLabel;

  public final ConstraintLayout cacheWrap;

  /**
   * Filled from the cs_default_contact_photo_switch view, slot 23 in SettingsBinding.
   */
  public final SwitchCompat defaultPhotoSwitch;

  /**
   * Filled from the language_choice view. The languageName view in the same row is not kept here.
   */
  public final TextView languageChoice;

  public final ConstraintLayout languageWrap;

  public final ConstraintLayout manageConsentWrap;

  public final ConstraintLayout moreAppsWrap;

  public final SwitchCompat notifSwitch;

  public final ConstraintLayout privacyWrap;

  public final ConstraintLayout rateWrap;

  public final ConstraintLayout shareWrap;

  public final ConstraintLayout termsOfUseWrap;

  public final TextView themeChoice;

  public final ConstraintLayout themeWrap;

  /** The screen's view model, handed in by the settings fragment; no view is bound to it. */
  public com.landetor.classes.ui.viewmodel.SettingsViewModel viewModel;

  public SettingsBindingBase(Object _bindingComponent, View _root, TextView appVersion,
      Button backButton, TextView cacheLabel, ConstraintLayout cacheWrap,
      SwitchCompat defaultPhotoSwitch, TextView languageChoice, ConstraintLayout languageWrap,
      ConstraintLayout manageConsentWrap, ConstraintLayout moreAppsWrap, SwitchCompat notifSwitch,
      ConstraintLayout privacyWrap, ConstraintLayout rateWrap, ConstraintLayout shareWrap,
      ConstraintLayout termsOfUseWrap, TextView themeChoice, ConstraintLayout themeWrap) {
    // The 0 means no observable fields, so the base watches no object for this layout.
    super(_bindingComponent, _root, 0);
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.cacheLabel = cacheLabel;
    this.cacheWrap = cacheWrap;
    this.defaultPhotoSwitch = defaultPhotoSwitch;
    this.languageChoice = languageChoice;
    this.languageWrap = languageWrap;
    this.manageConsentWrap = manageConsentWrap;
    this.moreAppsWrap = moreAppsWrap;
    this.notifSwitch = notifSwitch;
    this.privacyWrap = privacyWrap;
    this.rateWrap = rateWrap;
    this.shareWrap = shareWrap;
    this.termsOfUseWrap = termsOfUseWrap;
    this.themeChoice = themeChoice;
    this.themeWrap = themeWrap;
  }
}
