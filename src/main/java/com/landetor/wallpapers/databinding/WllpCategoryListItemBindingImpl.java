/*
 * Binds one category row of a list: the category's image URL and name, a premium button whose
 * visibility follows a LiveData flag from the view model, and a row click that opens the category.
 * Dirty bits record what changed (0x1 the LiveData value, 0x2 the category, 0x4 the view model,
 * 0x8 everything). executeBindings tests masks built from these bits, so each view is redrawn only
 * when its inputs change. The premium flag is observed through local field slot 0: when it emits,
 * onFieldChange sets bit 0x1, which leads to a rebind of just the button's visibility.
 */
package com.landetor.wallpapers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landetor.wallpapers.R;

public class WllpCategoryListItemBindingImpl extends WllpCategoryListItemBinding implements com.landetor.wallpapers.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 7 are views found by id; together with the bound slots 0 to 3 they make up
        // the 8 slots given to mapBindings.
        sViewsWithIds.put(R.id.arrowRight, 4);
        sViewsWithIds.put(R.id.category_description, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.guideline3, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public WllpCategoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WllpCategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which is used for viewModel.isUserPremium()
        // through updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        this.categoryImage.setTag(null);
        this.categoryName.setTag(null);
        this.itemWrapper.setTag(null);
        this.premiumBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x8, which is part of both 0xa and 0xd
                // and is also tested alone, so a full rebind refreshes every view.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false; for a known id, a non-null value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (8192001 == variableId) {
            setCategory((com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData) variable);
        }
        else if (8192011 == variableId) {
            setViewModel((com.landetor.wallpapers.ui.interfaces.WallpaperInterfaces.CategoryListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a new category redraws the image and name but leaves
            // the premium button unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.landetor.wallpapers.ui.interfaces.WallpaperInterfaces.CategoryListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new view model re-reads isUserPremium() and moves the
            // LiveData observation to the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8192011);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change reported for any other slot returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUserPremium((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUserPremium(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUserPremium, int fieldId) {
        // Only a whole-object change (fieldId 0) is acted on; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData category = mCategory;
        int viewModelIsUserPremiumViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsUserPremiumGetValue = null;
        boolean viewModelIsUserPremiumValue = false;
        com.landetor.wallpapers.ui.interfaces.WallpaperInterfaces.CategoryListItem viewModel = mViewModel;
        com.landetor.core.database.wallpapers.entity.WallpaperCategoryName categoryGetCatName = null;
        java.lang.String categoryGetCatNameCatName = null;
        com.landetor.core.database.wallpapers.entity.WallpaperCategory categoryCategory = null;
        java.lang.String categoryCategoryImageUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUserPremium = null;

        // Each step is null-guarded, so a null category, or one whose name or category part is
        // null, yields a null name and URL instead of throwing.
        if ((dirtyFlags & 0xaL) != 0) {
                // category.getCatName()
                categoryGetCatName = null != category ? category.getCatName() : null;
                // category.getCategory()
                categoryCategory = null != category ? category.getCategory() : null;


                // category.getCatName().getCatName()
                categoryGetCatNameCatName = null != categoryGetCatName ? categoryGetCatName.getCatName() : null;
                // category.getCategory().getImage_url()
                categoryCategoryImageUrl = null != categoryCategory ? categoryCategory.getImage_url() : null;
        }
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUserPremium()
                        viewModelIsUserPremium = viewModel.isUserPremium();
                    }
                    // When the view model is null, the registration is made with null, which drops
                    // any observer left on the previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelIsUserPremium);


                    // For example, LiveData holding true makes the premium button GONE; false, no
                    // value yet, or no view model at all all unbox to false and show the button.
                    if (viewModelIsUserPremium != null) {
                        // read viewModel.isUserPremium().getValue()
                        viewModelIsUserPremiumGetValue = viewModelIsUserPremium.getValue();
                    }


                    // read safeUnbox(viewModel.isUserPremium().getValue())
                    viewModelIsUserPremiumValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUserPremiumGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsUserPremiumValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read safeUnbox(viewModel.isUserPremium().getValue()) ? View.GONE : View.VISIBLE
                viewModelIsUserPremiumViewGONEViewVISIBLE = ((viewModelIsUserPremiumValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // The placeholder resource is passed along with the URL, which is null when no
            // category or image URL is available.
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.categoryImage, categoryCategoryImageUrl, com.landetor.core.R.drawable.category_wallpapers_placeholder, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, categoryGetCatNameCatName);
        }
        // The listener and the button text are set only on a full rebind; the listener reads the
        // current category and view model at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemWrapper.setOnClickListener(mCallback13);
            this.premiumBtn.setText(com.landetor.core.R.string.premium_txt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.premiumBtn.setVisibility(viewModelIsUserPremiumViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
                com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData category = mCategory;
                com.landetor.wallpapers.ui.interfaces.WallpaperInterfaces.CategoryListItem viewModel = mViewModel;


        switch(sourceId) {
            case 1: {
                // The row click is dropped while no view model is set; the category is passed on
                // even when it is null.
                if(false
                        || viewModel == null
                ) break;

                viewModel.openCategory(category);
                break;
            }
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
