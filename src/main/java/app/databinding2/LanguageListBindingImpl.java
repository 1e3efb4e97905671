/*
 * Binds the language list layout. mapBindings fills a five-slot array from VIEW_IDS_ and the root,
 * the back button (slot 3) and the list (slot 4) go to the parent's fields, and the other slots
 * are only type-checked by their casts. The constructor then tags the root with this binding and
 * calls invalidateAll, leaving a pending rebind that executeBindings clears without touching any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bestringtonesapps.coolringtones.R;

public final class LanguageListBindingImpl extends LanguageListBinding {
	public static final SparseIntArray VIEW_IDS_ = new SparseIntArray();

	/**
	 * Starts with all bits set, and invalidateAll in the constructor narrows it to 1; any non-zero
	 * value counts as pending.
	 */
	public long dirtyFlags = -1;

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
		VIEW_IDS_.put(R.id.app_bar_layout, 1);
		VIEW_IDS_.put(R.id.languages_title, 2);
		VIEW_IDS_.put(R.id.back_button, 3);
		VIEW_IDS_.put(R.id.language_list, 4);
	}

	public LanguageListBindingImpl(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEW_IDS_));
	}

	private LanguageListBindingImpl(View view, Object[] os) {
		super((Object) null, view, (Button) os[3], (RecyclerView) os[4]);
		ConstraintLayout appBarLayout  = (ConstraintLayout) os[1];
		Button backBtn  = (Button) os[3];
		RecyclerView languageListView  = (RecyclerView) os[4];
		TextView languagesTitle  = (TextView) os[2];
		ConstraintLayout rootLayout  = (ConstraintLayout) os[0];
		rootLayout.setTag( null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
}
