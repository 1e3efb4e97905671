package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The theme dialog views; it observes no fields.
 */
public abstract class ThemeDialogBinding extends ViewDataBinding {
	public final Button cancelButton;
	public final RadioGroup themeGroup;
	public final ConstraintLayout rootLayout;

	/** The dialog's view model, handed in by the theme dialog; no view is bound to it. */
	public app.settings.ThemeViewModel viewModel;

	public ThemeDialogBinding(Object object, View view, Button button, RadioGroup radioGroup, ConstraintLayout constraintLayout) {
		super(object, view, 0);
		cancelButton = button;
		themeGroup = radioGroup;
		rootLayout = constraintLayout;
	}
}
