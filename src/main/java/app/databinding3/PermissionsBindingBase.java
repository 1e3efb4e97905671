package app.databinding3;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.landetor.ringtones.ui.fragments.PermissionsFragment;

import app.ringtones.ui.PermissionsViewModel;

/**
 * Holds every view of the permissions screen, plus the view model, fragment and activity it is
 * bound to.
 */
public abstract class PermissionsBindingBase extends androidx.databinding.ViewDataBinding {
   public PermissionsViewModel viewModel;
   public PermissionsFragment fragment;
   public Activity activity;
   public final Button allowButton;
   public final Button bottomBtn;
   public final ConstraintLayout bottomContainer;
   public final TextView bottomText;
   public final Button cancelBtn;
   public final ConstraintLayout contentContainer;
   public final TextView contentTitle;
   public final TextView description;
   public final ConstraintLayout disabledLayout;
   public final TextView disabledNote01;
   public final TextView disabledNote02;
   public final ConstraintLayout instrLayout;
   public final TextView instructionNote01;
   public final TextView instructionNote02;
   public final TextView instructionNote03;
   public final TextView instructionNote04;
   public final Button secondSettingsButton;
   public final Button settingBtn;
   public final Button settingsButton;
   public final TextView title;

   /**
    * The parameter order differs from the field order, so callers must pass the views in this
    * exact sequence.
    */
   public PermissionsBindingBase(Object bindingComponent, View root, Button allowButton, Button bottomBtn, TextView bottomText, Button settingsButton, Button cancelBtn, ConstraintLayout bottomContainer, ConstraintLayout contentContainer, TextView contentTitle, TextView description, ConstraintLayout disabledLayout, TextView disabledNote01, TextView disabledNote02, ConstraintLayout instrLayout, TextView instructionNote01, TextView instructionNote02, TextView instructionNote03, TextView instructionNote04, Button settingBtn, Button secondSettingsButton, TextView title) {
      super(bindingComponent, root, 0);
      this.allowButton = allowButton;
      this.bottomBtn = bottomBtn;
      this.bottomText = bottomText;
      this.settingsButton = settingsButton;
      this.cancelBtn = cancelBtn;
      this.bottomContainer = bottomContainer;
      this.contentContainer = contentContainer;
      this.contentTitle = contentTitle;
      this.description = description;
      this.disabledLayout = disabledLayout;
      this.disabledNote01 = disabledNote01;
      this.disabledNote02 = disabledNote02;
      this.instrLayout = instrLayout;
      this.instructionNote01 = instructionNote01;
      this.instructionNote02 = instructionNote02;
      this.instructionNote03 = instructionNote03;
      this.instructionNote04 = instructionNote04;
      this.settingBtn = settingBtn;
      this.secondSettingsButton = secondSettingsButton;
      this.title = title;
   }
}
