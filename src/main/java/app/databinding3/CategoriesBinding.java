/*
 * Binds a layout made of an included list, a plain view and a promo notification view. The public
 * constructor has mapBindings collect the view tree into a four-slot array. The private
 * constructor casts those slots and resolves the included list into a ListHolder before passing
 * them to the superclass. The layout binds no expressions, so executeBindings only clears the
 * flags that invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bestringtonesapps.coolringtones.ringtones.R;
import com.landetor.classes.ui.customview.PromoNotificationView;

public final class CategoriesBinding extends PromoNotificationBindingBase {
 /**
  * Maps view ids to slots in the bindings array; slot 0 is the root and these ids fill slots 1 to
  * 3.
  */
 public static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
  sViewsWithIds.put(R.id.include_list, 1);
  sViewsWithIds.put(R.id.view, 2);
  sViewsWithIds.put(R.id.include_inappnotif, 3);
 }

 public CategoriesBinding(View root) {
  // The 4 is the array size, so it must be one more than the highest slot index in sViewsWithIds
  // or slot 3 has no room.
  this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
 }

 private CategoriesBinding(View root, Object[] bindings) {
  super(null, root
    , (PromoNotificationView) bindings[3]
    , bindIncludeList(bindings[1])
    , (View) bindings[2]
    );
  ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding key so it can be looked up from
    // the view later.
    root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding , this);
  invalidateAll();
 }

 // The included layout must hold the categories list
 private static ListHolder bindIncludeList(Object include) {
  // An absent include yields a null holder rather than an error.
  if (include == null) {
   return null;
  }
  View includeRoot = (View) include;
  RecyclerView categoriesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(includeRoot, R.id.categories_list);
  // A present include that lacks the categories list throws a NullPointerException naming the
  // missing id.
  if (categoriesList == null) {
   String message = "Missing required view with ID: "
     .concat(includeRoot.getResources().getResourceName(R.id.categories_list));
   throw new NullPointerException(message);
  }
  ConstraintLayout includeLayout = (ConstraintLayout) includeRoot;
  return new ListHolder(categoriesList);
 }

 @Override
 public final void executeBindings() {
  synchronized (this) {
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
          // Value 2 marks a full rebind; hasPendingBindings reports true until executeBindings
          // resets it to 0.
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
