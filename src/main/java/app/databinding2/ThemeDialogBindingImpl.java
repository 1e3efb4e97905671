/*
 * Binds a theme dialog with a title, a radio group of three options and a cancel button, and
 * writes nothing into them. The parent receives the cancel button, the group and the root, and the
 * other slots are only type-checked by their casts. invalidateAll sets bit 2 and requests a
 * rebind, and executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

public final class ThemeDialogBindingImpl extends ThemeDialogBinding {
	public static final SparseIntArray VIEW_IDS_ = new SparseIntArray();

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int p0, Object p2, int p1) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Accepts any variable without storing it, so setVariable never fills the parent's
		// viewModel field.
		return true;
	}

	public long dirtyFlags = -1L;

	static {
		// This id is read from the imported R class, while the following ids use the app's R, so
		// slot 1 follows whichever title id that class defines.
		VIEW_IDS_.put(R.id.title, 1);
		VIEW_IDS_.put(com.bestringtonesapps.coolringtones.R.id.radioBtnGroup, 2);
		VIEW_IDS_.put(com.bestringtonesapps.coolringtones.R.id.lightRadioBtn, 3);
		VIEW_IDS_.put(com.bestringtonesapps.coolringtones.R.id.darkRadioBtn, 4);
		VIEW_IDS_.put(com.bestringtonesapps.coolringtones.R.id.systemDefaultRadioBtn, 5);
		VIEW_IDS_.put(com.bestringtonesapps.coolringtones.R.id.cancelBtn, 6);
	}

	public ThemeDialogBindingImpl(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_IDS_));
	}

	private ThemeDialogBindingImpl(View view, Object[] os) {
		super((Object) null, view, (Button) os[6], (RadioGroup) os[2], (ConstraintLayout) os[0]);
		Button cancelBtn  = (Button) os[6];
		RadioButton darkRadioBtn  = (RadioButton) os[4];
		RadioButton lightRadioBtn  = (RadioButton) os[3];
		RadioGroup radioBtnGroup  = (RadioGroup) os[2];
		ConstraintLayout rootView  = (ConstraintLayout) os[0];
		RadioButton systemDefaultRadioBtn  = (RadioButton) os[5];
		TextView titleText  = (TextView) os[1];
		rootLayout.setTag( null);
		view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
		invalidateAll();
	}
}
