/*
 * Binds a paywall layout: it fills the page's text views from fixed string resources and wires six
 * click callbacks that forward to the GoProInterface held in actions. The constructor gathers the
 * views into an array, hands them to the parent binding, creates the callbacks and calls
 * invalidateAll. invalidateAll sets bit 0x2 in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and, when that bit is set, applies every text and
 * listener in one pass. A click reaches _internalCallbackOnClick with its callback's id, which
 * picks the action to call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bestringtonesapps.coolringtones.R;
import com.landetor.common.ui.interfaces.CommonInterfaces;

public final class GoProMainBinding extends GoProSecondaryBinding implements listeners.OnClickCallback {

    /**
     * Tells mapBindings which slot of the 23-slot array each of these view ids fills, slots 14 to
     * 22.
     */
    public static final android.util.SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new android.util.SparseIntArray();
        VIEW_INDEXES.put(com.bestringtonesapps.coolringtones.R.id.imageView14, 14);
        VIEW_INDEXES.put(com.bestringtonesapps.coolringtones.R.id.imageView15, 15);
        VIEW_INDEXES.put(com.bestringtonesapps.coolringtones.R.id.links, 16);
        VIEW_INDEXES.put(com.bestringtonesapps.coolringtones.R.id.imageView17, 17);
        VIEW_INDEXES.put(com.bestringtonesapps.coolringtones.R.id.features, 18);
        VIEW_INDEXES.put(com.bestringtonesapps.coolringtones.R.id.price_monthly, 19);
        VIEW_INDEXES.put(com.bestringtonesapps.coolringtones.R.id.price_yearly, 20);
        VIEW_INDEXES.put(com.bestringtonesapps.coolringtones.R.id.price_durable, 21);
        VIEW_INDEXES.put(com.bestringtonesapps.coolringtones.R.id.back_button, 22);
    }

    public final listeners.ClickListener privacyCallback;
    public final listeners.ClickListener closeCallback;
    public final listeners.ClickListener durableCallback;
    public final listeners.ClickListener termsCallback;
    public final listeners.ClickListener monthlyCallback;
    public final listeners.ClickListener yearlyCallback;
    /**
     * Pending-change bits. The field starts at -1, so every bit counts as set (-1 & 0x2 is 2), and
     * executeBindings reads only bit 0x2.
     */
    public long dirtyFlags = -1L;

    public GoProMainBinding(View root) {
        // Builds an array with one slot for each index from 0 to 22; the private constructor then
        // casts its entries.
        this(root, mapBindings(null, root, 23, null, VIEW_INDEXES));
    }
    private GoProMainBinding(View root, Object[] bindings) {
        // Views are passed in the parent constructor's order, not slot order: slot 22 (the back
        // button) comes first, and slots 14 to 18 are not passed; a view of another type at a slot
        // makes its cast throw.
        super(null, root, (Button) bindings[22], (TextView) bindings[13], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[8], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[21], (TextView) bindings[19],
                (TextView) bindings[20], (Button) bindings[2], (Button) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]
        );
        // Clears the tags of the collected views and of the layout root in slot 0; the root is
        // then tagged with this binding under R.id.dataBinding so the binding can be found from
        // the view.
        this.goProTitle.setTag(null);
        this.featureRowOne.setTag(null);
        this.featureRowTwo.setTag(null);
        this.featureRowThree.setTag(null);
        this.featureRowFour.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.featureTextOne.setTag(null);
        this.featureTextTwo.setTag(null);
        this.featureTextThree.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.footerText.setTag(null);
        this.footerTextTwo.setTag(null);
        this.footerTextThree.setTag(null);
        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        // Each listener carries the id that _internalCallbackOnClick switches on: 1 terms, 2
        // privacy, 3 monthly, 4 yearly, 5 durable, 6 continue with ads.
        durableCallback = new listeners.ClickListener(5, 1, this);
        privacyCallback = new listeners.ClickListener(2, 1, this);
        closeCallback = new listeners.ClickListener(6, 1, this);
        yearlyCallback = new listeners.ClickListener(4, 1, this);
        monthlyCallback = new listeners.ClickListener(3, 1, this);
        termsCallback = new listeners.ClickListener(1, 1, this);
        // The callbacks must already be assigned here, because the first bind pass hands them to
        // the views.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, not only 0x2.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than adding to them; 0x2 is the only bit this class sets
            // or reads.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /** Open to the containing paywall binding, which rebinds this page after handing it the actions. */
    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an invalidateAll that lands after the
        // copy sets them again and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        long flagCondition = dirtyFlags & 0x2L;
        // The resource ids stay 0 unless bit 0x2 is set, and they are used only inside the
        // matching block below, so setText never receives a 0.
        int continueWithAdsText = 0;
        int noAdsText = 0;
        int monthlyText = 0;
        int allContentsUnlockedText = 0;
        int goPremiumText = 0;
        int yearlyText = 0;
        int privacyPolicyText = 0;
        int termsOfUseText = 0;
        int buyFullAppText = 0;

        if (flagCondition != 0) {
            continueWithAdsText = R.string.in_app_continue_with_ads;
            noAdsText = R.string.in_app_no_ads;
            monthlyText = R.string.in_app_monthly;
            allContentsUnlockedText = R.string.in_app_all_contents_unlocked;
            goPremiumText = R.string.in_app_go_premium;
            yearlyText = R.string.in_app_yearly;
            privacyPolicyText = R.string.privacy_policy;
            termsOfUseText = R.string.terms_of_use;
            buyFullAppText = R.string.in_app_buy_full_app;
        }

        // Example: after invalidateAll, dirtyFlags is 0x2, flagCondition is 2, and every text and
        // listener is applied again. A later call with no new invalidation sees 0 and changes
        // nothing.
        if (flagCondition != 0) {
            goProTitle.setText(continueWithAdsText);
            // Row one continues with ads (id 6), row two starts the durable purchase (5), row
            // three the monthly one (3) and row four the yearly one (4).
            featureRowOne.setOnClickListener(this.closeCallback);
            featureRowTwo.setOnClickListener(this.durableCallback);
            featureRowThree.setOnClickListener(this.monthlyCallback);
            featureRowFour.setOnClickListener(this.yearlyCallback);
            featureTextOne.setText(buyFullAppText);
            featureTextTwo.setText(monthlyText);
            featureTextThree.setText(yearlyText);
            secondaryButton.setText(privacyPolicyText);
            secondaryButton.setOnClickListener(this.privacyCallback);
            tertiaryButton.setText(termsOfUseText);
            tertiaryButton.setOnClickListener(this.termsCallback);
            footerText.setText(goPremiumText);
            footerTextTwo.setText(noAdsText);
            footerTextThree.setText(allContentsUnlockedText);
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View view) {
        // localize variables for thread safety
        // actions
        com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface actionsJavaLangObjectNull = this.actions;
        // actions != null
        boolean actionsJavaLangObjectNullActionsNull = false;
        // A null actions, or an id outside 1 to 6, turns the click into a no-op. Ids 3 to 5 all
        // call fireBuyFlow and differ only in the BuyFlow value.
        switch(callbackArg_0) {
        case 1: {

            actionsJavaLangObjectNullActionsNull = (actionsJavaLangObjectNull) != (null);
            // actions != null
            if (actionsJavaLangObjectNullActionsNull) {

                // actions.openTermsOfUse()
                actionsJavaLangObjectNull.openTermsOfUse();
            }
            break;
        }
        case 2: {

            actionsJavaLangObjectNullActionsNull = (actionsJavaLangObjectNull) != (null);
            // actions != null
            if (actionsJavaLangObjectNullActionsNull) {
                // actions.openPrivacyPolicy()
                actionsJavaLangObjectNull.openPrivacyPolicy();
            }
            break;
        }
        case 3: {

            actionsJavaLangObjectNullActionsNull = (actionsJavaLangObjectNull) != (null);
            // actions != null
            if (actionsJavaLangObjectNullActionsNull) {

                // actions.purchase(CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION)
                actionsJavaLangObjectNull.fireBuyFlow(CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION);
            }
            break;
        }
        case 4: {

            actionsJavaLangObjectNullActionsNull = (actionsJavaLangObjectNull) != (null);
            // actions != null
            if (actionsJavaLangObjectNullActionsNull) {

                // actions.purchase(CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION)
                actionsJavaLangObjectNull.fireBuyFlow(CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION);
            }
            break;
        }
        case 5: {

            // actions != null
            actionsJavaLangObjectNullActionsNull = (actionsJavaLangObjectNull) != (null);
            // actions != null
            if (actionsJavaLangObjectNullActionsNull) {

                // actions.purchase(CommonInterfaces.BuyFlow.DURABLE_INAPP)
                actionsJavaLangObjectNull.fireBuyFlow(CommonInterfaces.BuyFlow.DURABLE_INAPP);
            }
            break;
        }
        // Id 6 belongs to feature row one and calls continueWithAds.
        case 6: {

            actionsJavaLangObjectNullActionsNull = (actionsJavaLangObjectNull) != (null);
            // actions != null
            if (actionsJavaLangObjectNullActionsNull) {

                // actions.close()
                actionsJavaLangObjectNull.continueWithAds();
            }
            break;
        }
    }
    }
}
