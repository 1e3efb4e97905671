package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bestringtonesapps.coolringtones.ringtones.R;

import o4.CategorySearchItem;
import o4.SearchItem;

/**
 * Shows the results layout only while the bound search item is a CategorySearchItem.
 */
public final class SearchResultsBindingImpl extends SearchResultsBindingBase {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * Starts with every bit set so the first executeBindings() pass treats all bindings as dirty.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout searchResultsLayout;

   static {
      sViewIds.put(R.ViewIds.search_results_recycler_view, 1);
   }

   public SearchResultsBindingImpl(View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, sViewIds));
   }

   // Receives the views mapped from the layout so they can be handed to the base class.
   private SearchResultsBindingImpl(View root, Object[] bindings) {
      super((Object)null, root, (RecyclerView)bindings[1]);
      this.searchResultsLayout = (ConstraintLayout)bindings[0];
      this.searchResultsLayout.setTag((Object)null);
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
      // Bits 1 and 2 cover the view model and the full rebind. With a null item the layout is
      // hidden.
      if ((flags & 3L) != 0L && item != null) {
         visible = item instanceof CategorySearchItem;
      } else {
         visible = false;
      }

      if ((flags & 3L) != 0L) {
         com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.searchResultsLayout, visible);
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
         // Marks only the full-rebind bit, and R() then schedules the pending pass.
         this.dirtyFlags = 2L;
      }

      this.R();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      // No observed fields are registered, so a field change never makes this binding dirty.
      return false;
   }
}
