/*
 * Keeps a category list item in step with its category data and view model. Setting dirty bits and
 * requesting a rebind leads to executeBindings, which snapshots and clears the bits and then
 * redoes only the views tied to them. Bit 2 refreshes the image and name, bit 8 sets the click
 * listener and button text, and bits 1, 4 and 8 decide the premium button's visibility. Changes to
 * the observed premium LiveData arrive through onFieldChange as bit 1, and container taps come
 * back through _internalCallbackOnClick to the view model.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ringtones.callbacks.CategoryViewModel;

import com.landetor.core.database.ringtones.entity.Category;
import com.landetor.core.database.ringtones.entity.CategoryName;
import com.landetor.core.database.ringtones.relations.CategoryFullData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landetor.wallpapers.generated.callback.OnClickListener;

public final class CategoryItemBindingImpl extends CategoryItemBindingBase implements OnClickListener.Listener {
   public long dirtyFlags = -1L;
   public final View.OnClickListener mCallback10;
   public static final SparseIntArray sViewIds;

   static {
      // Views with no binding expression are mapped by id to slots 4 to 7, while slots 0 to 3 hold
      // the views found through their binding tags.
      SparseIntArray ids = new SparseIntArray();
      sViewIds = ids;
      ids.put(com.bestringtonesapps.coolringtones.ringtones.R.id.arrowRight, 4);
      sViewIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.category_description, 5);
      sViewIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.cardView, 6);
      sViewIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.guideline3, 7);
   }

   public CategoryItemBindingImpl(View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, sViewIds));
   }

   // Receives the views mapped from the layout so they can be handed to the base class.
   private CategoryItemBindingImpl(View root, Object[] bindings) {
      super((Object)null, root, (TextView)bindings[5], (ImageView)bindings[3], (TextView)bindings[2], (ConstraintLayout)bindings[0], (Button)bindings[1]);
      ImageView arrowRight = (ImageView)bindings[4];
      CardView cardView = (CardView)bindings[6];
      Guideline guideline3 = (Guideline)bindings[7];
      // Mapping is done, so the layout's binding tags are cleared, and the root is tagged with
      // this binding under the dataBinding id so it can be found from its view.
      this.img.setTag((Object)null);
      this.nameText.setTag((Object)null);
      this.container.setTag((Object)null);
      this.actionButton.setTag((Object)null);
      root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
      this.mCallback10 = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Reading and zeroing the bits under the lock means a change made during this pass sets
      // fresh bits for another pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      CategoryFullData data = this.category;
      CategoryViewModel model = this.viewModel;
      String nameValue;
      String imageUrl;
      if ((flags & 10L) != 0L) {
         CategoryName catName;
         Category categoryEntity;
         if (data != null) {
            catName = data.getCatName();
            categoryEntity = data.getCategory();
         } else {
            categoryEntity = null;
            catName = null;
         }

         if (catName != null) {
            nameValue = catName.getCatName();
         } else {
            nameValue = null;
         }

         if (categoryEntity != null) {
            imageUrl = categoryEntity.getImage_url();
         } else {
            imageUrl = null;
         }
      } else {
         imageUrl = null;
         nameValue = null;
      }

      long premiumFlags = flags & 13L;
      int visibility = View.VISIBLE;
      if (premiumFlags != 0L) {
         androidx.lifecycle.LiveData premiumData;
         if (model != null) {
            premiumData = model.isPremium();
         } else {
            premiumData = null;
         }

         // Registering slot 0 makes later changes to this LiveData call onFieldChange with local
         // id 0.
         this.updateLiveDataRegistration(0, premiumData);
         // safeUnbox turns a null value into false, so with no view model or no value yet the
         // button stays VISIBLE, and a value of true makes it GONE.
         boolean isPremium = androidx.databinding.ViewDataBinding.safeUnbox(premiumData != null ? (Boolean)premiumData.getValue() : null);
         if (premiumFlags != 0L) {
            if (isPremium) {
               flags |= 32L;
            } else {
               flags |= 16L;
            }
         }

         if (isPremium) {
            // Premium users never see the premium button.
            visibility = View.GONE;
         }
      }

      if ((flags & 10L) != 0L) {
         com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.img, imageUrl, com.bestringtonesapps.coolringtones.R.drawable.category_ringtones_placeholder, null, null, null);
         TextViewBindingAdapter.setText(this.nameText, nameValue);
      }

      if ((flags & 8L) != 0L) {
         // Neither of these depends on a variable, so they are set only on a full invalidation
         // (bit 8).
         this.container.setOnClickListener(this.mCallback10);
         this.actionButton.setText(com.bestringtonesapps.coolringtones.R.string.premium_txt);
      }

      if ((flags & 13L) != 0L) {
         this.actionButton.setVisibility(visibility);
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
      // Replaces the whole mask with 8, which each check above contains (10, 8 and 13 all include
      // 8), so every view is refreshed on the next pass.
      synchronized (this) {
         this.dirtyFlags = 8L;
      }

      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      boolean changed = false;
      // Only slot 0, the premium LiveData, is observed, and any other slot reports no change. A
      // true result marks bit 1, so the next pass recomputes the button's visibility.
      if (localFieldId != 0) {
         return false;
      } else {
         androidx.lifecycle.LiveData premiumData = (androidx.lifecycle.LiveData)value;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // The category is read at tap time, so the handler gets whatever is bound then, possibly
      // null. With no view model, the tap is ignored.
      CategoryFullData data = this.category;
      CategoryViewModel model = this.viewModel;
      byte hasModel;
      if (model != null) {
         hasModel = 1;
      } else {
         hasModel = 0;
      }

      if (hasModel != 0) {
         model.onCategoryClicked(data);
      }

   }
}
