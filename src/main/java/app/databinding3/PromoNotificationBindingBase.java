/*
 * Holds references to a promo notification view, a ListHolder for the included layout, and a plain
 * content view, all set once by the constructor. It declares no variables and reserves no
 * observed-object slots.
 */
package app.databinding3;

import android.view.View;

import com.landetor.classes.ui.customview.PromoNotificationView;

public abstract class PromoNotificationBindingBase extends androidx.databinding.ViewDataBinding {
   public final View contentView;
   public final ListHolder includedLayout;
   public final PromoNotificationView promoView;

   public PromoNotificationBindingBase(Object bindingComponent, View root, PromoNotificationView promoView, ListHolder includedLayout, View contentView) {
      super(bindingComponent, root, 0);
      this.promoView = promoView;
      this.includedLayout = includedLayout;
      this.contentView = contentView;
   }
}
