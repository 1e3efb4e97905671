/*
 * Binds the popup layout and its included header, and sets the popup title text. mapBindings fills
 * a thirteen-slot array, using INCLUDED_LAYOUTS_ for the header and VIEW_IDS_ for slots 4 to 12.
 * invalidateAll marks both this binding and the header dirty, and executeBindings writes the title
 * when bit 2 is set, then runs the header's bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bestringtonesapps.coolringtones.R;
import com.landetor.classes.ui.customview.SectionChooser;

import nl.dionsegijn.konfetti.KonfettiView;

public final class SectionPopupBindingImpl extends SectionPopupBinding {
	/**
	 * Room for 13 bound views, indexed 0 to 12, which is the size passed to mapBindings.
	 */
	public static final IncludedLayouts INCLUDED_LAYOUTS_ = new IncludedLayouts(13);

	public static final SparseIntArray VIEW_IDS_;

	public long dirtyFlags = -1L;

	static {
		String[] includedLayouts = {"header_view_feature_modules_navigation"};
		// The view at slot 1 holds the include, and its binding goes to slot 3, which the
		// constructor passes on as headerInclude.
		INCLUDED_LAYOUTS_.setIncludes(1, includedLayouts, new int[]{3}, new int[]{R.layout.header_view_feature_modules_navigation});
		VIEW_IDS_ = new SparseIntArray();
		VIEW_IDS_.put(R.id.constraintLayout2, 4);
		VIEW_IDS_.put(R.id.settings_button, 5);
		VIEW_IDS_.put(R.id.section_tutorial_popup, 6);
		VIEW_IDS_.put(R.id.imageView5, 7);
		VIEW_IDS_.put(R.id.popUpColliderForClick, 8);
		VIEW_IDS_.put(R.id.section_chooser_view, 9);
		VIEW_IDS_.put(R.id.fullscreen_native_parrent, 10);
		VIEW_IDS_.put(R.id.bottom_set_as__native_parrent, 11);
		VIEW_IDS_.put(R.id.viewKonfetti, 12);
	}

	public SectionPopupBindingImpl(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 13, INCLUDED_LAYOUTS_, VIEW_IDS_));
	}

	private SectionPopupBindingImpl(View view, Object[] os) {
		super(null, view, (ConstraintLayout) os[1], (ToolbarBindingBase) os[3], (ConstraintLayout) os[8], (TextView) os[2], (SectionChooser) os[9], (ConstraintLayout) os[6], (Button) os[5], (KonfettiView) os[12]);
		ConstraintLayout bottomNativeParent = (ConstraintLayout) os[11];
		ConstraintLayout constraintLayout2 = (ConstraintLayout) os[4];
		ConstraintLayout fullscreenNativeParent = (ConstraintLayout) os[10];
		ImageView imageView5 = (ImageView) os[7];
		fullscreenParent.setTag(null);
		// Marks the header binding as contained by this one, but only when the include produced
		// it.
		ViewDataBinding headerBinding = headerInclude;
		if (headerBinding != null) {
			setContainedBinding(headerBinding);
		}
		((ConstraintLayout) os[0]).setTag(null);
		popupTitle.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			// Flags are copied and cleared under the lock, so a change arriving during the view
			// updates sets a fresh bit for the next pass.
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		// Bit 2 comes from invalidateAll. Bit 1, set by onFieldChange, is cleared without updating
		// any view here. With flags 3 the title is set; with flags 1 only the header runs.
		if ((flags & 2L) != 0L) {
			popupTitle.setText(R.string.popup_change_sections);
		}
		executeBindingsOn(headerInclude);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		// Pending header bindings also count, so a rebind is reported even when this binding's own
		// flags are 0.
		if (headerInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		headerInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed = false;
		// Local field 0 is the header binding. fieldId 0 marks a change to the whole object; any
		// other field id is ignored and returns false.
		if (localFieldId != 0) {
			return false;
		}
		ToolbarBindingBase headerBinding = (ToolbarBindingBase) object;
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		headerInclude.setLifecycleOwner(owner);
	}
}
