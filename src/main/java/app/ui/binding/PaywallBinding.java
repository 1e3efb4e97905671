/*
 * Abstract base for the paywall container, holding the two included page bindings and the
 * GoProInterface actions that GoProIncludeBinding passes on to them.
 */
package app.ui.binding;

import android.view.View;

import com.landetor.common.databinding.ViewGoProV1Binding;
import com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface;

public abstract class PaywallBinding extends androidx.databinding.ViewDataBinding {
    public GoProInterface actions;
    public final GoProSecondaryBinding goProInclude;
    public final ViewGoProV1Binding premiumInclude;

    public PaywallBinding(Object obj, View view, ViewGoProV1Binding premiumPageBaseBinding, GoProSecondaryBinding goProSecondaryBinding) {
        // Two observable local fields, the ids 0 and 1 that GoProIncludeBinding.onFieldChange
        // handles.
        super(obj, view, 2);
        this.premiumInclude = premiumPageBaseBinding;
        this.goProInclude = goProSecondaryBinding;
    }
}
