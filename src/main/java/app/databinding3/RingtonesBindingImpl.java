/*
 * Binds the ringtones screen. The constructor maps three slots and resolves the included layout
 * into a ListHolder that must contain the ringtones RecyclerView. The root's tag is cleared and a
 * rebind is forced, although executeBindings has nothing to bind beyond clearing the flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bestringtonesapps.coolringtones.ringtones.R;

public final class RingtonesBindingImpl extends RingtonesBinding {
 public static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
  // Slot 0 is the root layout; the include and the header take slots 1 and 2.
  sViewsWithIds.put(R.id.include_ringones_list, 1);
  sViewsWithIds.put(R.id.ml_header, 2);
 }

 public RingtonesBindingImpl(View root) {
  this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
 }

 private RingtonesBindingImpl(View root, Object[] bindings) {
  super(null, root
    , bindIncludeRingtonesList(bindings[1])
    , (ConstraintLayout) bindings[0]
    );
  ConstraintLayout header = (ConstraintLayout) bindings[2];
  this.rootLayout.setTag(null);
    root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding , this);
  invalidateAll();
 }

 // The included layout must hold the ringtones list
 private static ListHolder bindIncludeRingtonesList(Object include) {
  // A missing include gives a null ListHolder instead of an error.
  if (include == null) {
   return null;
  }
  View includeRoot = (View) include;
  ConstraintLayout includeLayout = (ConstraintLayout) includeRoot;
  // The RecyclerView is looked up among the include root's descendants by id.
  RecyclerView ringtonesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(includeRoot, R.id.ringtones_list);
  // A present include without the list throws a NullPointerException naming the missing resource
  // id.
  if (ringtonesList == null) {
   String resourceName = includeRoot.getResources().getResourceName(R.id.ringtones_list);
   throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  return new ListHolder(ringtonesList);
 }

 @Override
 public final void executeBindings() {
  synchronized (this) {
   // Resetting the flags makes hasPendingBindings false until invalidateAll runs again.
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
          // 16 is only a nonzero marker here, since executeBindings reads no bits.
          mDirtyFlags = 16;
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
