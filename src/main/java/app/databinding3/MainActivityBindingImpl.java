/*
 * Drives the main activity views from three LiveData values in HomeViewModel. LiveData changes
 * arrive through onFieldChange, which marks bit 0, 1 or 2 in mDirtyFlags. executeBindings reads
 * the view model's values, re-registers the observers and updates only the views whose masks hit
 * those bits. invalidateAll sets bit 4, which is part of every mask, so everything is recomputed
 * once.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bestringtonesapps.coolringtones.ringtones.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import model.PromoItem;
import model.PromoState;
import com.landetor.ringtones.ui.viewmodels.HomeViewModel;

public final class MainActivityBindingImpl extends MainActivityBinding {
 public static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
  // Slots 1 to 4 come from tagged views; these ids fill slots 5 to 10, so the array is 11 long.
  sViewsWithIds.put(R.id.content_wrapper, 5);
  sViewsWithIds.put(R.id.app_bar_layout, 6);
  sViewsWithIds.put(R.id.nav_host_container, 7);
  sViewsWithIds.put(R.id.fixed_bottom_wrapper, 8);
  sViewsWithIds.put(R.id.no_internet_notif, 9);
  sViewsWithIds.put(R.id.blur_projection, 10);
 }

 public MainActivityBindingImpl(View root) {
  this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
 }

 private MainActivityBindingImpl(View root, Object[] bindings) {
  super(root
    , (Button) bindings[1]
    , (Button) bindings[2]
    , (RelativeLayout) bindings[8]
    , (TextView) bindings[4]
    , (ConstraintLayout) bindings[9]
    , (CoordinatorLayout) bindings[0]
    , (BottomNavigationView) bindings[3]
    , null
    );
  ConstraintLayout appBarLayout = (ConstraintLayout) bindings[6];
  ImageView blurProjection = (ImageView) bindings[10];
  ConstraintLayout contentWrapper = (ConstraintLayout) bindings[5];
  FragmentContainerView navHostContainer = (FragmentContainerView) bindings[7];
  // Clears the binding tags of the tagged views that mapBindings located.
  this.primaryButton.setTag(null);
  this.bottomNav.setTag(null);
  this.secondaryButton.setTag(null);
  this.noInternetLabel.setTag(null);
  this.coordinator.setTag(null);
    root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding , this);
  invalidateAll();
 }

 @Override
 public final void executeBindings() {
  long dirtyFlags;
  // Copying and zeroing the flags under the lock means changes flagged while views update are kept
  // for the next pass.
  synchronized (this) {
   dirtyFlags = mDirtyFlags;
   mDirtyFlags = 0;
  }
  HomeViewModel viewModel = mViewModel;
  int secondaryButtonVisibility;
  boolean promoVisible;
  int primaryButtonVisibility;
  // 0x1f covers bits 0 to 4; if none is set, the else branch leaves all three results at their
  // defaults.
  if ((dirtyFlags & 0x1fL) != 0) {
   // 0x19 is bits 0, 3 and 4: the secondary LiveData changed, bit 3, or a full rebind.
   long secondaryFlags = dirtyFlags & 0x19L;
   if (secondaryFlags != 0) {
    androidx.lifecycle.LiveData secondaryButtonVisible;
    if (viewModel != null) {
     secondaryButtonVisible = viewModel.secondaryButtonVisible;
    } else {
     secondaryButtonVisible = null;
    }
    // Registers the LiveData in slot 0 so its later changes reach onFieldChange with localFieldId
    // 0; a null view model passes null.
    updateLiveDataRegistration(0, secondaryButtonVisible);
    // safeUnbox turns a null Boolean into false, so a missing view model or value hides the
    // button.
    boolean showSecondaryButton = ViewDataBinding.safeUnbox(secondaryButtonVisible != null ? (Boolean) secondaryButtonVisible.getValue() : null);
    if (secondaryFlags != 0) {
     // Only the local copy of the flags is changed here; mDirtyFlags is left as it is.
     dirtyFlags |= showSecondaryButton ? 256L : 128L;
    }
    if (!showSecondaryButton) {
     // INVISIBLE keeps the button's space in the layout, unlike GONE.
     secondaryButtonVisibility = View.INVISIBLE;
    } else {
     secondaryButtonVisibility = View.VISIBLE;
    }
   } else {
    secondaryButtonVisibility = 0;
   }
   // 0x1a is bits 1, 3 and 4 for the primary button, following the same pattern as the secondary
   // one in slot 1.
   long primaryFlags = dirtyFlags & 0x1aL;
   if (primaryFlags != 0) {
    androidx.lifecycle.LiveData primaryButtonVisible;
    if (viewModel != null) {
     primaryButtonVisible = viewModel.primaryButtonVisible;
    } else {
     primaryButtonVisible = null;
    }
    updateLiveDataRegistration(1, primaryButtonVisible);
    boolean showPrimaryButton = ViewDataBinding.safeUnbox(primaryButtonVisible != null ? (Boolean) primaryButtonVisible.getValue() : null);
    if (primaryFlags != 0) {
     dirtyFlags |= showPrimaryButton ? 64L : 32L;
    }
    if (!showPrimaryButton) {
     primaryButtonVisibility = View.INVISIBLE;
    } else {
     primaryButtonVisibility = View.VISIBLE;
    }
   } else {
    primaryButtonVisibility = 0;
   }
   // 0x1c is bits 2, 3 and 4 for the promo state, observed in slot 2.
   if ((dirtyFlags & 0x1cL) != 0) {
    androidx.lifecycle.LiveData promoStateData;
    if (viewModel != null) {
     promoStateData = viewModel.promoState;
    } else {
     promoStateData = null;
    }
    updateLiveDataRegistration(2, promoStateData);
    PromoState promoState;
    if (promoStateData != null) {
     promoState = (PromoState) promoStateData.getValue();
    } else {
     promoState = null;
    }
    if (promoState != null) {
     // Only a PromoItem state counts as visible; a null LiveData, a null value or any other
     // PromoState gives false.
     promoVisible = promoState instanceof PromoItem;
    } else {
     promoVisible = false;
    }
   } else {
    promoVisible = false;
   }
  } else {
   promoVisible = false;
   secondaryButtonVisibility = 0;
   primaryButtonVisibility = 0;
  }
  // Example: the promo LiveData emits, onFieldChange(2, data, 0) sets 0x4, and here 0x4 & 0x1a is
  // 0, so the primary button is left alone; only the bottom navigation update below runs.
  if ((dirtyFlags & 0x1aL) != 0) {
   this.primaryButton.setVisibility(primaryButtonVisibility);
  }
  if ((dirtyFlags & 0x1cL) != 0) {
   com.landetor.common.ui.bindings.ViewBindingsKt.setVisible(this.bottomNav, promoVisible);
  }
  if ((dirtyFlags & 0x19L) != 0) {
   this.secondaryButton.setVisibility(secondaryButtonVisibility);
  }
  // Bit 4 alone, so the static no-internet text is set only on a full rebind.
  if ((dirtyFlags & 0x10L) != 0) {
   this.noInternetLabel.setText(com.bestringtonesapps.coolringtones.R.string.no_internet_label);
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
          // 16 is bit 4, which every mask above includes, so the next executeBindings re-reads and
          // re-registers all three LiveData.
          mDirtyFlags = 16;
       }
       requestRebind();
 }

    // fieldId 0 means the whole observable changed
    private boolean onChangeSecondaryButtonVisible(androidx.lifecycle.LiveData secondaryButtonVisible, int fieldId) {
        // Any other fieldId is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
         synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
       return true;
         }
        return false;
    }
    private boolean onChangePrimaryButtonVisible(androidx.lifecycle.LiveData primaryButtonVisible, int fieldId) {
        if (fieldId == 0) {
         synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
       return true;
         }
        return false;
    }
    private boolean onChangePromoState(androidx.lifecycle.LiveData promoState, int fieldId) {
        if (fieldId == 0) {
         synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
       return true;
         }
        return false;
    }
 @Override
 public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // Slot numbers match the updateLiveDataRegistration calls: 0 secondary, 1 primary, 2 promo;
  // other slots report no change.
  switch (localFieldId) {
    case 0 :
        return onChangeSecondaryButtonVisible((androidx.lifecycle.LiveData) object, fieldId);
    case 1 :
        return onChangePrimaryButtonVisible((androidx.lifecycle.LiveData) object, fieldId);
    case 2 :
        return onChangePromoState((androidx.lifecycle.LiveData) object, fieldId);
  }
  return false;
 }
 // dirty flag: bits 0-2 for the observed live data, bit 4 for a full rebind
 public long mDirtyFlags = 0xffffffffffffffffL;
}
