/*
 * Abstract binding for the native ad view-pager item, holding two RelativeLayout references that
 * NativeAdWrapperBinding fills from its mapped views; its static inflate builds the binding for
 * that layout through the library with no binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class AdWrapperBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final RelativeLayout primaryLayout;
    public final RelativeLayout secondaryLayout;

    public AdWrapperBinding(Object obj, View view, RelativeLayout primaryLayout, RelativeLayout secondaryLayout) {
        // The 0 registers no observable fields, so no field change can mark this layout dirty.
        super(obj, view, 0);
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }

    /** Inflates native_ad_viewpager_item and binds it. */
    public static AdWrapperBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.bestringtonesapps.coolringtones.R.layout.native_ad_viewpager_item, root, attachToRoot, null);
    }
}
