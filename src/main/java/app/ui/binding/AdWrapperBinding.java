package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Pair of layouts for an ad slot with no bound values.
 */
public abstract class AdWrapperBinding extends androidx.databinding.h_2 {
    public static final int DEFAULT_FLAGS = 0;
    public final RelativeLayout primaryLayout;
    public final RelativeLayout secondaryLayout;

    public AdWrapperBinding(Object obj, View view, RelativeLayout primaryLayout, RelativeLayout secondaryLayout) {
        super(obj, view, 0);
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }
}
