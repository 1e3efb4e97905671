/*
 * Connects the view_go_pro_v1 layout to a CommonInterfaces.GoProInterface. It locates the layout's
 * views, fills ten text views and buttons from fixed string resources, and routes six click
 * targets to the interface. Construction maps the view tree into a 33-slot array and passes the
 * views to ViewGoProV1Binding. It then creates one OnClickListener for each source id 1 to 6 and
 * calls invalidateAll, which sets dirty bit 0x2 and schedules executeBindings. executeBindings
 * applies texts and listeners only while that bit is set; setFragment only stores the interface
 * and sets bit 0x1. A click reads mFragment at that moment, so replacing or clearing the interface
 * takes effect without a rebind.
 */
package com.landetor.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.common.BR;
import com.landetor.common.R;
import com.landetor.wallpapers.generated.callback.OnClickListener;
import com.landetor.common.ui.interfaces.CommonInterfaces;

public class ViewGoProV1BindingImpl extends ViewGoProV1Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids of views found by id, placed in slots 14 to 32 of the bindings array. Slots 0
        // to 13 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_wrap, 14);
        sViewsWithIds.put(R.id.priceWrap, 15);
        sViewsWithIds.put(R.id.activeBg, 16);
        sViewsWithIds.put(R.id.monthly_price, 17);
        sViewsWithIds.put(R.id.yearly_price, 18);
        sViewsWithIds.put(R.id.premiumFeaturesWrap, 19);
        sViewsWithIds.put(R.id.scroll_child, 20);
        sViewsWithIds.put(R.id.feature1, 21);
        sViewsWithIds.put(R.id.imageView12, 22);
        sViewsWithIds.put(R.id.feature2, 23);
        sViewsWithIds.put(R.id.imageView13, 24);
        sViewsWithIds.put(R.id.feature7, 25);
        sViewsWithIds.put(R.id.imageView134, 26);
        sViewsWithIds.put(R.id.lottie_pro_anim, 27);
        sViewsWithIds.put(R.id.pageTitle, 28);
        sViewsWithIds.put(R.id.links, 29);
        sViewsWithIds.put(R.id.ctaButton, 30);
        sViewsWithIds.put(R.id.price_durable, 31);
        sViewsWithIds.put(R.id.back_button, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * The number in each listener field's name equals the source id that listener forwards; for
     * example, mCallback2 reaches case 2 of _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings returns an array of 33 slots, indices 0 to 32. Its length must cover the largest
     * slot in sViewsWithIds, which is 32 for back_button.
     */
    public ViewGoProV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields, which matches onFieldChange never reporting a change, and
     * casts each slot to the parameter type ViewGoProV1Binding expects. For example, slot 1
     * becomes monthly, slot 3 yearly and slot 32 backButton.
     */
    private ViewGoProV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags of the fourteen views in slots 0 to 13. These are the root plus every
        // view that later receives text or a click listener in executeBindings.
        this.allRngtNum.setTag(null);
        this.allWllpNum.setTag(null);
        this.button.setTag(null);
        this.button6.setTag(null);
        this.inappDurableCta.setTag(null);
        // The root has no public field in ViewGoProV1Binding, so this class keeps it privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthly.setTag(null);
        this.monthlyPeriod.setTag(null);
        this.periodDurable.setTag(null);
        this.selectedSubCta.setTag(null);
        this.textView13.setTag(null);
        this.textView194.setTag(null);
        this.yearly.setTag(null);
        this.yearlyPeriod.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // The listeners must exist before invalidateAll, because the pass it schedules attaches
        // them. Each one forwards its fixed id to _internalCallbackOnClick.
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // The mDirtyFlags initializer has already set all bits by this point; this call replaces
        // them with 0x2, so the first pass sets every text and listener.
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

    /**
     * Sets bit 0x1 and schedules a pass, but that pass alters no view because every block in
     * executeBindings tests only 0x2. Clicks see the new interface anyway, since they read
     * mFragment directly.
     */
    public void setFragment(@Nullable com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface Fragment) {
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
        // Copying and clearing the flags under the lock means a setFragment or invalidateAll
        // during this pass sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;
        int fragmentGoVipRingtoneNumber = 0;
        int fragmentGoVipWallpapersNumber = 0;
        int fragmentTermsOfUse = 0;
        int fragmentPrivacyPolicy = 0;
        int fragmentInAppActivatePremium = 0;
        int stringInAppBuyFullApp = 0;
        int fragmentInAppYearly = 0;
        int fragmentInAppMonthly = 0;
        int fragmentGoVipTitle = 0;
        int fragmentGoVipNoAds = 0;

        // Worked case: after setFragment alone, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so all three
        // blocks are skipped. After invalidateAll, 0x2 & 0x2 is non-zero and everything is
        // applied.
        if ((dirtyFlags & 0x2L) != 0) {
            fragmentGoVipWallpapersNumber = R.string.go_vip_wallpapers_number;
            fragmentInAppMonthly = R.string.in_app_monthly;
            fragmentInAppActivatePremium = R.string.in_app_activate_premium;
            fragmentInAppYearly = R.string.in_app_yearly;
            stringInAppBuyFullApp = R.string.in_app_buy_full_app;
            fragmentGoVipTitle = R.string.go_vip_title;
            fragmentGoVipNoAds = R.string.go_vip_no_ads;
            fragmentPrivacyPolicy = R.string.privacy_policy;
            fragmentTermsOfUse = R.string.terms_of_use;
            fragmentGoVipRingtoneNumber = R.string.go_vip_ringtone_number;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The int overload of setText loads the string resource with that id through the
            // view's context.
            this.allRngtNum.setText(fragmentGoVipRingtoneNumber);
            this.allWllpNum.setText(fragmentGoVipWallpapersNumber);
            this.button.setText(fragmentTermsOfUse);
            this.button6.setText(fragmentPrivacyPolicy);
            this.periodDurable.setText(stringInAppBuyFullApp);
            this.monthlyPeriod.setText(fragmentInAppMonthly);
            this.selectedSubCta.setText(fragmentInAppActivatePremium);
            this.textView13.setText(fragmentGoVipTitle);
            this.textView194.setText(fragmentGoVipNoAds);
            this.yearlyPeriod.setText(fragmentInAppYearly);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The same final listener objects are attached on every full pass. Clicks map as
            // follows: monthly to 1, yearly to 2, button to 3, button6 to 4, selectedSubCta to 5
            // and inappDurableCta to 6.
            this.button.setOnClickListener(mCallback3);
            this.button6.setOnClickListener(mCallback4);
            this.inappDurableCta.setOnClickListener(mCallback6);
            this.monthly.setOnClickListener(mCallback1);
            this.selectedSubCta.setOnClickListener(mCallback5);
            this.yearly.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id each OnClickListener was built with; an id with no case falls
        // through and nothing happens.
        switch(sourceId) {
            // inappDurableCta starts fireBuyFlow with DURABLE_INAPP straight away, unlike cases 1
            // and 2, which only record a selection.
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;



                // With no fragment set, the click does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.fireBuyFlow(CommonInterfaces.BuyFlow.DURABLE_INAPP);
                }
                break;
            }
            // The yearly container records YEARLY_SUBSCRIPTION through setBuyFlowSelection without
            // firing any flow.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setBuyFlowSelection(CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION);
                }
                break;
            }
            // selectedSubCta fires SELECTED_SUBSCRIPTION rather than a named plan.
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.fireBuyFlow(CommonInterfaces.BuyFlow.SELECTED_SUBSCRIPTION);
                }
                break;
            }
            // The monthly container records MONTHLY_SUBSCRIPTION through setBuyFlowSelection
            // without firing any flow.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setBuyFlowSelection(CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION);
                }
                break;
            }
            // button6 is the view whose text is privacy_policy.
            case 4: {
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
            // button is the view whose text is terms_of_use.
            case 3: {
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
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
