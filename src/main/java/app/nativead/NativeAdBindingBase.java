/*
 * Abstract data-binding base that keeps one RelativeLayout wrapper, set once by the constructor
 * and exposed as a final field.
 */
package app.nativead;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBindingBase extends ViewDataBinding {

    public final RelativeLayout adWrapper;

    public NativeAdBindingBase(Object _bindingComponent, View _root, RelativeLayout adWrapper) {
        super(_bindingComponent, _root, 0);
        this.adWrapper = adWrapper;
    }
}
