/*
 * Declares the views of the layout inflated by inflate: a section chooser popup, an included
 * header binding and a confetti view. The super call passes 1 as the count of observable local
 * fields, which is the slot the implementation uses for the header binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

import com.landetor.classes.ui.customview.SectionChooser;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class SectionPopupBinding extends ViewDataBinding {
	public static final int INITIAL_VALUE;
	public final ConstraintLayout fullscreenParent;
	public final ToolbarBindingBase headerInclude;
	public final ConstraintLayout popUpCollider;
	public final TextView popupTitle;
	public final SectionChooser sectionChooser;
	public final Button settingsButton;
	public final ConstraintLayout tutorialPopup;
	public final KonfettiView confettiView;

	static {
		// Because it is assigned here rather than at its declaration, INITIAL_VALUE isn't a
		// compile-time constant, so callers read it at run time instead of inlining 0.
		INITIAL_VALUE = 0;
	}

	public SectionPopupBinding(Object object, View view, ConstraintLayout constraintLayout, ToolbarBindingBase toolbarBindingBase, ConstraintLayout constraintLayout2, TextView textView, SectionChooser sectionChooser, ConstraintLayout constraintLayout3, Button button, KonfettiView konfettiView) {
		super(object, view, 1);
		fullscreenParent = constraintLayout;
		headerInclude = toolbarBindingBase;
		popUpCollider = constraintLayout2;
		popupTitle = textView;
		this.sectionChooser = sectionChooser;
		tutorialPopup = constraintLayout3;
		settingsButton = button;
		confettiView = konfettiView;
	}

	public static SectionPopupBinding inflate(LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so the caller must add the root view
		// itself. The return type is inferred from the generic DataBindingUtil.inflate.
		return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
	}
}
