/*
 * Binds the play button layout by mapping the root and two id'd views into three slots and
 * clearing the root's tag. No expressions are bound, so invalidateAll only marks the binding dirty
 * and executeBindings only clears that mark.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.ringtones.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PlayButtonBindingImpl extends PlayButtonBinding {
 public static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
  // Slot 0 is the root, so the id'd views take slots 1 and 2 and the array size is 3.
  sViewsWithIds.put(R.id.play_btn, 1);
  sViewsWithIds.put(R.id.progress_bar, 2);
 }

 public PlayButtonBindingImpl(View root) {
  this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
 }

 private PlayButtonBindingImpl(View root, Object[] bindings) {
  super(null, root
    , (FloatingActionButton) bindings[1]
    , (ProgressBar) bindings[2]
    );
  ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key so it can be found from the view.
    root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding , this);
  invalidateAll();
 }

 @Override
 public final void executeBindings() {
  synchronized (this) {
   // Nothing to update; resetting the flags makes hasPendingBindings return false.
   mDirtyFlags = 0;
  }
 }

 @Override
 public final boolean hasPendingBindings() {
  synchronized (this) {
   if (mDirtyFlags != 0) {
    return true;
   }
   return false;
  }
 }


 @Override
 public final void invalidateAll() {
  synchronized(this) {
          // Value 2 makes hasPendingBindings true until the next executeBindings.
          mDirtyFlags = 2;
       }
       requestRebind();
 }

 @Override
 public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }
 // dirty flag
 public long mDirtyFlags = 0xffffffffffffffffL;
}
