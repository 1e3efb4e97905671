/*
 * Binds the premium purchase page. The constructor maps 33 views into slots, passes 19 of them to
 * PremiumPageBaseBinding, builds six click listeners numbered 1 to 6 and calls M() to mark the
 * page dirty. A pass through H() with bit 2 set writes fixed string resources into the labels and
 * attaches the listeners. onClick then turns a listener number into a PaywallActions call:
 * selecting a plan, opening the terms or privacy page, or starting a purchase. Within this class,
 * only the initial value and M() set dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import callback.ClickHandler;
import com.airbnb.lottie.LottieAnimationView;
import com.bestringtonesapps.coolringtones.R;
import com.landetor.common.ui.interfaces.CommonInterfaces;
import listener.ClickListener;
import paywall.PaywallActions;

public final class PremiumPageBinding extends PremiumPageBaseBinding implements ClickHandler {
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Starts with all bits set, so bit 2 is pending even before M() runs.
     */
    public long dirtyFlags = -1L;
    /**
     * What each listener triggers depends on the number it is built with in the constructor, not
     * on its field name; dismissClick, for example, carries 3, which onClick maps to
     * openTermsOfUse.
     */
    public final ClickListener durableClick;
    public final ClickListener selectedClick;
    public final ClickListener monthlyClick;
    public final ClickListener yearlyClick;
    public final ClickListener buyClick;
    public final ClickListener dismissClick;

    static {
        SparseIntArray indexes = new SparseIntArray();
        VIEW_INDEXES = indexes;
        // Ids mapped here fill slots 14 to 32; slots 0 to 13 hold the root and the 13 views whose
        // tags the constructor clears and whose text or listener H() sets.
        indexes.put(R.id.offer_wrap, 14);
        indexes.put(R.id.priceWrap, 15);
        indexes.put(R.id.activeBg, 16);
        indexes.put(R.id.monthly_price, 17);
        indexes.put(R.id.yearly_price, 18);
        indexes.put(R.id.premiumFeaturesWrap, 19);
        indexes.put(R.id.scroll_child, 20);
        indexes.put(R.id.feature1, 21);
        indexes.put(R.id.imageView12, 22);
        indexes.put(R.id.feature2, 23);
        indexes.put(R.id.imageView13, 24);
        indexes.put(R.id.feature7, 25);
        indexes.put(R.id.imageView134, 26);
        indexes.put(R.id.lottie_pro_anim, 27);
        indexes.put(R.id.pageTitle, 28);
        indexes.put(R.id.links, 29);
        indexes.put(R.id.ctaButton, 30);
        indexes.put(R.id.price_durable, 31);
        indexes.put(R.id.back_button, 32);
    }

    public PremiumPageBinding(View view) {
        // The array is sized 33 to cover slot 32, the highest index in VIEW_INDEXES.
        final Object[] bindings = O(view, 33, null, VIEW_INDEXES);
        ConstraintLayout ctaButton = (ConstraintLayout) bindings[30];
        ConstraintLayout featureOne = (ConstraintLayout) bindings[21];
        ConstraintLayout featureTwo = (ConstraintLayout) bindings[23];
        ConstraintLayout featureSeven = (ConstraintLayout) bindings[25];
        ImageView featureOneIcon = (ImageView) bindings[22];
        ImageView featureTwoIcon = (ImageView) bindings[24];
        ImageView featureSevenIcon = (ImageView) bindings[26];
        ConstraintLayout links = (ConstraintLayout) bindings[29];
        LottieAnimationView lottieProAnim = (LottieAnimationView) bindings[27];
        ConstraintLayout offerWrap = (ConstraintLayout) bindings[14];
        ConstraintLayout pageTitle = (ConstraintLayout) bindings[28];
        NestedScrollView premiumFeaturesWrap = (NestedScrollView) bindings[19];
        LinearLayout scrollChild = (LinearLayout) bindings[20];
        // Each argument's slot must match the base constructor's position: slot 16 (activeBg) is
        // activeBackground, 32 (back_button) is backButton, 31 (price_durable) is
        // durablePriceText, and the monthly and yearly prices come from slots 17 and 18.
        super(null, view, (ConstraintLayout) bindings[16], (TextView) bindings[5], (TextView) bindings[6], (Button) bindings[32], (Button) bindings[9], (Button) bindings[10], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[17], (TextView) bindings[13], (TextView) bindings[31], (ConstraintLayout) bindings[15], (Button) bindings[11], (TextView) bindings[8], (TextView) bindings[7], (ConstraintLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[18]);
        // Only the root and the views read from slots 1 to 13 have their tags cleared here.
        this.ringtoneCountText.setTag(null);
        this.wallpaperCountText.setTag(null);
        this.termsButton.setTag(null);
        this.privacyButton.setTag(null);
        this.ctaContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.monthlyContainer.setTag(null);
        this.monthlyLabel.setTag(null);
        this.buyFullAppText.setTag(null);
        this.activateButton.setTag(null);
        this.vipTitle.setTag(null);
        this.noAdsText.setTag(null);
        this.yearlyContainer.setTag(null);
        this.yearlyLabel.setTag(null);
        // Stores the binding on the root under the dataBinding key so it can be found from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        // The first argument matches an onClick case: 6 durable purchase, 2 yearly plan, 5
        // selected-plan purchase, 1 monthly plan, 4 privacy policy, 3 terms of use.
        this.durableClick = new ClickListener(6, 1, this);
        this.yearlyClick = new ClickListener(2, 1, this);
        this.selectedClick = new ClickListener(5, 1, this);
        this.monthlyClick = new ClickListener(1, 1, this);
        this.buyClick = new ClickListener(4, 1, this);
        this.dismissClick = new ClickListener(3, 1, this);
        // Called last, after the views and all six listeners are assigned, so the pass it marks
        // finds every listener non-null.
        M();
    }

    @Override
    public final void H() {
        long flags;
        final int termsRes;
        final int privacyRes;
        final int noAdsRes;
        final int titleRes;
        final int fullAppRes;
        final int yearlyRes;
        final int activateRes;
        final int monthlyRes;
        final int wallpapersRes;
        // Snapshot and zero under the lock; a bit set while the views are being written stays for
        // the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each resource id is picked only when bit 2 is set and is 0 otherwise, and the views are
        // written under the same test, so 0 never reaches setText. With flags 2 (from M()) all ten
        // texts and six listeners are set; with flags 0 the page is left as it is.
        if ((flags & 2) != 0) {
            wallpapersRes = R.string.go_vip_wallpapers_number;
        } else {
            wallpapersRes = 0;
        }
        if ((flags & 2) != 0) {
            monthlyRes = R.string.in_app_monthly;
        } else {
            monthlyRes = 0;
        }
        if ((flags & 2) != 0) {
            activateRes = R.string.in_app_activate_premium;
        } else {
            activateRes = 0;
        }
        if ((flags & 2) != 0) {
            yearlyRes = R.string.in_app_yearly;
        } else {
            yearlyRes = 0;
        }
        if ((flags & 2) != 0) {
            fullAppRes = R.string.in_app_buy_full_app;
        } else {
            fullAppRes = 0;
        }
        if ((flags & 2) != 0) {
            titleRes = R.string.go_vip_title;
        } else {
            titleRes = 0;
        }
        if ((flags & 2) != 0) {
            noAdsRes = R.string.go_vip_no_ads;
        } else {
            noAdsRes = 0;
        }
        if ((flags & 2) != 0) {
            privacyRes = R.string.privacy_policy;
        } else {
            privacyRes = 0;
        }
        if ((flags & 2) != 0) {
            termsRes = R.string.terms_of_use;
        } else {
            termsRes = 0;
        }
        int ringtonesRes;
        if ((flags & 2) != 0) {
            ringtonesRes = R.string.go_vip_ringtone_number;
        } else {
            ringtonesRes = 0;
        }
        if ((flags & 2) != 0) {
            this.ringtoneCountText.setText(ringtonesRes);
            this.wallpaperCountText.setText(wallpapersRes);
            this.termsButton.setText(termsRes);
            // The terms button gets listener 3 (openTermsOfUse) and the privacy button listener 4
            // (openPrivacyPolicy), as the numbers decide.
            this.termsButton.setOnClickListener(this.dismissClick);
            this.privacyButton.setText(privacyRes);
            this.privacyButton.setOnClickListener(this.buyClick);
            // The whole CTA container starts the durable in-app purchase (6), the monthly and
            // yearly containers select a plan (1 and 2), and the activate button buys the selected
            // subscription (5).
            this.ctaContainer.setOnClickListener(this.durableClick);
            this.monthlyContainer.setOnClickListener(this.monthlyClick);
            this.monthlyLabel.setText(monthlyRes);
            this.buyFullAppText.setText(fullAppRes);
            this.activateButton.setOnClickListener(this.selectedClick);
            this.activateButton.setText(activateRes);
            this.vipTitle.setText(titleRes);
            this.noAdsText.setText(noAdsRes);
            this.yearlyContainer.setOnClickListener(this.yearlyClick);
            this.yearlyLabel.setText(yearlyRes);
        }
    }

    @Override
    public final boolean K() {
        // There are no included bindings, so the flags alone decide whether work is pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Assigns 2 outright, replacing any other pending bits.
            this.dirtyFlags = 2;
        }
        R();
    }

    @Override
    public final boolean P(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change can mark the page dirty.
        return false;
    }

    @Override
    public final void onClick(int i) {
        // Reset to true on each call; it turns false only when actions is null, and then the click
        // does nothing.
        boolean hasActions = true;
        switch (i) {
            case 1: {
                // Reads actions once into a local, so the null check and the call use the same
                // object.
                PaywallActions paywallActions = this.actions;
                if (paywallActions == null) {
                    hasActions = false;
                }
                if (hasActions) {
                    // Cases 1 and 2 call onPlanSelected, not startPurchase; buying goes through
                    // case 5 with SELECTED_SUBSCRIPTION or case 6 with DURABLE_INAPP.
                    paywallActions.onPlanSelected(CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION);
                    return;
                }
                return;
            }
            case 2: {
                PaywallActions paywallActions = this.actions;
                if (paywallActions == null) {
                    hasActions = false;
                }
                if (hasActions) {
                    paywallActions.onPlanSelected(CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION);
                    return;
                }
                return;
            }
            case 3: {
                PaywallActions paywallActions = this.actions;
                if (paywallActions == null) {
                    hasActions = false;
                }
                if (hasActions) {
                    paywallActions.openTermsOfUse();
                    return;
                }
                return;
            }
            case 4: {
                PaywallActions paywallActions = this.actions;
                if (paywallActions == null) {
                    hasActions = false;
                }
                if (hasActions) {
                    paywallActions.openPrivacyPolicy();
                    return;
                }
                return;
            }
            case 5: {
                PaywallActions paywallActions = this.actions;
                if (paywallActions == null) {
                    hasActions = false;
                }
                if (hasActions) {
                    paywallActions.startPurchase(CommonInterfaces.BuyFlow.SELECTED_SUBSCRIPTION);
                    return;
                }
                return;
            }
            case 6: {
                PaywallActions paywallActions = this.actions;
                if (paywallActions == null) {
                    hasActions = false;
                }
                if (hasActions) {
                    paywallActions.startPurchase(CommonInterfaces.BuyFlow.DURABLE_INAPP);
                    return;
                }
                return;
            }
            // Any other number is ignored.
            default:
                return;
        }
    }
}
