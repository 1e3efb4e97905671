/*
 * Base for a permissions screen binding. It keeps the grant button, root layout, title, subtitle
 * and three step text views, plus the view model, fragment and activity a subclass binds into
 * them.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.wallpapers.ui.fragments.PermissionsFragment;

public abstract class PermissionsBinding extends ViewDataBinding {

    public final Button grantButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView step1Text;
    public final TextView step2Text;
    public final TextView step3Text;
    /**
     * These are plain public fields with no setters here, so assigning them schedules no rebind.
     */
    public app.ringtones.ui.PermissionsViewModel viewModel;
    public PermissionsFragment fragment;
    public Activity activity;

    public PermissionsBinding(Object bindingComponent, View root, Button grantButton, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView step1Text, TextView step2Text, TextView step3Text) {
        // Zero observable field slots are passed, so this base watches no LiveData itself.
        super(bindingComponent, root, 0);
        this.grantButton = grantButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.step1Text = step1Text;
        this.step2Text = step2Text;
        this.step3Text = step3Text;
    }
}
