/*
 * Connects the layout behind ViewGoProV2Binding to a CommonInterfaces.GoProInterface. It locates
 * the views, sets nine texts from fixed string resources and routes six click targets to the
 * interface. Construction maps the tree into a 23-slot array, passes the views to
 * ViewGoProV2Binding, builds six OnClickListener wrappers with source ids 1 to 6 and calls
 * invalidateAll. Bit 0x2 gates every text and listener assignment in executeBindings, while bit
 * 0x1 from setFragment leads to a pass that changes no view. ctaMonthly, ctaYearly and ctaDurable
 * each fire a buy flow directly, with no separate selection step, and one more target calls
 * continueWithAds.
 */
package com.landetor.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.common.BR;
import com.landetor.common.R;
import com.landetor.common.generated.callback.OnClickListener;
import com.landetor.common.ui.interfaces.CommonInterfaces;

public class ViewGoProV2BindingImpl extends ViewGoProV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views found by id, placed in slots 14 to 22 of the 23-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView14, 14);
        sViewsWithIds.put(R.id.imageView15, 15);
        sViewsWithIds.put(R.id.links, 16);
        sViewsWithIds.put(R.id.imageView17, 17);
        sViewsWithIds.put(R.id.features, 18);
        sViewsWithIds.put(R.id.price_monthly, 19);
        sViewsWithIds.put(R.id.price_yearly, 20);
        sViewsWithIds.put(R.id.price_durable, 21);
        sViewsWithIds.put(R.id.back_button, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback11;
    /**
     * Field suffixes do not match source ids: mCallback7 through mCallback12 carry ids 1 through 6
     * (for example, mCallback11 carries 5). Trace a click through the constructor, not through the
     * field name.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;

    public ViewGoProV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 23 covers slots 0 to 22; 22 is the largest slot in sViewsWithIds,
        // for back_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewGoProV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and casts each slot to the type ViewGoProV2Binding expects,
        // in its parameter order; slot 0 is kept separately below as the root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of fourteen views: the root plus the thirteen views that later receive
        // text or a click listener.
        this.continueWithAdsTxt.setTag(null);
        this.ctaContinueWithAds.setTag(null);
        this.ctaDurable.setTag(null);
        this.ctaMonthly.setTag(null);
        this.ctaYearly.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.periodDurable.setTag(null);
        this.periodMonthly.setTag(null);
        this.periodYearly.setTag(null);
        this.privacyPolicyBtn.setTag(null);
        this.termsOfUseBtn.setTag(null);
        this.textView17.setTag(null);
        this.textView20.setTag(null);
        this.textView22.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 5);
        // Each wrapper forwards its id to _internalCallbackOnClick; they must exist before
        // invalidateAll schedules the pass that attaches them.
        mCallback8 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        // Replaces the all-ones value from the mDirtyFlags initializer with 0x2, so the first pass
        // applies every text and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface Fragment) {
        // Sets bit 0x1 and requests a pass that alters no view. Clicks pick up the new interface
        // because they read mFragment when they happen.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes made during this pass set new
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;
        int fragmentTermsOfUse = 0;
        int fragmentPrivacyPolicy = 0;
        int fragmentInAppContinueWithAds = 0;
        int fragmentInAppBuyFullApp = 0;
        int fragmentInAppYearly = 0;
        int fragmentInAppMonthly = 0;
        int fragmentInAppNoAds = 0;
        int fragmentInAppGoPremium = 0;
        int fragmentInAppAllContentsUnlocked = 0;

        // For example, dirtyFlags 0x1 from setFragment gives 0x1 & 0x2 = 0 and skips all three
        // blocks; 0x2 from invalidateAll applies them.
        if ((dirtyFlags & 0x2L) != 0) {
            fragmentInAppContinueWithAds = R.string.in_app_continue_with_ads;
            fragmentInAppNoAds = R.string.in_app_no_ads;
            fragmentInAppMonthly = R.string.in_app_monthly;
            fragmentInAppAllContentsUnlocked = R.string.in_app_all_contents_unlocked;
            fragmentInAppGoPremium = R.string.in_app_go_premium;
            fragmentInAppYearly = R.string.in_app_yearly;
            fragmentPrivacyPolicy = R.string.privacy_policy;
            fragmentTermsOfUse = R.string.terms_of_use;
            fragmentInAppBuyFullApp = R.string.in_app_buy_full_app;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Each int passed to setText is a string resource id, loaded through the view's
            // context.
            this.continueWithAdsTxt.setText(fragmentInAppContinueWithAds);
            this.periodDurable.setText(fragmentInAppBuyFullApp);
            this.periodMonthly.setText(fragmentInAppMonthly);
            this.periodYearly.setText(fragmentInAppYearly);
            this.privacyPolicyBtn.setText(fragmentPrivacyPolicy);
            this.termsOfUseBtn.setText(fragmentTermsOfUse);
            this.textView17.setText(fragmentInAppGoPremium);
            this.textView20.setText(fragmentInAppNoAds);
            this.textView22.setText(fragmentInAppAllContentsUnlocked);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Clicks map as follows: termsOfUseBtn to 1, privacyPolicyBtn to 2, ctaMonthly to 3,
            // ctaYearly to 4, ctaDurable to 5 and ctaContinueWithAds to 6.
            this.ctaContinueWithAds.setOnClickListener(mCallback12);
            this.ctaDurable.setOnClickListener(mCallback11);
            this.ctaMonthly.setOnClickListener(mCallback9);
            this.ctaYearly.setOnClickListener(mCallback10);
            this.privacyPolicyBtn.setOnClickListener(mCallback8);
            this.termsOfUseBtn.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener's id; an id with no case does nothing.
        switch(sourceId) {
            // ctaContinueWithAds calls continueWithAds; nothing happens while no fragment is set.
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.continueWithAds();
                }
                break;
            }
            // ctaDurable fires DURABLE_INAPP.
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.fireBuyFlow(CommonInterfaces.BuyFlow.DURABLE_INAPP);
                }
                break;
            }
            // privacyPolicyBtn opens the privacy policy through the interface.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openPrivacyPolicy();
                }
                break;
            }
            // termsOfUseBtn opens the terms of use through the interface.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openTermsOfUse();
                }
                break;
            }
            // ctaYearly fires YEARLY_SUBSCRIPTION at once instead of only recording a selection.
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.fireBuyFlow(CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION);
                }
                break;
            }
            // ctaMonthly fires MONTHLY_SUBSCRIPTION at once.
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.fireBuyFlow(CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
