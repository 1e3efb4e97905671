/*
 * Binds the shimmer loading layout by mapping four slots, clearing the binding tags of the two
 * tagged containers and forcing a rebind. The loading view model is only stored, so neither
 * setting it nor rebinding changes any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.ringtones.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ringtones.ui.LoadingViewModel;

public final class ShimmerBindingImpl extends ShimmerBinding {
 public static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
  // Slots 0 and 1 are the root and a tagged LinearLayout; these ids take slots 2 and 3, hence a
  // size of 4.
  sViewsWithIds.put(R.id.view, 2);
  sViewsWithIds.put(R.id.shimmer_layout, 3);
 }

 public ShimmerBindingImpl(View root) {
  this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
 }

 private ShimmerBindingImpl(View root, Object[] bindings) {
  // The ShimmerFrameLayout is slot 3 and the content view slot 2.
  super(null, root
    , (ShimmerFrameLayout) bindings[3]
    , (View) bindings[2]
    );
  ((ConstraintLayout) bindings[0]).setTag(null);
  ((LinearLayout) bindings[1]).setTag(null);
    root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding , this);
  invalidateAll();
 }

 @Override
 public final void executeBindings() {
  synchronized (this) {
   // Nothing is bound, so this only clears the pending state.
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
          // Value 2 keeps hasPendingBindings true until executeBindings runs.
          mDirtyFlags = 2;
       }
       requestRebind();
 }

 /**
  * Storing the model neither sets a dirty flag nor requests a rebind, so later view updates do not
  * depend on it.
  */
 @Override
 public void setLoadingViewModel(LoadingViewModel loadingViewModel) {
  // The layout declares the variable but binds no expression to it.
  this.mLoadingViewModel = loadingViewModel;
 }

 @Override
 public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }
 // dirty flag
 public long mDirtyFlags = 0xffffffffffffffffL;
}
