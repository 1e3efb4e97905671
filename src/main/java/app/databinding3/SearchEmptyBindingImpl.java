package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.ringtones.R;

import o4.EmptyResultsState;
import o4.SearchItem;

/**
 * Shows the nothing-found layout only while the bound search item is an EmptyResultsState.
 */
public final class SearchEmptyBindingImpl extends SearchEmptyBindingBase {
   public long dirtyFlags = -1L;
   public final ConstraintLayout mboundView0;
   public static final SparseIntArray sViewIds;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIds = ids;
      ids.put(R.ViewIds.search_img, 3);
   }

   public SearchEmptyBindingImpl(View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewIds));
   }

   // Receives the views mapped from the layout so they can be handed to the base class.
   private SearchEmptyBindingImpl(View root, Object[] bindings) {
      super((Object)null, root, (TextView)bindings[2], (TextView)bindings[1]);
      ImageView searchImg = (ImageView)bindings[3];
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.noteText.setTag((Object)null);
      this.nothingFoundText.setTag((Object)null);
      root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SearchItem item = this.viewModel;
      boolean visible;
      // Bit 1 is the view model and bit 2 the full rebind. A null item hides the layout.
      if ((flags & 3L) != 0L && item != null) {
         visible = item instanceof EmptyResultsState;
      } else {
         visible = false;
      }

      if ((flags & 3L) != 0L) {
         com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.mboundView0, visible);
      }

      // The static texts are set only on a full rebind, because they do not depend on the item.
      if ((flags & 2L) != 0L) {
         this.noteText.setText(com.bestringtonesapps.coolringtones.R.string.search_note);
         this.nothingFoundText.setText(com.bestringtonesapps.coolringtones.R.string.search_nothing_found);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.R();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      return false;
   }

   @Override
   public final void setViewModel(SearchItem viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      // Notifies listeners of the view model property id before scheduling the rebind.
      this.notifyPropertyChanged(8257546);
      this.R();
   }
}
