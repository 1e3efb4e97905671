/*
 * Abstract base for the premium page binding. It keeps the price containers and labels, feature
 * counts, legal-link and back buttons, the activate button, and the PaywallActions that
 * PremiumPageBinding calls from its click handler. It extends h_2 and registers no observable
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import paywall.PaywallActions;

public abstract class PremiumPageBaseBinding extends androidx.databinding.h_2 {
    public final ConstraintLayout activeBackground;
    public final Button activateButton;
    /**
     * Not final; PremiumPageBinding.onClick reads it on each click and does nothing while it is
     * null, so clicks before it is assigned are dropped.
     */
    public PaywallActions actions;
    public final Button backButton;
    public final TextView buyFullAppText;
    public final ConstraintLayout ctaContainer;
    public final TextView durablePriceText;
    public final ConstraintLayout monthlyContainer;
    public final TextView monthlyLabel;
    public final TextView monthlyPriceText;
    public final TextView noAdsText;
    public final ConstraintLayout priceWrapper;
    public final Button privacyButton;
    public final TextView ringtoneCountText;
    public final Button termsButton;
    public final TextView vipTitle;
    public final TextView wallpaperCountText;
    public final ConstraintLayout yearlyContainer;
    public final TextView yearlyLabel;
    public final TextView yearlyPriceText;

    /**
     * Parameters are positional and several TextViews and ConstraintLayouts sit side by side, so a
     * swapped argument compiles and binds the wrong view; PremiumPageBinding passes them from its
     * bindings slots in exactly this order.
     */
    public PremiumPageBaseBinding(Object obj, View view, ConstraintLayout activeBackground, TextView ringtoneCountText, TextView wallpaperCountText, Button backButton, Button termsButton, Button privacyButton, ConstraintLayout ctaContainer, ConstraintLayout monthlyContainer, TextView monthlyLabel, TextView monthlyPriceText, TextView buyFullAppText, TextView durablePriceText, ConstraintLayout priceWrapper, Button activateButton, TextView vipTitle, TextView noAdsText, ConstraintLayout yearlyContainer, TextView yearlyLabel, TextView yearlyPriceText) {
        // 0 here matches PremiumPageBinding.P, which reports no field changes.
        super(obj, view, 0);
        this.activeBackground = activeBackground;
        this.ringtoneCountText = ringtoneCountText;
        this.wallpaperCountText = wallpaperCountText;
        this.backButton = backButton;
        this.termsButton = termsButton;
        this.privacyButton = privacyButton;
        this.ctaContainer = ctaContainer;
        this.monthlyContainer = monthlyContainer;
        this.monthlyLabel = monthlyLabel;
        this.monthlyPriceText = monthlyPriceText;
        this.buyFullAppText = buyFullAppText;
        this.durablePriceText = durablePriceText;
        this.priceWrapper = priceWrapper;
        this.activateButton = activateButton;
        this.vipTitle = vipTitle;
        this.noAdsText = noAdsText;
        this.yearlyContainer = yearlyContainer;
        this.yearlyLabel = yearlyLabel;
        this.yearlyPriceText = yearlyPriceText;
    }
}
