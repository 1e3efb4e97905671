/*
 * Binds the empty-favorites panel. The constructor maps five view slots, clears their binding tags
 * and forces a full rebind. executeBindings then sets three fixed strings and shows the root
 * layout only when mItem is an EmptyFavoriteItem.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.EmptyFavoriteItem;
import model.FavoriteState;

import com.bestringtonesapps.coolringtones.ringtones.R;

public final class EmptyStateBindingImpl extends EmptyStateBinding {
 public static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
  // Slots 1 to 3 come from tagged views in the layout; only the image view needs an id entry, at
  // slot 4.
  sViewsWithIds.put(R.id.imageView2, 4);
 }
 // views
 public final ConstraintLayout mboundView0;

 public EmptyStateBindingImpl(View root) {
  this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
 }

 private EmptyStateBindingImpl(View root, Object[] bindings) {
  super(null, root
    , (Button) bindings[3]
    , (TextView) bindings[1]
    , (TextView) bindings[2]
    );
  ImageView imageView = (ImageView) bindings[4];
  this.browseButton.setTag(null);
  this.mboundView0 = (ConstraintLayout) bindings[0];
  // Clearing the tag removes the marker mapBindings used to locate the view.
  this.mboundView0.setTag(null);
  this.emptyTitle.setTag(null);
  this.emptyMessage.setTag(null);
    root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding , this);
  invalidateAll();
 }

 @Override
 public final void executeBindings() {
  long dirtyFlags;
  synchronized (this) {
   // Copying and clearing the flags under the lock keeps a change flagged during this pass for the
   // next one instead of dropping it.
   dirtyFlags = mDirtyFlags;
   mDirtyFlags = 0;
  }
  FavoriteState item = mItem;
  // Bit 0 or bit 1 triggers the visibility update, while only bit 1 (set by invalidateAll)
  // triggers the fixed texts.
  long itemFlags = dirtyFlags & 3L;
  // Example: an EmptyFavoriteItem gives isEmpty true and the panel shows; a null mItem or any
  // other FavoriteState gives false and hides it.
  boolean isEmpty = itemFlags != 0 && item != null ? item instanceof EmptyFavoriteItem : false;
  // The texts are static resources, so they are written only on a full rebind.
  if ((dirtyFlags & 2L) != 0) {
   this.browseButton.setText(com.bestringtonesapps.coolringtones.R.string.browse_txt);
   this.emptyTitle.setText(com.bestringtonesapps.coolringtones.R.string.favorites_no_favorites_yet);
   this.emptyMessage.setText(com.bestringtonesapps.coolringtones.R.string.favorites_empty_list_message);
  }
  if (itemFlags != 0) {
   com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.mboundView0, isEmpty);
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
