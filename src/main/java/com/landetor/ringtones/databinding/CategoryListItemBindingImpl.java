/*
 * Binds one category list row. It shows the category's image and name, hides the premium button
 * for premium users, and sends row clicks to openCategory on the item interface. Two variables,
 * category and viewModel, arrive through the setters or setVariable. The viewModel's isUserPremium
 * LiveData is watched in local field slot 0, so a value change marks the row dirty and requests a
 * rebind. executeBindings takes the mDirtyFlags mask and uses bit groups to redo only the parts
 * whose inputs changed.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landetor.ringtones.R;

public class CategoryListItemBindingImpl extends CategoryListItemBinding implements com.landetor.ringtones.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 hold views without expressions. Slots 0 to 3 are the root, the premium
        // button, the name text and the image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrowRight, 4);
        sViewsWithIds.put(R.id.category_description, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.guideline3, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public CategoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the highest index used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the isUserPremium LiveData.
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
        // The expression views are already mapped into fields, so their layout tags are cleared.
        this.categoryImage.setTag(null);
        this.categoryName.setTag(null);
        this.itemWrapper.setTag(null);
        this.premiumBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both the 0xa mask and the 0xd mask contain 0x8, so one full invalidation reruns
                // every section of executeBindings.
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
        boolean variableSet = true;
        // Id 8257537 takes the category and 8257545 the view model. A wrong type throws
        // ClassCastException at the cast, and an unknown id returns false.
        if (8257537 == variableId) {
            setCategory((com.landetor.core.database.ringtones.relations.CategoryFullData) variable);
        }
        else if (8257545 == variableId) {
            setViewModel((com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.CategoryListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable com.landetor.core.database.ringtones.relations.CategoryFullData Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x2 falls in the 0xa mask, so a new category redoes only the image and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257537);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.CategoryListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in the 0xd mask, so a new view model makes the next pass read and
            // register its isUserPremium LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257545);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any other slot reports no change.
                return onChangeViewModelIsUserPremium((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUserPremium(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUserPremium, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit lies in 0xd, so the next pass recomputes the
        // premium button visibility; any other fieldId reports no change.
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
        // localize variables for thread safety
        com.landetor.core.database.ringtones.relations.CategoryFullData category = mCategory;
        java.lang.String categoryCatNameCatName = null;
        int viewModelIsUserPremiumBooleanBlockViewGONEViewVISIBLE = 0;
        com.landetor.core.database.ringtones.entity.CategoryName categoryCatName = null;
        com.landetor.core.database.ringtones.entity.Category categoryCategory = null;
        com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.CategoryListItem viewModel = mViewModel;
        java.lang.String categoryCategoryImage_url = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUserPremium = null;
        java.lang.Boolean viewModelIsUserPremiumGetValue = null;
        boolean viewModelIsUserPremiumBoolean = false;

        // 0xa is 0x2 | 0x8: this block runs on a category change or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null category, or a null part of it, leaves the name and the URL null. The
                // block below still applies those nulls to the views.
                if (category != null) {
                    // read category.catName
                    categoryCatName = category.getCatName();
                    // read category.category
                    categoryCategory = category.getCategory();
                }


                if (categoryCatName != null) {
                    // read category.catName.catName
                    categoryCatNameCatName = categoryCatName.getCatName();
                }
                if (categoryCategory != null) {
                    // read category.category.image_url
                    categoryCategoryImage_url = categoryCategory.getImage_url();
                }
        }
        // 0xd is 0x1 | 0x4 | 0x8: this block runs on a premium value change, a new view model or a
        // full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isUserPremium
                    viewModelIsUserPremium = viewModel.isUserPremium();
                }
                // Registers the current LiveData in slot 0 and replaces any earlier one, so later
                // value changes reach onFieldChange. Null clears the slot.
                updateLiveDataRegistration(0, viewModelIsUserPremium);


                // A missing LiveData and a null value both become false through safeUnbox, which
                // shows the button. A value of true gives View.GONE; a value of null gives
                // View.VISIBLE.
                if (viewModelIsUserPremium != null) {
                    // read viewModel.isUserPremium.getValue()
                    viewModelIsUserPremiumGetValue = viewModelIsUserPremium.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUserPremium.getValue())
                viewModelIsUserPremiumBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUserPremiumGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsUserPremiumBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUserPremium.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsUserPremiumBooleanBlockViewGONEViewVISIBLE = ((viewModelIsUserPremiumBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes the URL, which may be null, together with the placeholder drawable; the last
            // three arguments are null.
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.categoryImage, categoryCategoryImage_url, com.landetor.core.R.drawable.category_ringtones_placeholder, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, categoryCatNameCatName);
        }
        // The click listener and the button text are set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemWrapper.setOnClickListener(mCallback9);
            this.premiumBtn.setText(com.landetor.core.R.string.premium_txt);
        }
        // The same 0xd mask guards this step, so the visibility is applied only when it was
        // computed above.
        if ((dirtyFlags & 0xdL) != 0) {
            this.premiumBtn.setVisibility(viewModelIsUserPremiumBooleanBlockViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // category
        com.landetor.core.database.ringtones.relations.CategoryFullData category = mCategory;
        // viewModel
        com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.CategoryListItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model makes the click do nothing. The category is read at click time and
        // passed as it is, possibly null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openCategory(category);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isUserPremium
        flag 1 (0x2L): category
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isUserPremium.getValue() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.isUserPremium.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
