/*
 * Holds the categories screen's binding fields: the included list's view binding and the promo
 * banner. The Impl finds both views and passes them to this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landetor.classes.ui.customview.PromoNotificationView;

/**
 * Binding base of wllp_fragment_categories: the promo banner and the included categories list.
 */
public abstract class WllpFragmentCategoriesBinding extends ViewDataBinding {
    /**
     * Null when the layout has no list include, because the Impl then passes null.
     */
    public final WllpCategoriesListBinding list;
    public final PromoNotificationView promoNotificationView;

    protected WllpFragmentCategoriesBinding(Object bindingComponent, View root, WllpCategoriesListBinding list,
                                            PromoNotificationView promoNotificationView) {
        // Zero local fields means no observable variable is watched.
        super(bindingComponent, root, 0);
        this.list = list;
        this.promoNotificationView = promoNotificationView;
    }
}
