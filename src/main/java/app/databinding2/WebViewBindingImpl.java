/*
 * Binds a web page layout with a header. mapBindings fills six slots, and the four-argument parent
 * constructor stores the root (0) and the WebView (1) in the parent's fields. The back button,
 * header title and divider are only type-checked by their casts. The constructor tags the root
 * with this binding and calls invalidateAll, and executeBindings later only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

public final class WebViewBindingImpl extends WebViewBinding {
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
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int p0, Object p2, int p1) {
		return false;
	}

	@Override
	public final boolean setVariable(int p0, Object p1) {
		// Reports any variable as accepted and keeps none of them, since no view here reads a
		// variable.
		return true;
	}

	static {
		VIEW_IDS_.put(R.id.webview, 1);
		VIEW_IDS_.put(R.id.constraintLayout, 2);
		VIEW_IDS_.put(R.id.back_button, 3);
		VIEW_IDS_.put(R.id.webViewHeaderTitle, 4);
		VIEW_IDS_.put(R.id.headerDivider, 5);
	}

	public WebViewBindingImpl(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS_));
	}

	private WebViewBindingImpl(View view, Object[] os) {
		super((Object) null, view, (ConstraintLayout) os[0], (WebView) os[1]);
		Button backButton  = (Button) os[3];
		ConstraintLayout constraintLayout  = (ConstraintLayout) os[2];
		ConstraintLayout headerDivider  = (ConstraintLayout) os[5];
		TextView webViewHeaderTitle  = (TextView) os[4];
		// rootLayout is the parent's field, already set to slot 0 by the super call.
		rootLayout.setTag( null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
}
