/*
 * Binds the toolbar layout, exposing its title text and root container through ToolbarBindingBase.
 * It has no variables: setVariable rejects every one and executeBindings only clears the dirty
 * flag. A rebind therefore leaves the views as inflated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

public final class ToolbarBinding extends ToolbarBindingBase {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1l;

  static {
    // Slots 1 and 2 come from view ids. Slot 0 holds the ConstraintLayout whose tag the
    // constructor clears, and mapBindings is sized for these 3 slots.
    viewIdMap.put(R.id.hamburger_btn, 1);
    viewIdMap.put(R.id.feature_name, 2);
  }

  public ToolbarBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
  }

  private ToolbarBinding(View _root, Object[] renderedBindings) {
    super(null, _root, (TextView) renderedBindings[2], (ConstraintLayout) renderedBindings[0]);
    ImageView hamburgerButton = (ImageView) renderedBindings[1];
    this.rootLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A single flag bit, 0x1, is enough here because nothing else is tracked.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
