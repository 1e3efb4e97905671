/*
 * Binds the favorites list section by mapping three view slots, clearing the root's binding tag
 * and forcing a rebind. The rebind shows the root layout only when mItem holds items, which makes
 * it the counterpart of the empty-state panel.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bestringtonesapps.coolringtones.ringtones.R;

import model.FavoriteState;
import model.NonEmptyFavoriteItem;

public final class FavoritesListBindingImpl extends FavoritesListBinding {
 public static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
  sViewsWithIds.put(R.id.view, 1);
  sViewsWithIds.put(R.id.favorite_list, 2);
 }
 // views
 public final ConstraintLayout mboundView0;

 public FavoritesListBindingImpl(View root) {
  // Slot 0 is the root and slots 1 and 2 come from the id map, hence an array of 3.
  this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
 }

 private FavoritesListBindingImpl(View root, Object[] bindings) {
  super(null, root
    , (RecyclerView) bindings[2]
    , (View) bindings[1]
    );
  this.mboundView0 = (ConstraintLayout) bindings[0];
  this.mboundView0.setTag(null);
    root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding , this);
  invalidateAll();
 }

 @Override
 public final void executeBindings() {
  long dirtyFlags;
  synchronized (this) {
   dirtyFlags = mDirtyFlags;
   mDirtyFlags = 0;
  }
  FavoriteState item = mItem;
  // Bits 0 and 1 both count; after invalidateAll sets 2, the mask gives 2, so visibility is
  // recomputed.
  long itemFlags = dirtyFlags & 3L;
  // Example: a NonEmptyFavoriteItem gives hasItems true and the list shows; null or any other
  // state hides it.
  boolean hasItems = itemFlags != 0 && item != null ? item instanceof NonEmptyFavoriteItem : false;
  if (itemFlags != 0) {
   com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.mboundView0, hasItems);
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
