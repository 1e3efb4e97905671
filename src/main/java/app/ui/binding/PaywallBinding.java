package app.ui.binding;

import android.view.View;

import paywall.PaywallActions;

/**
 * Parent of two included pages, each receiving the same actions object; the 2 passed up is its
 * count of observed locals.
 */
public abstract class PaywallBinding extends androidx.databinding.h_2 {
    public PaywallActions actions;
    public final GoProSecondaryBinding goProInclude;
    public final PremiumPageBaseBinding premiumInclude;

    public PaywallBinding(Object obj, View view, PremiumPageBaseBinding premiumPageBaseBinding, GoProSecondaryBinding goProSecondaryBinding) {
        super(obj, view, 2);
        this.premiumInclude = premiumPageBaseBinding;
        this.goProInclude = goProSecondaryBinding;
    }
}
