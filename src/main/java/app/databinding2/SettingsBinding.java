/*
 * Wraps the settings screen layout so callers can reach its views through the fields of
 * SettingsBindingBase. The constructor finds 41 views in one pass with mapBindings and hands
 * sixteen of them to the base. The other views are used only inside the constructor.
 * executeBindings only clears the dirty flags, so a rebind changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

public final class SettingsBinding extends SettingsBindingBase {
  /**
   * Maps each view id to its slot, 1 to 40, in the 41-entry array from mapBindings. Slot 0 is
   * absent from the map and holds a ConstraintLayout whose tag the constructor clears.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts as -1 and becomes 0x4 in the constructor's invalidateAll. hasPendingBindings reports
   * true until executeBindings sets it to 0.
   */
  public long dirtyFlags = -1l;

  static {
    viewIdMap.put(R.id.app_bar_layout, 1);
    viewIdMap.put(R.id.settings_title, 2);
    viewIdMap.put(R.id.back_button, 3);
    viewIdMap.put(R.id.settings_scroll, 4);
    viewIdMap.put(R.id.settings_wrap, 5);
    viewIdMap.put(R.id.textView16, 6);
    viewIdMap.put(R.id.notif_wrap, 7);
    viewIdMap.put(R.id.textView17, 8);
    viewIdMap.put(R.id.notif_switch, 9);
    viewIdMap.put(R.id.theme_wrap, 10);
    viewIdMap.put(R.id.textView18, 11);
    viewIdMap.put(R.id.theme_choice, 12);
    viewIdMap.put(R.id.language_wrap, 13);
    viewIdMap.put(R.id.languageName, 14);
    viewIdMap.put(R.id.language_choice, 15);
    viewIdMap.put(R.id.cl_cache_wrap, 16);
    viewIdMap.put(R.id.textView6, 17);
    viewIdMap.put(R.id.cl_cache_label, 18);
    viewIdMap.put(R.id.imageView_divider, 19);
    viewIdMap.put(R.id.cs_settings, 20);
    viewIdMap.put(R.id.no_contact_wrap, 21);
    viewIdMap.put(R.id.cs_settings_no_contact_photo_label, 22);
    viewIdMap.put(R.id.cs_default_contact_photo_switch, 23);
    viewIdMap.put(com.applovin.mediation.R.id.imageView, 24);
    viewIdMap.put(R.id.textView10, 25);
    viewIdMap.put(R.id.version_wrap, 26);
    viewIdMap.put(R.id.textView11, 27);
    viewIdMap.put(R.id.app_version, 28);
    viewIdMap.put(R.id.rate_wrap, 29);
    viewIdMap.put(R.id.textView20, 30);
    viewIdMap.put(R.id.share_wrap, 31);
    viewIdMap.put(R.id.textView22, 32);
    viewIdMap.put(R.id.more_apps_wrap, 33);
    viewIdMap.put(R.id.textView25, 34);
    viewIdMap.put(R.id.privacy_wrap, 35);
    viewIdMap.put(R.id.textView23, 36);
    viewIdMap.put(R.id.manage_consent_wrap, 37);
    viewIdMap.put(R.id.manage_consent_txt, 38);
    viewIdMap.put(R.id.terms_of_use_wrap, 39);
    viewIdMap.put(R.id.textView21, 40);
  }

  public SettingsBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 41, null, viewIdMap));
  }

  private SettingsBinding(View _root, Object[] renderedBindings) {
    // Arguments are positional and must follow SettingsBindingBase's parameter order: slot 28
    // (app_version) goes to appVersion, slot 3 (back_button) to backButton, and so on. Swapping
    // two arguments of the same type would still compile and cast, but each field would then hold
    // the other's view.
    super(null, _root, (TextView) renderedBindings[28], (Button) renderedBindings[3], (TextView) renderedBindings[18], (ConstraintLayout) renderedBindings[16], (SwitchCompat) renderedBindings[23], (TextView) renderedBindings[15], (ConstraintLayout) renderedBindings[13], (ConstraintLayout) renderedBindings[37], (ConstraintLayout) renderedBindings[33], (SwitchCompat) renderedBindings[9], (ConstraintLayout) renderedBindings[35], (ConstraintLayout) renderedBindings[29], (ConstraintLayout) renderedBindings[31], (ConstraintLayout) renderedBindings[39], (TextView) renderedBindings[12], (ConstraintLayout) renderedBindings[10]);
    // Each cast here still requires the slot's view to have that type. For example, if
    // settings_scroll stopped being a ScrollView, the constructor would throw ClassCastException.
    ConstraintLayout appBarLayout = (ConstraintLayout) renderedBindings[1];
    TextView settingsTitle = (TextView) renderedBindings[2];
    ScrollView settingsScroll = (ScrollView) renderedBindings[4];
    LinearLayout settingsWrap = (LinearLayout) renderedBindings[5];
    TextView textView16 = (TextView) renderedBindings[6];
    ConstraintLayout notifWrap = (ConstraintLayout) renderedBindings[7];
    TextView textView17 = (TextView) renderedBindings[8];
    TextView textView18 = (TextView) renderedBindings[11];
    TextView languageName = (TextView) renderedBindings[14];
    TextView textView6 = (TextView) renderedBindings[17];
    ImageView dividerImage = (ImageView) renderedBindings[19];
    TextView csSettings = (TextView) renderedBindings[20];
    ConstraintLayout noContactWrap = (ConstraintLayout) renderedBindings[21];
    TextView noContactPhotoLabel = (TextView) renderedBindings[22];
    ImageView imageView = (ImageView) renderedBindings[24];
    TextView textView10 = (TextView) renderedBindings[25];
    ConstraintLayout versionWrap = (ConstraintLayout) renderedBindings[26];
    TextView textView11 = (TextView) renderedBindings[27];
    TextView textView20 = (TextView) renderedBindings[30];
    TextView textView22 = (TextView) renderedBindings[32];
    TextView textView25 = (TextView) renderedBindings[34];
    TextView textView23 = (TextView) renderedBindings[36];
    TextView manageConsentTxt = (TextView) renderedBindings[38];
    TextView textView21 = (TextView) renderedBindings[40];
    ((ConstraintLayout) renderedBindings[0]).setTag(null);
    // Tagging the root with this binding lets DataBindingUtil find the existing binding for that
    // view later.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }
}
