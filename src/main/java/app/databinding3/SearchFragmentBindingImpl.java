/*
 * Shows the browse-all header only while the bound SearchItem is a BrowseAllState, and wires its
 * title to a click handler. invalidateAll marks bit 4, which sets the fixed texts and the
 * listener, and bits 1 or 4 recompute visibility. A title tap goes through mCallback1 to
 * _internalCallbackOnClick, which uses whichever fragment was last set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bestringtonesapps.coolringtones.ringtones.R;
import com.landetor.ringtones.ui.fragments.SearchFragment;

import app.event.DefaultLiveDataHolder;

import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel;

import search.BrowseAllState;
import search.SearchItem;

import com.landetor.wallpapers.generated.callback.OnClickListener;

public final class SearchFragmentBindingImpl extends SearchFragmentBindingBase implements OnClickListener.Listener {
   public long dirtyFlags = -1L;
   public final View.OnClickListener mCallback1;
   public final ConstraintLayout mboundView0;
   public static final SparseIntArray sViewIds;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIds = ids;
      ids.put(R.id.mp_categories_recycler_view, 3);
   }

   public SearchFragmentBindingImpl(View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewIds));
   }

   // Receives the views mapped from the layout so they can be handed to the base class.
   private SearchFragmentBindingImpl(View root, Object[] bindings) {
      // The RecyclerView comes from the id map at slot 3, while the two texts and the root were
      // found by their binding tags.
      super((Object)null, root, (TextView)bindings[2], (TextView)bindings[1], (RecyclerView)bindings[3]);
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
      this.mCallback1 = new OnClickListener(this, 1);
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
      // A null item gives false. If neither bit 1 nor bit 4 is set, visible is also false, but
      // setVisible below is skipped, so the layout keeps its current state.
      if ((flags & 5L) != 0L && item != null) {
         visible = item instanceof BrowseAllState;
      } else {
         visible = false;
      }

      if ((flags & 4L) != 0L) {
         this.titleText.setOnClickListener(this.mCallback1);
         this.titleText.setText(com.bestringtonesapps.coolringtones.R.string.browse_all_txt);
         this.subtitleText.setText(com.bestringtonesapps.coolringtones.R.string.search_most_popular_cats);
      }

      if ((flags & 5L) != 0L) {
         com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.mboundView0, visible);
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
         // Replaces the mask with 4, and both 4 & 4 and 4 & 5 are nonzero, so texts, listener and
         // visibility are all redone.
         this.dirtyFlags = 4L;
      }

      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      return false;
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      SearchFragment currentFragment = this.fragment;
      byte hasFragment;
      if (currentFragment != null) {
         hasFragment = 1;
      } else {
         hasFragment = 0;
      }

      // A tap before setFragment does nothing. Otherwise the fragment's binding is cast to
      // SearchResultsBinding to clear focus from its searchView, and then BROWSE_ALL is posted to
      // dialogEvent.
      if (hasFragment != 0) {
         ((SearchResultsBinding)currentFragment.getBinding()).searchView.clearFocus();
         currentFragment.getSearchViewModel().dialogEvent.setValue(DefaultLiveDataHolder.BROWSE_ALL);
      }
   }

   @Override
   public final void setFragment(SearchFragment fragment) {
      this.fragment = fragment;
      synchronized (this) {
         // No branch of executeBindings tests bit 2, because the fragment is read only at tap
         // time. The rebind request still runs a pass.
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(1);
      requestRebind();
   }
}
