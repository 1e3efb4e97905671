/*
 * Abstract binding that holds the shimmer frame and a plain divider view as final fields and
 * observes no local fields, as the 0 passed to ViewDataBinding states.
 */
package app.databinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLayoutBindingBase extends androidx.databinding.ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    public final View shimmerDivider;

    public ShimmerLayoutBindingBase(Object obj, View view, ShimmerFrameLayout shimmerFrameLayout, View view2) {
        super(obj, view, 0);
        this.shimmerLayout = shimmerFrameLayout;
        this.shimmerDivider = view2;
    }
}
