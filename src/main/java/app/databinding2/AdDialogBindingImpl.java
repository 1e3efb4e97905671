/*
 * Binds a dialog layout of six id-mapped views and performs no data updates. The public
 * constructor maps the view tree into a seven-slot array, and the private one casts the slots,
 * tags the root view with this binding and calls invalidateAll. After that, dirtyFlags alone
 * drives hasPendingBindings, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

public final class AdDialogBindingImpl extends WebViewBinding {
	/**
	 * Maps each view id to its slot in the mapBindings array; slot 0 is left for the root.
	 */
	public static final SparseIntArray VIEW_IDS_ = new SparseIntArray();

	public long dirtyFlags = -1L;

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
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
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int p0, Object p2, int p1) {
		return false;
	}

	static {
		VIEW_IDS_.put(R.id.constraintLayout5, 1);
		VIEW_IDS_.put(R.id.imageView10, 2);
		VIEW_IDS_.put(R.id.imageView11, 3);
		VIEW_IDS_.put(R.id.categoryName, 4);
		VIEW_IDS_.put(R.id.adButtonsWrap, 5);
		VIEW_IDS_.put(R.id.okButton, 6);
	}

	public AdDialogBindingImpl(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_IDS_));
	}

	private AdDialogBindingImpl(View view, Object[] os) {
		// The parent's rootLayout gets the view at index 5, not the root at index 0. Its webView
		// stays null because this parent constructor doesn't set it.
		super((Object) null, view, (ConstraintLayout) os[5]);
		ConstraintLayout adButtonsWrap  = (ConstraintLayout) os[5];
		TextView categoryName  = (TextView) os[4];
		ConstraintLayout constraintLayout5  = (ConstraintLayout) os[1];
		ImageView imageView10  = (ImageView) os[2];
		ImageView imageView11  = (ImageView) os[3];
		Button okButton  = (Button) os[6];
		ConstraintLayout rootLayout  = (ConstraintLayout) os[0];
		rootLayout.setTag( null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
}
