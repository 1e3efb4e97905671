/*
 * Holds the views of a permissions screen and three plain variables, and also exposes three of its
 * ConstraintLayouts under other names. The constructor only stores each view it receives, and
 * super gets 0, so no observed-object slots are reserved. The setters store a value and nothing
 * else: they set no dirty bits and request no rebind.
 */
package app.databinding3;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

import app.ringtones.ui.PermissionsViewModel;

public abstract class PermissionsBindingBase extends androidx.databinding.ViewDataBinding {
   /**
    * These three are plain public fields with no dirty tracking, so reading one returns exactly
    * what was last assigned, or null.
    */
   public PermissionsViewModel viewModel;
   public Fragment fragment;
   public Activity activity;
   public final Button contactsAllowButton;
   public final Button bottomBtn;
   public final ConstraintLayout permissionsRoot;
   public final TextView contactsTapAllowText;
   public final Button cancelBtn;
   public final ConstraintLayout contentContainer;
   public final TextView contactsTitle;
   public final TextView storageTitle;
   public final ConstraintLayout disabledLayout;
   public final TextView systemSettingsDescription;
   public final TextView systemSettingsTitle;
   public final ConstraintLayout instrLayout;
   public final TextView contactsDescription;
   public final TextView storageDescription;
   public final TextView screenSubtitle;
   public final TextView screenTitle;
   public final Button secondSettingsButton;
   public final Button systemSettingsAllowButton;
   public final Button storageAllowButton;
   public final TextView storageTapAllowText;

   /**
    * The parameter order differs from the field order, so callers must pass views in this
    * parameter order. Swapping two views of the same type would compile yet store the wrong view.
    */
   public PermissionsBindingBase(Object bindingComponent, View root, Button contactsAllowButton, Button bottomBtn, TextView contactsTapAllowText, Button storageAllowButton, Button cancelBtn, ConstraintLayout permissionsRoot, ConstraintLayout contentContainer, TextView contactsTitle, TextView storageTitle, ConstraintLayout disabledLayout, TextView systemSettingsDescription, TextView systemSettingsTitle, ConstraintLayout instrLayout, TextView contactsDescription, TextView storageDescription, TextView screenSubtitle, TextView screenTitle, Button systemSettingsAllowButton, Button secondSettingsButton, TextView storageTapAllowText) {
      super(bindingComponent, root, 0);
      this.contactsAllowButton = contactsAllowButton;
      this.bottomBtn = bottomBtn;
      this.contactsTapAllowText = contactsTapAllowText;
      this.storageAllowButton = storageAllowButton;
      this.cancelBtn = cancelBtn;
      this.permissionsRoot = permissionsRoot;
      this.contentContainer = contentContainer;
      this.contactsTitle = contactsTitle;
      this.storageTitle = storageTitle;
      this.disabledLayout = disabledLayout;
      this.systemSettingsDescription = systemSettingsDescription;
      this.systemSettingsTitle = systemSettingsTitle;
      this.instrLayout = instrLayout;
      this.contactsDescription = contactsDescription;
      this.storageDescription = storageDescription;
      this.screenSubtitle = screenSubtitle;
      this.screenTitle = screenTitle;
      this.systemSettingsAllowButton = systemSettingsAllowButton;
      this.secondSettingsButton = secondSettingsButton;
      this.storageTapAllowText = storageTapAllowText;
   }

   // The variables and sections under the names the ringtones sheet (PermissionsFragment) uses.
   public PermissionsViewModel getPermissionsViewModel() {
      return viewModel;
   }

   /**
    * Only assigns the field, so views showing this model are not refreshed by this call.
    */
   public void setPermissionsViewModel(PermissionsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Stores the fragment only, and nothing in this class reads it back.
    */
   public void setFragment(Fragment fragment) {
      this.fragment = fragment;
   }

   public void setActivity(Activity activity) {
      this.activity = activity;
   }

   /** The system settings row. */
   public ConstraintLayout getStepLayout() {
      // Returns the same object as the public instrLayout field, so changes through either
      // reference affect one view.
      return instrLayout;
   }

   /** The storage row. */
   public ConstraintLayout getFooterLayout() {
      // Returns disabledLayout, the same view as that public field.
      return disabledLayout;
   }

   /** The contacts row. */
   public ConstraintLayout getButtonLayout() {
      // Returns contentContainer, the same view as that public field.
      return contentContainer;
   }
}
