package app.nativead;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.h_2;

/**
 * Keeps the root wrapper as a typed field so subclasses and callers can reach it without a view
 * lookup.
 */
public abstract class NativeAdBindingBase extends h_2 {

    public final RelativeLayout adWrapper;

    public NativeAdBindingBase(Object _bindingComponent, View _root, RelativeLayout adWrapper) {
        // Passes 0 as the third argument, matching the empty P override in the subclass.
        super(_bindingComponent, _root, 0);
        this.adWrapper = adWrapper;
    }
}
