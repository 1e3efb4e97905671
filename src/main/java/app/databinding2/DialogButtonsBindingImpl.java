/*
 * Binds a five-view dialog layout through a parent that exposes no view fields. Construction maps
 * a six-slot array, checks each slot's type by casting, tags the root with this binding and calls
 * invalidateAll. dirtyFlags then reports a pending rebind until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

public final class DialogButtonsBindingImpl extends EmptyLayoutBinding {
	public static final SparseIntArray VIEW_IDS_ = new SparseIntArray();

	public long dirtyFlags = -1L;

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int p0, Object p2, int p1) {
		return false;
	}

	/**
	 * Reports every variable as accepted without storing it, so setting a variable never changes
	 * this binding.
	 */
	@Override
	public final boolean setVariable(int p0, Object p1) {
		return true;
	}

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

	static {
		VIEW_IDS_.put(R.id.constraintLayout5, 1);
		VIEW_IDS_.put(R.id.categoryName, 2);
		VIEW_IDS_.put(R.id.dialogActionButtons, 3);
		VIEW_IDS_.put(R.id.resumeListeningBtn, 4);
		VIEW_IDS_.put(R.id.dismissBtn, 5);
	}

	public DialogButtonsBindingImpl(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS_));
	}

	private DialogButtonsBindingImpl(View view, Object[] os) {
		// Each cast below throws ClassCastException if the layout has a different view type at
		// that slot.
		super((Object) null, view);
		TextView categoryName  = (TextView) os[2];
		ConstraintLayout constraintLayout5  = (ConstraintLayout) os[1];
		ConstraintLayout dialogActionButtons  = (ConstraintLayout) os[3];
		Button dismissBtn  = (Button) os[5];
		Button resumeListeningBtn  = (Button) os[4];
		ConstraintLayout rootLayout  = (ConstraintLayout) os[0];
		rootLayout.setTag( null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
}
